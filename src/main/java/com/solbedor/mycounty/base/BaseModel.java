/*
 * Gives models a Retrofit service from HttpManager, built either with a BaseParam created once per
 * model or with a new BaseParam for a given base URL.
 */
package com.solbedor.mycounty.base;

import android.content.Context;

import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.parameter.BaseParam;
import com.solbedor.mycounty.retroficservice.RetroficService;

public class BaseModel {
    RetroficService retroficService;
    BaseParam  baseParam=new BaseParam();
    public Context context;
    public BaseModel(Context context) {
        this.context=context;
    }
    public RetroficService getService() {
       // Each call, in either overload, overwrites the retroficService field with the latest
       // service.
       retroficService = HttpManager.getInstance().getRetrofit(baseParam);
        return retroficService;
    }
    public RetroficService getService(String baseUrl) {
        retroficService = HttpManager.getInstance().getRetrofit(new BaseParam(baseUrl));
        return retroficService;
    }
}
