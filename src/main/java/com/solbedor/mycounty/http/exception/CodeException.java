/*
 * Holds the numeric error codes and the matching user-facing messages that FactoryException writes
 * into a CommonException.
 */
package com.solbedor.mycounty.http.exception;

public class CodeException {

    //网络异常
    public static final int NETWORD_ERROR=1;
    //Http异常
    public static final int HTTP_ERROR=2;
    //解析异常
    public static final int PARSE_ERROR=3;
    public static final int  UNKNOWHOST_ERROR=4;
    public static final int UNKONW_ERROR=5;
    /**
     * Has no fixed message, because FactoryException takes the text from the thrown HttpException.
     */
    public static final int CUSTOM_ERROR=6;
    public static final int ERROR_403=403;

    //网络异常
    public static final String NETWORD_ERROR_MESSAGE="网络异常";
    //Http异常
    public static final String HTTP_ERROR_MESSAGE="Http错误";
    //解析异常
    public static final String PARSE_ERROR_MESSAGE="数据解析错误";

    public static final String UNKNOWHOST_ERROR_MESSAGE="域名无法解析";

    public static final String UNKONW_ERROR_MESSAGE="未知错误";


    /**
     * 连接失败
     */
    public static final String CONNETTION_ERROR_MESSAGE = "网络连接失败";


}
