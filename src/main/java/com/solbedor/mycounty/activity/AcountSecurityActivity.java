/*
 * Lists the account security options and opens the password-change screen. Both password entries
 * start UpdatePwdActivity and differ only in the type extra they pass under ACTIVITY_TYPE, which
 * tells that screen whether the login or the pay password is being changed. The back entry simply
 * finishes.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;

/**
 * 账号安全页面
 */

public class AcountSecurityActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;  //回退
    @BindView(R.id.tv_update_login_pwd)
    TextView tvUpdateLoginPwd;
    @BindView(R.id.tv_update_pay_pwd)
    TextView tvUpdatePayPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the fields are bound before the base class's onCreate runs,
        // so the bound views already exist during base creation.
        setContentView(R.layout.activity_acount_security);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    /**
     * One handler serves all three views; it dispatches on the clicked view's id.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_update_login_pwd, R.id.tv_update_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_update_login_pwd:
                Intent intent = new Intent(AcountSecurityActivity.this, UpdatePwdActivity.class);
                intent.putExtra(UpdatePwdActivity.ACTIVITY_TYPE, UpdatePwdActivity.TYPE_UPDATE_LOGIN_PWD);
                startActivity(intent);
                break;
            case R.id.tv_update_pay_pwd:
                Intent intent1 = new Intent(AcountSecurityActivity.this, UpdatePwdActivity.class);
                intent1.putExtra(UpdatePwdActivity.ACTIVITY_TYPE, UpdatePwdActivity.TYPE_UPDATE_PAY_PWD);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
}
