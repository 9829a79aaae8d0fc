package com.solbedor.mycounty.base;

/**
 * Reply envelope of the http://api.example calls: status "200" success, "401" log in again.
 */
public class Basebean2<T> {
    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
