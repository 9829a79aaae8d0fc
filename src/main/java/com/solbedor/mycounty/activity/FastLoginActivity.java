/*
 * Runs one screen in three modes, chosen by an intent extra: login with an SMS code, reset of the
 * login password, and reset of the pay password. Each input change calls checkEnableLogin, which
 * enables the submit button only when the fields that the mode needs are filled. The captcha image
 * is checked on the device before a code is requested or the form is submitted. The presenter then
 * calls back SendActiveCodeSuccess, which starts a 60-second resend countdown, or loginSuccess,
 * loginFail or setPwdSuccess. The mode and activeCode are shared by all handlers, and the account
 * and token are written to static Constants fields.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.LoginBean;
import com.solbedor.mycounty.dialog.ActiveCodeDialog;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.message.UpdateMsg;
import com.solbedor.mycounty.presenter.FastLoginPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.FastLoginPresenterImpl;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.MD5Util;
import com.solbedor.mycounty.utils.SpUtils;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.CaptchaImageView;
import com.solbedor.mycounty.view.VerificationCodeInput;

import org.greenrobot.eventbus.EventBus;

public class FastLoginActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.vfc_fast_mobile_verify)
    VerificationCodeInput vfcFastMobileVerify;
    @BindView(R.id.et_fast_username)
    EditText etFastUsername;
    @BindView(R.id.iv_cap)
    CaptchaImageView ivCap;
    @BindView(R.id.et_fast_pic_verify_code)
    EditText etFastPicVerifyCode;
    @BindView(R.id.bt_fast_login)
    Button btFastLogin;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.tv_fast_not_accept_code)
    TextView tvFastNotAcceptCode;
    /**
     * Timer that drives the resend button; a new one is made on each successful send, and
     * onDestroy stops it.
     */
    private CountDown countDown;
    // 快速登录
    public static final int TYPE_FAST_LOGIN = 10001;
    /**
     * Mode from the intent, or -1 when absent; it selects the title, the required fields and the
     * presenter call.
     */
    public int type;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    private FastLoginPresenter mFastLoginPresenter;


    public static final String ACTIVITY_TYPE = "type";
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.et_set_pwd)
    EditText etSetPwd;
    @BindView(R.id.et_set_repwd)
    EditText etSetRepwd;
    private ActiveCodeDialog activeCodeDialog;

    // 找回登录密码
    public static final int TYPE_REFIND_LOGIN_PWD = 10002;

    // 找回支付密码
    public static final int TYPE_REFIND_PAY_PWD = 10003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fast_login);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra(ACTIVITY_TYPE, -1);

        // A value other than the three modes and -1 leaves the default layout, and
        // checkEnableLogin then never enables the button.
        switch (type) {
            case -1:
                finish();
                break;
            case TYPE_FAST_LOGIN:
                toolbarTitle.setText("快速登录");
                btFastLogin.setText("登录");
                // The password fields are hidden here because only a code login needs no new
                // password.
                llPwd.setVisibility(View.GONE);
                break;
            case TYPE_REFIND_LOGIN_PWD:
                toolbarTitle.setText("找回登录密码");
                btFastLogin.setText("确定");
                llPwd.setVisibility(View.VISIBLE);
                break;
            case TYPE_REFIND_PAY_PWD:
                toolbarTitle.setText("找回支付密码");
                btFastLogin.setText("确定");
                llPwd.setVisibility(View.VISIBLE);
                break;
        }

        mFastLoginPresenter = new FastLoginPresenterImpl(this);

        // Stores the code as entered; the keyboard closes only once it reaches six characters, and
        // the button check runs on every change.
        vfcFastMobileVerify.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                activeCode = content;
                if (activeCode.length() == 6) {
                    dismissSoftKeyboard(FastLoginActivity.this);
                }
                checkEnableLogin();
            }
        });
        // Each of the four watchers reruns the same check after every edit, so the button always
        // reflects every field.
        etFastUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnableLogin();
            }
        });
        etFastPicVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnableLogin();
            }
        });
        etSetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnableLogin();
            }
        });
        etSetRepwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnableLogin();
            }
        });
        // Draws the first captcha so that getCaptchaCode has a value to compare against.
        ivCap.regenerate();
    }

    public void checkEnableLogin() {
        switch (type) {
            case TYPE_FAST_LOGIN:
                checkFastLogin();
                break;
            case TYPE_REFIND_LOGIN_PWD:
                checkPwd();
                break;
            case TYPE_REFIND_PAY_PWD:
                checkPwd();
                break;

        }
    }

    public void checkFastLogin() {
        // Lengths are of untrimmed text. For example, a five-character code keeps the button
        // disabled even when the account and captcha are filled.
        if (activeCode.length() == 6 && etFastPicVerifyCode.getText().toString().length() > 0 && etFastUsername.getText().toString().length() > 0) {
            btFastLogin.setEnabled(true);
            btFastLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_1aad19));
        } else {
            btFastLogin.setEnabled(false);
            btFastLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bae6ba));
        }
    }

    public void checkPwd() {
        // Same rule as checkFastLogin, with both password fields also required to be non-empty.
        if (activeCode.length() == 6 && etFastPicVerifyCode.getText().toString().length() > 0 && etFastUsername.getText().toString().length() > 0 &&
                etSetPwd.getText().toString().length() > 0 &&
                etSetRepwd.getText().toString().length() > 0) {
            btFastLogin.setEnabled(true);
            btFastLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_1aad19));
        } else {
            btFastLogin.setEnabled(false);
            btFastLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bae6ba));
        }
    }


    /**
     * Starts empty so the length checks work before any code is typed.
     */
    String activeCode = "";

    @OnClick({R.id.toolbar_back, R.id.bt_fast_login, R.id.bt_get_code, R.id.iv_cap, R.id.tv_fast_not_accept_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.toolbar_back:
                finish();
                break;
            case R.id.bt_fast_login:
                // Compares without regard to case against the trimmed input. On a mismatch it
                // draws a new captcha, clears the field, which through its watcher disables the
                // button, and stops.
                if (!ivCap.getCaptchaCode().equalsIgnoreCase(etFastPicVerifyCode.getText().toString().trim())) {
                    ToastUtil.showCenter(this, "图形验证码错误，请重新输入");
                    ivCap.regenerate();
                    etFastPicVerifyCode.setText("");
                    return;
                }
                switch (type) {
                    case TYPE_FAST_LOGIN:
                        mFastLoginPresenter.fastLogin(etFastUsername.getText().toString().trim(), activeCode);
                        break;
                    case TYPE_REFIND_LOGIN_PWD:
                        // The account is stored globally before the request.
                        Constants.userAccount = etFastUsername.getText().toString().trim();
                        // Both password entries go through MD5Util.encryption. The last argument
                        // chooses which password is reset: "password" here and "payPwd" for the
                        // pay password.
                        mFastLoginPresenter.setPwd(Constants.userAccount, MD5Util.encryption(etSetPwd.getText().toString().trim()),
                                MD5Util.encryption(etSetRepwd.getText().toString().trim()), activeCode, "password");
                        break;
                    case TYPE_REFIND_PAY_PWD:
                        Constants.userAccount = etFastUsername.getText().toString().trim();
                        mFastLoginPresenter.setPwd(Constants.userAccount, MD5Util.encryption(etSetPwd.getText().toString().trim()),
                                MD5Util.encryption(etSetRepwd.getText().toString().trim()), activeCode, "payPwd");
                        break;
                }


                break;
            case R.id.bt_get_code:
                // The same captcha check guards the code request.
                if (!ivCap.getCaptchaCode().equalsIgnoreCase(etFastPicVerifyCode.getText().toString().trim())) {
                    ToastUtil.showCenter(this, "图形验证码错误，请重新输入");
                    ivCap.regenerate();
                    etFastPicVerifyCode.setText("");
                    return;
                }
                // The code type is "codeLogin" for fast login and "forget" for both reset modes.
                String codeType = "";
                switch (type) {
                    case -1:
                        finish();
                        break;
                    case TYPE_FAST_LOGIN:
                        codeType = "codeLogin";
                        break;
                    case TYPE_REFIND_LOGIN_PWD:
                        codeType = "forget";
                        break;
                    case TYPE_REFIND_PAY_PWD:
                        codeType = "forget";
                        break;
                }
                mFastLoginPresenter.sendActiveVerifyCode(etFastUsername.getText().toString().trim(), codeType);
                break;
            case R.id.iv_cap:
                ivCap.regenerate();
                break;
            case R.id.tv_fast_not_accept_code:
                activeCodeDialog = new ActiveCodeDialog(this);
                activeCodeDialog.show();
                break;
        }

    }

    public void reFreshCountDown() {
        // Runs for 60000 ms with a tick every 1000 ms, and the send button stays disabled until
        // onFinish.
        countDown = new CountDown(60 * 1000, 1000);
        countDown.start();
        btGetCode.setEnabled(false);
        btGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_5));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
            // cancel alone would not restore the button, so onFinish is called directly to reset
            // its text and enabled state.
            countDown.onFinish();
            countDown = null;
        }
    }

    public void SendActiveCodeSuccess() {
        ToastUtil.showCenter(this, "验证码发送成功");
        reFreshCountDown();

    }

    class CountDown extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the count; for example, 59400 ms left shows "59s".
            btGetCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            btGetCode.setText("获取验证码");
            btGetCode.setEnabled(true);
            btGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_1aad19_no_corners));
        }
    }

    public void loginSuccess(LoginBean loginBean) {
        // The token and account are kept both in Constants and in preferences under fixed keys.
        // Two events then tell listeners that login succeeded.
        Constants.token = loginBean.getToken();
        Constants.userAccount = etFastUsername.getText().toString().trim();
        SpUtils.SaveString(this, "sp_token_name", loginBean.getToken());
        SpUtils.SaveString(this, "sp_username_name", Constants.userAccount);
        EventBus.getDefault().post(new UpdateMsg(UpdateMsg.FAST_LOGIN_SUCCESS));
        EventBus.getDefault().post(new UpdateEvent(1));
        finish();
    }

    public void loginFail() {
        // Clears the same four stores that loginSuccess fills; the screen stays open.
        Constants.token = "";
        Constants.userAccount = "";
        SpUtils.SaveString(this, "sp_token_name", "");
        SpUtils.SaveString(this, "sp_username_name", "");
    }

    public void setPwdSuccess() {
        // Shows a confirmation and closes the screen.
        ToastUtil.showCenter(this, "密码设置成功");
        finish();
    }

}
