package com.solbedor.mycounty.http.parameter;

/**
 * Configures the Retrofit client that HttpManager.getRetrofit builds. Only the first instance it
 * receives takes effect.
 */
public class BaseParam {
    private String baseUrl;
    private boolean isDebug = false;
    /**
     * HttpManager passes this to connectTimeout as seconds.
     */
    private int connectTimeOut = 5000;

    public BaseParam(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    /**
     * Falls back to a built-in base URL when the caller supplies none.
     */
    public BaseParam(){
        this.baseUrl="http://api.service.example/";
    }

    public int getConnectTimeOut() {
        return connectTimeOut;
    }

    public void setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * When true, getRetrofit adds a body-level logging interceptor.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
    }
}
