/*
 * Runs Retrofit calls for the app and turns their results into listener callbacks, toasts and, for
 * session-expired status codes, a jump to LoginActivity. A caller takes the shared instance from
 * getInstance, builds its Call from the RetroficService that getRetrofit returns, and passes that
 * Call to a SimPleRequest overload. The enqueued callback sends HTTP responses to Request or
 * Request2, which branch on the status string in the body. Each SimPleRequest call overwrites one
 * shared context field, and Request and Request2 later use that field for toasts and intents.
 */
package com.solbedor.mycounty.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.base.Basebean2;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.http.listener.HttpListener2;
import com.solbedor.mycounty.http.parameter.BaseParam;
import com.solbedor.mycounty.retroficservice.RetroficService;
import com.solbedor.mycounty.utils.ActivityManagerModel;
import com.solbedor.mycounty.utils.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager<T> {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpManager httpManager;
    private RetroficService retrofitInterface = null;
    /**
     * Overwritten by every SimPleRequest call, so a response may toast or start an activity with
     * the context of a later request rather than its own.
     */
    private Context context;
   /**
    * Kept after the first build so that getRetrofit adds the timeout only once.
    */
   private OkHttpClient.Builder builder;


    private HttpManager() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating one.
     */
    public static HttpManager getInstance() {
        if (httpManager == null) {
            synchronized (HttpManager.class) {
                if (httpManager == null) {
                    httpManager = new HttpManager();
                }
            }
        }
        return httpManager;
    }



    /**
     * Always passes isShowMsg as true, so a status "0" body is toasted as well as reported through
     * onError.
     */
    public void SimPleRequest(Call<Basebean<T>> mCall, final HttpListener listener, final Context context, final int position) {
        this.context = context;
        mCall.enqueue(new Callback<Basebean<T>>() {
            @Override
            public void onResponse(Call<Basebean<T>> call, Response<Basebean<T>> response) {
                Request(response, position, listener, true);
            }

            @Override
            public void onFailure(Call<Basebean<T>> call, Throwable t) {
                // Transport failures are mapped to a toast text: timeouts and refused connections
                // get a fixed timeout message, Gson parse errors a JSON-format message, and
                // anything else its own message.
                String s;
                if (t instanceof TimeoutException
                        || t instanceof SocketTimeoutException
                        || t instanceof ConnectException) {
                    s = "访问超时";
                } else if (t instanceof JsonSyntaxException) {
                    s = "Json格式出错了";
                } else {
                    s = t.getMessage();
                }
                // The empty check skips the toast when the throwable has no message, but onFail
                // still runs.
                if (!TextUtils.isEmpty(s))
                    Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                listener.onFail(position);
            }
        });
    }
    /**
     * A failed call here only shows a fixed "network failed" toast, and HttpListener2 has no
     * failure callback to receive it.
     */
    public void SimPleRequest2(Call<Basebean2<T>> mCall, final HttpListener2 listener, final Context context, final int position) {
        this.context = context;
        mCall.enqueue(new Callback<Basebean2<T>>() {
            @Override
            public void onResponse(Call<Basebean2<T>> call, Response<Basebean2<T>> response) {
                Request2(response, position, listener);
            }
            @Override
            public void onFailure(Call<Basebean2<T>> call, Throwable t) {
                Toast.makeText(context,"访问网络失败,请稍后再试",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * isShowMsg is handed to Request, where it only decides whether a status "0" message is
     * toasted.
     */
    public void SimPleRequest(Call<Basebean<T>> mCall, final HttpListener listener, final Context context, final int position, final boolean isShowMsg) {
        this.context = context;
        mCall.enqueue(new Callback<Basebean<T>>() {
            @Override
            public void onResponse(Call<Basebean<T>> call, Response<Basebean<T>> response) {
                Request(response, position, listener, isShowMsg);
            }

            @Override
            public void onFailure(Call<Basebean<T>> call, Throwable t) {
                String s;
                if (t instanceof TimeoutException
                        || t instanceof SocketTimeoutException
                        || t instanceof ConnectException) {
                    s = "访问超时";
                } else if (t instanceof JsonSyntaxException) {
                    s = "Json格式出错了";
                } else {
                    s = t.getMessage();
                }
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                listener.onFail(position);
            }
        });
    }

    /**
     * Handles only successful HTTP responses with a body, and otherwise calls nothing. Status
     * "200" goes to onComplete2. Status "401" opens LoginActivity from the last visible activity,
     * or goes to onComplete2 when no activity is visible. Any other status goes to onError2, with
     * msg toasted when it is not empty.
     */
    public void Request2(Response<Basebean2<T>> response, final int position, HttpListener2 listener) {
        if (response.isSuccessful() && null != response.body()) {
            Basebean2<T> baseBean = response.body();
            String code = baseBean.getStatus();
            String errorDesc = baseBean.getMsg();
           if(code.equals("401")){
                if (ActivityManagerModel.getLastVisibleActivity() == null) {
                    listener.onComplete2(baseBean,position);
                } else {
                    Activity activity = ActivityManagerModel.getLastVisibleActivity();
                    activity.startActivity(new Intent(context, LoginActivity.class));
                }
            }else if(code.equals("200")){
                listener.onComplete2(baseBean, position);
            }else if(code.equals("403")){
                listener.onError2(baseBean, position);
                if(!TextUtils.isEmpty(errorDesc)){
                    Toast.makeText(context,errorDesc,Toast.LENGTH_SHORT).show();
                }
            }else {
                listener.onError2(baseBean, position);
                if(!TextUtils.isEmpty(errorDesc)){
                    Toast.makeText(context,errorDesc,Toast.LENGTH_SHORT).show();
                }
            }
    }
}
    /**
     * Handles only successful HTTP responses with a body and a non-empty status, and otherwise
     * calls nothing. Status "1" goes to onComplete. Status "0" goes to onError, and its msg is
     * toasted only if isShowMsg is set. Any other status, except "-4", goes to onError and always
     * toasts msg.
     */
    public void Request(Response<Basebean<T>> response, final int position, HttpListener listener, final boolean isShowMsg) {

        if (response.isSuccessful() && null != response.body()) {
            Basebean<T> baseBean = response.body();

            String code = baseBean.getStatus();
            String errorDesc = baseBean.getMsg();

            if (!TextUtils.isEmpty(code)) {
                // For "-4", onError always runs first. Then, with no visible activity, onComplete
                // also runs on the same bean; with a visible activity, LoginActivity is started
                // instead.
                if (TextUtils.equals(code, "-4")) {
                    listener.onError(baseBean, position);
                    if (ActivityManagerModel.getLastVisibleActivity() == null) {
                        listener.onComplete(baseBean, position);
                    } else {
                        Activity activity = ActivityManagerModel.getLastVisibleActivity();
                        activity.startActivity(new Intent(context, LoginActivity.class));
                    }
                } else if (TextUtils.equals(code, "1")) {
                    listener.onComplete(baseBean, position);
                } else if (TextUtils.equals(code, "0")) {
                    listener.onError(baseBean, position);
                    if (isShowMsg)
                        ToastUtil.showCenter(context, errorDesc);
                } else {
                    listener.onError(baseBean, position);
                    ToastUtil.showCenter(context, errorDesc);
                }
            }
        }
    }


    /**
     * Builds the service only once, then returns the cached one, so later baseParam values are
     * ignored. synchronized keeps two first callers from building two clients.
     */
    public synchronized RetroficService getRetrofit(BaseParam baseParam) {
        if (this.retrofitInterface != null) {
            return retrofitInterface;
        }

        if(this.builder==null){
            // getConnectTimeOut is read as a number of seconds here.
            builder = new OkHttpClient.Builder()
                    .connectTimeout(baseParam.getConnectTimeOut(), TimeUnit.SECONDS);
        }

        // The logging interceptor is added only when the first BaseParam is in debug mode.
        if (baseParam.isDebug()) {
            builder.addInterceptor(getHttpLoggingInterceptor());
        }

        retrofitInterface = new Retrofit.Builder()
                .baseUrl(baseParam.getBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetroficService.class);

        return retrofitInterface;
    }



    /**
     * BODY level logs request and response lines, headers and bodies, each passed to Log.d under
     * the tag "Retrofit".
     */
    public HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {


            @Override
            public void log(String message) {
                Log.d("Retrofit", "Retrofit====Message:" + message);
            }
        });
        loggingInterceptor.setLevel(level);

        return loggingInterceptor;
    }


}
