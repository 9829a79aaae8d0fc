/*
 * Lets the user submit a new pay password. On a submit tap, both entered texts are trimmed, hashed
 * with MD5Util and sent with the current token through SetPasswordModel, which reports back
 * through the HttpListener callbacks here. Only a completed request has an effect, which is to
 * close the screen; errors and failures are ignored.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.SetPasswordModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.MD5Util;

public class SetPayPasswordActivity extends BaseActivity implements HttpListener{

    @BindView(R.id.et_setpwd_pwd)
    EditText etSetpwdPwd;
    @BindView(R.id.et_setpwd_confirm_pwd)
    EditText etSetpwdConfirmPwd;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Created in initView and used for every submit.
     */
    SetPasswordModel setPasswordModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_set_pay_password);
        ButterKnife.bind(this);//绑定控件与xml
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();

        setPasswordModel=new SetPasswordModel(this);
    }

    @Override
    public void initData() {
        super.initData();


    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // Hides the keyboard before the request. The "payPwd" string selects which password is
        // changed, and request code 0 comes back as what in the callbacks.
        dismissSoftKeyboard(this);
        setPasswordModel.updatePwd(Constants.token,
                MD5Util.encryption(etSetpwdPwd.getText().toString().trim()),
                MD5Util.encryption(etSetpwdConfirmPwd.getText().toString().trim())
                ,"payPwd",this,0);




    }

    @Override
    public void onError(Basebean data, int what) {

    }

    @Override
    public void onComplete(Basebean data, int what) {
        finish();
    }

    @Override
    public void onFail(int what) {

    }
}
