package com.solbedor.mycounty.base;

/**
 * Reply envelope of the main API: status "1" success, "0" failure, "-4" log in again.
 */
public class Basebean<T> {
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
