package com.solbedor.mycounty.http.exception;

/**
 * An unchecked exception that FactoryException reports as CUSTOM_ERROR, using its message.
 */
public class HttpException extends RuntimeException {

    private int code;
    private String msg;

    public HttpException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    /**
     * Leaves code at 0 and msg null, though getMessage still returns the text through super.
     */
    public HttpException(String msg) {
        super(msg);
    }
}
