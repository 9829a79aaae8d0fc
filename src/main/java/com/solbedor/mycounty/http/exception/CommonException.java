package com.solbedor.mycounty.http.exception;

/**
 * A request failure sorted by FactoryException into a CodeException code and a message to show.
 */
public class CommonException extends Exception {
    private int code;
    private String message;

    public CommonException(Throwable e) {
        super(e);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
