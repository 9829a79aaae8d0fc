package com.solbedor.mycounty.http.exception;

public class HttpException extends RuntimeException {

    private int code;
    private String msg;

    public HttpException(int code, String Msg) {
        super(Msg);
        this.code = code;
        this.msg = Msg;
    }

    public HttpException(String Msg) {
        super(Msg);
    }
}
