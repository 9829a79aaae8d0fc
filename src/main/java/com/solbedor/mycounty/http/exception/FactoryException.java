/*
 * Converts any Throwable from a request into a CommonException that carries one of the
 * CodeException codes and a message.
 */
package com.solbedor.mycounty.http.exception;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class FactoryException {

    /**
     * Tests are made in order and the first match wins. Retrofit's own HttpException is checked
     * before this package's HttpException, since the two share a simple name. Example: a
     * SocketTimeoutException gets code 2 (HTTP_ERROR) with the connection-failed message, and an
     * unmatched exception gets code 5.
     */
    public static CommonException analyseException(Throwable e) {
        CommonException commonException = new CommonException(e);
        if (e instanceof retrofit2.HttpException) {
            commonException.setCode(CodeException.HTTP_ERROR);
            commonException.setMessage(CodeException.HTTP_ERROR_MESSAGE);
        } else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException) {
            commonException.setCode(CodeException.HTTP_ERROR);
            commonException.setMessage(CodeException.CONNETTION_ERROR_MESSAGE);
        } else if (e instanceof UnknownHostException) {
            commonException.setCode(CodeException.UNKNOWHOST_ERROR);
            commonException.setMessage(CodeException.UNKNOWHOST_ERROR_MESSAGE);
        } else if (e instanceof JsonIOException
                || e instanceof JsonSyntaxException) {
            commonException.setCode(CodeException.PARSE_ERROR);
            commonException.setMessage(CodeException.PARSE_ERROR_MESSAGE);
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            commonException.setCode(CodeException.CUSTOM_ERROR);
            commonException.setMessage(exception.getMessage());
        } else {
            commonException.setCode(CodeException.UNKONW_ERROR);
            commonException.setMessage(CodeException.UNKONW_ERROR_MESSAGE);
        }
        return commonException;
    }
}
