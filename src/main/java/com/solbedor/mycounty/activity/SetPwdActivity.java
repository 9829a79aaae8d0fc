/*
 * Sets a login or pay password for Constants.userAccount, with the type chosen by the int extra
 * under "activity_type". Two text watchers re-check both fields after each edit and switch the
 * submit button between its enabled and disabled colours. A submit tap hashes both trimmed entries
 * with MD5Util and hands them to SetPwdPresenter. setPwdSuccess shows a toast, opens LoginActivity
 * and closes this screen. If the extra is missing, the screen closes before the presenter or
 * watchers are set up.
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
import com.solbedor.mycounty.presenter.SetPwdPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.SetPwdPresenterImpl;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.MD5Util;
import com.solbedor.mycounty.utils.ToastUtil;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_set_pwd)
    EditText etSetPwd;
    @BindView(R.id.et_set_repwd)
    EditText etSetRepwd;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Values of the "activity_type" extra. They pick both the toolbar title and the pwdType string
     * sent on submit.
     */
    public static final int ACIVITY_LOGIN = 10001;
    public static final int ACIVITY_PAY = 10002;

    public static final String ACIVITY_TYPE = "activity_type";

    /**
     * -1 means no type was passed; it is replaced when onCreate reads the extra.
     */
    private int mType = -1;

    private SetPwdPresenter setPwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_pwd);
        super.onCreate(savedInstanceState);
        // Here views are bound after super.onCreate, unlike in SetPasswordActivity.
        ButterKnife.bind(this);
        mType = getIntent().getIntExtra(ACIVITY_TYPE,-1);

        if (mType == -1){
            finish();
        }else {
            if (mType == ACIVITY_LOGIN){
                toolbarTitle.setText("找回登录密码");
            }else if (mType == ACIVITY_PAY){
                toolbarTitle.setText("找回支付密码");
            }
            // The presenter and the watchers are created only on the valid-type path, so none of
            // this setup runs when the screen is finishing.
            setPwdPresenter = new SetPwdPresenterImpl(this);
            init();
        }

    }

    private void init() {
        etSetPwd.addTextChangedListener(new TextWatcher() {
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
        etSetRepwd.addTextChangedListener(new TextWatcher() {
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
     * Remembers the last button state applied, so the colour and enabled flag change only on a
     * transition and not on every keystroke.
     */
    boolean isCanSubmit = false;
    //判断能否提交
    public void checkLoginStatus() {
        // Both fields must be non-empty after trimming. For example, "  " in either field counts
        // as empty and keeps submit disabled.
        if (!TextUtils.isEmpty(etSetPwd.getText().toString().trim()) && !TextUtils.isEmpty(etSetRepwd.getText().toString().trim())) {
            if (!isCanSubmit) {
                btSubmit.setBackgroundColor(getResources().getColor(R.color.color1aad19));
                btSubmit.setEnabled(true);
                isCanSubmit = true;
            }
        } else {
            if (isCanSubmit) {
                btSubmit.setBackgroundColor(getResources().getColor(R.color.colorBAE6BA));
                btSubmit.setEnabled(false);
                isCanSubmit = false;
            }
        }

    }

    @OnClick({R.id.toolbar_back, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.bt_submit:
                // The login type sends "password" and the pay type sends "payPwd"; both entries
                // are trimmed before hashing.
                String pwdType = "";
                if (mType == ACIVITY_LOGIN){
                    pwdType="password";
                }else if (mType == ACIVITY_PAY){
                    pwdType="payPwd";
                }
                setPwdPresenter.setPwd(Constants.userAccount,
                        MD5Util.encryption(etSetPwd.getText().toString().trim()),
                        MD5Util.encryption(etSetRepwd.getText().toString().trim()),
                        pwdType);
                break;
        }
    }

    public void setPwdSuccess() {
        ToastUtil.showCenter(this, "密码设置成功");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
