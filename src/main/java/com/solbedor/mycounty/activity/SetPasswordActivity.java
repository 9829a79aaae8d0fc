/*
 * Shows a password-setting screen whose title depends on the int extra under "type", which is
 * either the login-password type or the pay-password type; if the extra is missing, the screen
 * closes at once.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.utils.AutoUtils;

public class SetPasswordActivity extends BaseActivity {

    /**
     * Values expected in the "type" extra. Any other value except -1 keeps the screen open and
     * leaves the title unchanged.
     */
    public static final int TYPE_SET_LOGIN_PWD = 10004;
    public static final int TYPE_SET_PAY_PWD = 10005;

    public static final String ACTIVITY_TYPE = "type";

    @BindView(R.id.bt_set_pwd_sure)
    AppCompatButton btSetPwdSure;
    @BindView(R.id.et_setpwd_pwd)
    EditText etSetpwdPwd;
    @BindView(R.id.et_setpwd_confirm_pwd)
    EditText etSetpwdConfirmPwd;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_password);
        // Views are bound before super.onCreate, so the bound fields are already set before any
        // base-class logic in onCreate runs.
        ButterKnife.bind(this);//绑定控件与xml
        super.onCreate(savedInstanceState);
        AutoUtils.auto(this);//自适应
        int type = getIntent().getIntExtra(ACTIVITY_TYPE,-1);
        if (type == -1){
          finish();
        }else{
            switch (type){
                case TYPE_SET_LOGIN_PWD:
                    toolbarTitle.setText("找回登录密码");
                    break;
                case TYPE_SET_PAY_PWD:
                    toolbarTitle.setText("找回支付密码");
                    break;
            }
        }

    }


    @OnClick(R.id.bt_set_pwd_sure)
    public void onViewClicked() {


    }
}
