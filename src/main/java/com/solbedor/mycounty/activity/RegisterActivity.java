/*
 * Registration form with fields for username, password, password confirmation, an on-screen image
 * captcha and a six-character dynamic code, plus an agreement checkbox. Each input listener copies
 * its trimmed value into a field and calls checkEnableRegister, which enables the submit button
 * only when all values are present and the box is ticked. Both sending a code and submitting first
 * compare the typed captcha, ignoring case, with the CaptchaImageView's current code, and
 * regenerate the captcha on a mismatch. Submission sends MD5 hashes of both passwords to
 * RegisterPresenter. reFreshCountDown locks the send button for 60 seconds, and onRegisterSuccess
 * moves on to LoginActivity.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.dialog.ActiveCodeDialog;
import com.solbedor.mycounty.presenter.RegisterPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.RegisterPresenterImp;
import com.solbedor.mycounty.utils.MD5Util;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.CaptchaImageView;
import com.solbedor.mycounty.view.VerificationCodeInput;

/**
 * 注册账户页面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.et_register_username)
    EditText etRegisterUsername;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_confirm_pwd)
    EditText etRegisterConfirmPwd;
    @BindView(R.id.et_register_pic_verify)//图片验证码
    EditText etRegisterPicVerify;
    @BindView(R.id.vfc_register_mobile_verify)//动态验证码
    VerificationCodeInput vfcRegisterMobileVerify;
    @BindView(R.id.tv_not_accept_code)
    TextView tvNotAcceptCode;
    @BindView(R.id.cb_agreement)
    AppCompatCheckBox cbAgreement;
    @BindView(R.id.tv_protocol)
    AppCompatCheckedTextView tvProtocol;
    @BindView(R.id.bt_register_sure)
    AppCompatButton btRegisterSure;
    @BindView(R.id.iv_cap)
    CaptchaImageView ivCap;
    @BindView(R.id.bt_send_verify_code)
    Button btSendVerifyCode;

    private RegisterPresenter mRegisterPresenter;
    /**
     * Null until reFreshCountDown creates it, and set back to null in onDestroy.
     */
    private CountDown countDown;

    //动态验证码
    String activeCode = "";

    //图片验证码
    private String picVerify = "";
    /**
     * 用户名
     */
    String username = "";

    /**
     * 密码
     */
    String pwd = "";
    String rePwd = "";

    /**
     * 用户是否勾选协议
     */
    boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The presenter is created here, so register and sendActiveCode clicks only reach it after
        // onCreate.
        mRegisterPresenter = new RegisterPresenterImp(this);

        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
                checkEnableRegister();
            }
        });

        vfcRegisterMobileVerify.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                activeCode = content;
                // The keyboard is dismissed once six characters are entered, and the button state
                // is rechecked either way.
                if (activeCode.length() == 6) {
                    dismissSoftKeyboard(RegisterActivity.this);
                }
                checkEnableRegister();
            }
        });
        etRegisterUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values are trimmed, so input made only of spaces counts as empty and keeps the
                // button disabled.
                username = s.toString().trim();
                checkEnableRegister();
            }
        });

        etRegisterPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                pwd = s.toString().trim();
                checkEnableRegister();
            }
        });

        etRegisterConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                rePwd = s.toString().trim();
                checkEnableRegister();
            }
        });

        etRegisterPicVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                picVerify = s.toString().trim();
                checkEnableRegister();
            }
        });

        // Draws the first captcha so that getCaptchaCode has a value to compare against.
        ivCap.regenerate();
    }

    public void checkEnableRegister() {
        // Checks only that each value is present, that the code is six characters long and that
        // the box is ticked. pwd and rePwd are not compared with each other here.
        if (isCheck && picVerify != null && picVerify.length() > 0 && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(rePwd) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(activeCode) && activeCode.length() == 6) {
            // Enabled style with the button active. The else branch switches to the disabled
            // style.
            btRegisterSure.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_1aad19));
            btRegisterSure.setEnabled(true);
            dismissSoftKeyboard(this);
        } else {
            btRegisterSure.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bae6ba));
            btRegisterSure.setEnabled(false);
        }
    }

    @OnClick({R.id.bt_register_sure, R.id.bt_send_verify_code, R.id.iv_cap, R.id.tv_not_accept_code, R.id.tv_protocol, R.id.left, R.id.cb_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_register_sure:
                //注册
                if (!picVerify.equalsIgnoreCase(ivCap.getCaptchaCode())) {
                    ToastUtil.showCenter(this, "图形验证码不正确！重新输入");
                    ivCap.regenerate();
                    etRegisterPicVerify.setText("");
                    return;
                }
                if (!TextUtils.isEmpty(activeCode) && activeCode.length() == 6) {
                    // The field texts are re-read and trimmed. Both passwords are hashed with
                    // MD5Util.encryption before being passed on, and the code is sent as typed.
                    mRegisterPresenter.register(etRegisterUsername.getText().toString().trim(),
                            MD5Util.encryption(etRegisterPwd.getText().toString().trim()),
                            MD5Util.encryption(etRegisterConfirmPwd.getText().toString().trim()),
                            activeCode
                    );
                } else {
                    ToastUtil.showCenter(this, "请输入正确的动态验证码");
                }
                break;
            case R.id.iv_cap://刷新图形验证码
                ivCap.regenerate();
                break;
            case R.id.bt_send_verify_code://发送动态验证码
                // An empty captcha is rejected here as well, before any code is requested.
                if (TextUtils.isEmpty(picVerify) || !picVerify.equalsIgnoreCase(ivCap.getCaptchaCode())) {
                    ToastUtil.showCenter(this, "图形验证码不正确！重新输入");
                    ivCap.regenerate();
                    etRegisterPicVerify.setText("");
                    return;
                }
                // The code is requested for the trimmed username.
                mRegisterPresenter.sendActiveCode(etRegisterUsername.getText().toString().trim());
                break;
            //未收到验证码
            case R.id.tv_not_accept_code:
                ActiveCodeDialog activeCodeDialog = new ActiveCodeDialog(this);
                activeCodeDialog.show();
                break;
            //阅读协议
            case R.id.tv_protocol:
                Intent intent = new Intent(this, TextActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks. Calling onFinish then restores the send button's label,
        // enabled state and style.
        if (countDown != null) {
            countDown.cancel();
            countDown.onFinish();
            countDown = null;
        }
    }

    /**
     * Starts a 60-second countdown that ticks once a second, and disables the send button until
     * onFinish re-enables it.
     */
    public void reFreshCountDown() {
        countDown = new CountDown(60 * 1000, 1000);
        countDown.start();
        btSendVerifyCode.setEnabled(false);
        btSendVerifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_5));
    }

    class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Uses integer division. For example, 59500 ms remaining shows "重新发送(59s)".
            btSendVerifyCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables sending a new code.
            btSendVerifyCode.setText("获取验证码");
            btSendVerifyCode.setEnabled(true);
            btSendVerifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_1aad19_no_corners));
        }
    }

    public void onRegisterSuccess() {
        ToastUtil.showCenter(this, "注册成功");
        // Opens the login screen and finishes this page, so going back does not return to the
        // filled-in form.
        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


}
