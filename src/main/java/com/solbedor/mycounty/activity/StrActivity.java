/*
 * Startup screen that sizes the layout, checks any stored login token, and asks StarModel for
 * version data using the installed version name. Both the version request's success callback
 * (onComplete2) and its error callback (onError2) call pageNext, so the app moves on either way.
 * After 400 ms, pageNext opens the welcome screen if the stored "isWelcome" flag is false, and
 * otherwise opens the main screen, passing along any version data received.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.base.Basebean2;
import com.solbedor.mycounty.bean.VersonBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.http.listener.HttpListener2;
import com.solbedor.mycounty.model.FirstModel;
import com.solbedor.mycounty.model.StarModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import java.util.Timer;
import java.util.TimerTask;

public class StrActivity extends BaseActivity implements HttpListener, HttpListener2 {

    private boolean isWelcome =true;
    public static String nowVersionName;
    VersonBean versonBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before setContentView and super.onCreate, with 750 by 1334 as the reference size.
        AutoUtils.setSize(this, true, 750, 1334);
        setContentView(R.layout.activity_str);
        super.onCreate(savedInstanceState);
        // On re-creation from saved state the launch intent is replaced by an empty one, so later
        // getIntent calls see no extras from the original launch.
        if(savedInstanceState != null){
            Intent intent = new Intent();
            setIntent(intent);
        }
        isInvalid();
    }

    private void isInvalid() {
        // Verification is requested only when a non-empty token is stored, with this activity
        // passed in to receive the outcome through its callbacks.
        String token = SpUtils.getString(this, "sp_token_name");
        if (!TextUtils.isEmpty(token)) {
            FirstModel firstModel = new FirstModel(this);
            firstModel.isVerificationToken(this, token);
        }
    }

    @Override
    public void initView() {
        StarModel starModel=new StarModel(this);
        nowVersionName = StarModel.getAppVersionName(this);
        starModel.getVerson(this,nowVersionName);
    }
    /**
     * Reached from both version callbacks, so the screen leaves whether the request succeeds or
     * fails.
     */
    public void pageNext(){
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Re-reads the flag from preferences inside the task, so the field's initial
                    // true value is always overwritten here.
                    isWelcome = SpUtils.getBoolean(StrActivity.this, "isWelcome");
                    if (!isWelcome){
                        //跳转到欢迎界面
                        Intent intent=new Intent(StrActivity.this,WelcomeActivity.class);
                        startActivity(intent);
                        // Finishing after starting the next screen takes this splash screen out of
                        // the back stack.
                        StrActivity.this.finish();
                    }else {
                        //跳转到主界面
                        Intent intent=new Intent(StrActivity.this,MainActivity.class);
                        // versonBean is set only by onComplete2, so after onError2 the main screen
                        // is started without the "verson" extra.
                        if (versonBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("verson", versonBean);
                            intent.putExtras(bundle);
                        }
                        startActivity(intent);
                        StrActivity.this.finish();
                    }
                }
            }, 400);
    }

    @Override
    public void onComplete(Basebean baseBean, int method) {

    }

    @Override
    public void onFail(int method) {

    }

    @Override
    public void onError(Basebean baseBean, int method) {
        // When the failing request's method code is 4, the stored token and Constants.token are
        // both cleared to empty.
        if (method == 4) {
            SpUtils.SaveString(this, "sp_token_name", "");
            Constants.token = "";
        }
    }

    @Override
    public void onError2(Basebean2 baseBean, int method) {
        pageNext();
    }

    @Override
    public void onComplete2(Basebean2 baseBean, int method) {
        // Stored before pageNext schedules its task, so the task can attach it to the main-screen
        // intent.
        versonBean= (VersonBean) baseBean.getData();
        pageNext();
    }
}
