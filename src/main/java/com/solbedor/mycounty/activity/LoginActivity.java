/*
 * Password login screen. Text watchers on both fields keep the login button enabled only while
 * both trimmed inputs are non-empty. Login passes the trimmed username and the MD5Util hash of the
 * trimmed password to LoginPresenterImpl. loginSuccess stores the token and username in Constants
 * and SpUtils, posts two EventBus events and closes the screen; loginFail clears those same
 * values. The activity is registered on EventBus from onCreate to onDestroy, so a
 * FAST_LOGIN_SUCCESS message also closes it. Other buttons open RegisterActivity, or open
 * FastLoginActivity in either its password-recovery mode or its fast-login mode.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.LoginBean;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.message.UpdateMsg;
import com.solbedor.mycounty.presenter.LoginPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.LoginPresenterImpl;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.MD5Util;
import com.solbedor.mycounty.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_fast_register)
    TextView tvFastRegister;
    @BindView(R.id.bt_login_fast_login)
    Button btLoginFastLogin;

    private LoginPresenter mLoginPresenter;
    private String mUserName;
    /**
     * Mirrors the button's enabled state, so its color and enabled flag change only on transitions
     * and not on every keystroke.
     */
    boolean isCanLogin=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mLoginPresenter = new LoginPresenterImpl(this);
        // Paired with unregister in onDestroy; without it the bus would keep delivering to, and
        // referencing, a finished activity.
        EventBus.getDefault().register(this);
        init();
        // Reads the name that loginSuccess saves through SaveAddr under the same key. Because
        // init() has already added the watchers, setText triggers checkLoginStatus; the password
        // is still empty, so the button stays off.
        String name = SpUtils.getAddr(this, "sp_username_name");
        if (!TextUtils.isEmpty(name)) {
            etLoginUsername.setText(name);
            etLoginPwd.requestFocus();
        }
    }

    private void init() {
        etLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers run the same check after every edit of either field.
                checkLoginStatus();
            }
        });

        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkLoginStatus();
            }
        });
    }

    /**
     * 判断登录注册按钮状态
     */
    public void checkLoginStatus() {
        //输入框内容相关判断 确定按钮的状态
        if (!TextUtils.isEmpty(etLoginPwd.getText().toString().trim()) && !TextUtils.isEmpty(etLoginUsername.getText().toString().trim())) {
            // Example: username "a" and password "1" enable the button with color 1aad19; deleting
            // the password then takes the else-if branch and disables it. A field holding only
            // spaces trims to empty and counts as empty.
            if (!isCanLogin) {
                btLogin.setBackgroundColor(getResources().getColor(R.color.color1aad19));
                btLogin.setEnabled(true);
                isCanLogin = true;
            }
        } else if (isCanLogin) {
            btLogin.setBackgroundColor(getResources().getColor(R.color.colorBAE6BA));
            btLogin.setEnabled(false);
            isCanLogin = false;
        }
    }

    @OnClick({R.id.toolbar_back, R.id.tv_fast_register, R.id.tv_forget_pwd, R.id.bt_login, R.id.bt_login_fast_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_fast_register:
                //注册
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, FastLoginActivity.class);
                // The same FastLoginActivity serves both buttons; the ACTIVITY_TYPE extra selects
                // password recovery here and fast login below.
                intent.putExtra(FastLoginActivity.ACTIVITY_TYPE, FastLoginActivity.TYPE_REFIND_LOGIN_PWD);
                startActivity(intent);
                break;
            case R.id.bt_login:
                dismissSoftKeyboard(this);
                // Kept in a field because loginSuccess stores this exact trimmed name.
                mUserName = etLoginUsername.getText().toString().trim();
                mLoginPresenter.login(mUserName,
                        MD5Util.encryption(etLoginPwd.getText().toString().trim()));
                break;
            case R.id.bt_login_fast_login:
                Intent intent1 = new Intent(this, FastLoginActivity.class);
                intent1.putExtra(FastLoginActivity.ACTIVITY_TYPE, FastLoginActivity.TYPE_FAST_LOGIN);
                startActivity(intent1);
                break;
        }
    }

    public void loginSuccess(LoginBean loginBean) {
        // The token and username go both to static Constants, for use while the app runs, and to
        // SpUtils. The username key is written through both SaveString and SaveAddr, and the
        // SaveAddr copy is what onCreate reads back.
        Constants.token = loginBean.getToken();
        Constants.userAccount = mUserName;
        // 保存到本地
        SpUtils.SaveString(this, "sp_token_name", loginBean.getToken());
        SpUtils.SaveString(this, "sp_username_name", mUserName);
        SpUtils.SaveAddr(this, "sp_username_name", mUserName);
        // Two events are posted before finishing, so subscribers learn of the login while this
        // screen closes.
        EventBus.getDefault().post(new UpdateMsg(UpdateMsg.LOGIN_CODE));
        EventBus.getDefault().post(new UpdateEvent(1));
        finish();
    }

    public void loginFail() {
        // Clears everything loginSuccess sets, including the prefill name, so the next visit shows
        // an empty username.
        Constants.token = "";
        Constants.userAccount = "";
        SpUtils.SaveString(this, "sp_username_name", "");
        SpUtils.SaveString(this, "sp_token_name", "");
        SpUtils.SaveAddr(this, "sp_username_name", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateEvent(UpdateMsg event) {
        // Other UpdateMsg codes are ignored; only a fast-login success closes this screen.
        if (event.getCode() == UpdateMsg.FAST_LOGIN_SUCCESS) {
            finish();
        }
    }
}
