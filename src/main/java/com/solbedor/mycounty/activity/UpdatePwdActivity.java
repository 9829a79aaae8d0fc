/*
 * Lets the user change the login password or set or change the payment password, depending on the
 * "type" extra; a missing type closes the screen at once. The flag field decides the mode. "1"
 * makes the old-password field required. "2" hides that field, and the payment title reads as
 * setting a password. For the payment type, flag stays null until the presenter reports back
 * through getPayPwdSuccess or getPayPwdFail. Text watchers on the three fields enable the confirm
 * button only when the required fields are filled. On submit, the trimmed entries are hashed with
 * MD5 and sent with the flag.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.dialog.LoadingDialog;
import com.solbedor.mycounty.presenter.UpdatePwdPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.UpdatePwdPresenterImpl;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.MD5Util;
import com.solbedor.mycounty.utils.ToastUtil;

public class UpdatePwdActivity extends BaseActivity {
    public static final int TYPE_UPDATE_LOGIN_PWD = 10006;
    public static final int TYPE_UPDATE_PAY_PWD = 10007;
    public static final String ACTIVITY_TYPE = "type";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_new_pwd)
    EditText etConfirmNewPwd;
    @BindView(R.id.bt_sure)
    AppCompatButton btSure;
    private int type;
    private UpdatePwdPresenter updatePwdPresenter;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.rl_old_pwd)
    RelativeLayout rlOldPwd;
    String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_pwd);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        updatePwdPresenter = new UpdatePwdPresenterImpl(this);
        type = getIntent().getIntExtra(ACTIVITY_TYPE, -1);
        // getIntExtra returns -1 when the extra is absent.
        if (type == -1) {
            finish();
        } else {
            // A type matching neither constant falls through with flag still null. The watchers
            // are still attached, and pressing confirm then shows the network toast.
            switch (type) {
                case TYPE_UPDATE_LOGIN_PWD:
                    toolbarTitle.setText("修改登录密码");
                    flag = "1";
                    break;
                case TYPE_UPDATE_PAY_PWD:
                    toolbarTitle.setText("修改支付密码");
                    // The dialog stays up until getPayPwdSuccess or getPayPwdFail dismisses it.
                    showloadingDialog();
                    updatePwdPresenter.isSetPayPwd(Constants.token);
                    break;
            }
            etOldPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkLoginStatus();
                }
            });
            etNewPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkLoginStatus();
                }
            });
            etConfirmNewPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkLoginStatus();
                }
            });
        }
    }

    /**
     * Tracks the button state, so the colour and the enabled state change only when the fields'
     * filled state flips.
     */
    boolean isCanUpdate = false;

    public void checkLoginStatus() {
        // The old password is required only when flag is "1". For example, with flag "2", new "a"
        // and confirm "b", the button is enabled, since the two new entries are not compared here;
        // both are passed to the presenter.
        if (TextUtils.isEmpty(etNewPwd.getText().toString().trim()) || (TextUtils.equals(flag, "1") && TextUtils.isEmpty(etOldPwd.getText().toString().trim())) || TextUtils.isEmpty(etConfirmNewPwd.getText().toString().trim())) {
            if (isCanUpdate) {
                btSure.setBackgroundColor(getResources().getColor(R.color.colorBAE6BA));
                btSure.setEnabled(false);
                isCanUpdate = false;
            }
        } else {
            if (!isCanUpdate) {
                btSure.setBackgroundColor(getResources().getColor(R.color.color1aad19));
                btSure.setEnabled(true);
                isCanUpdate = true;
            }
        }
    }

    public void onUpdateSccess() {
        // Flag "1" shows the changed-password message for either type; otherwise the
        // payment-password-set message is shown.
        if(TextUtils.equals(flag, "1")){
            ToastUtil.showCenter(this, "密码修改成功");
        }else {
            ToastUtil.showCenter(this, "支付密码设置成功");
        }
        finish();
    }

    @OnClick({R.id.toolbar_back, R.id.bt_sure, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, FastLoginActivity.class);
                // The login type maps to the login-password recovery type, and any other type maps
                // to payment-password recovery.
                intent.putExtra(FastLoginActivity.ACTIVITY_TYPE, type == TYPE_UPDATE_LOGIN_PWD ? FastLoginActivity.TYPE_REFIND_LOGIN_PWD : FastLoginActivity.TYPE_REFIND_PAY_PWD);
                startActivity(intent);
                break;
            case R.id.bt_sure:
                // flag is still null for the payment type before the presenter has answered, and
                // for an unrecognised type.
                if (flag == null) {
                    ToastUtil.showCenter(this, "网络异常,请重新刷新页面");
                    return;
                }
                dismissSoftKeyboard(this);
                // The old-password field is hashed even when flag is "2" and its row is hidden.
                // The field name sent is "password" for the login type and "payPwd" otherwise.
                updatePwdPresenter.updatePwd(Constants.token, MD5Util.encryption(etOldPwd.getText().toString().trim()),
                        MD5Util.encryption(etNewPwd.getText().toString().trim()),
                        MD5Util.encryption(etConfirmNewPwd.getText().toString().trim()),
                        type == TYPE_UPDATE_LOGIN_PWD ? "password" : "payPwd",
                        flag);
                break;
        }
    }

    public void getPayPwdSuccess() {
        toolbarTitle.setText("修改支付密码");
        // A payment password already exists, so the old one is required, as in the login case.
        flag = "1";
        dismissDialog();
    }

    public void getPayPwdFail() {
        toolbarTitle.setText("设置支付密码");
        // With no payment password set, the old-password row is hidden and checkLoginStatus stops
        // requiring it.
        flag = "2";
        rlOldPwd.setVisibility(View.GONE);
        dismissDialog();
    }

    public void showloadingDialog() {
        // Created on first use without cancel-on-touch, and shown only if not already showing.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this, LoadingDialog.SHOW_ONLY_TOP, false);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Cleared after dismissing, so the next showloadingDialog builds a fresh dialog.
            loadingDialog = null;
        }
    }
}
