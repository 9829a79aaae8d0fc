/*
 * Shows a bank account passed in as "bean" and sends a binding verification with the amount the
 * user types. initView fills the labels from the bean's fund account. The verify click checks the
 * amount and the bean, then calls bindValidate with reply position 0. That reply sets result code
 * 1 and closes the screen.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.BankdetailBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.VerificationModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;

public class VerificationActivity extends BaseActivity implements HttpListener {

    VerificationModel verificationModel;
    BankdetailBean bankdetailBean;
    @BindView(R.id.jiaoyinum)
    TextView jiaoyinum;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.layout_signingchannel)
    LinearLayout layoutSigningchannel;
    @BindView(R.id.signingchannel)
    TextView signingchannel;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.banknum)
    TextView banknum;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.yanzheng)
    TextView yanzheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        verificationModel=new VerificationModel(this);
        // The bean may be absent. The fields are then left unfilled, and the verify click refuses.
        bankdetailBean = (BankdetailBean) getIntent().getSerializableExtra("bean");

        // This allows digits with one optional decimal point; an entry such as "12." still parses,
        // as 12.0.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        if(bankdetailBean!=null){
            jiaoyinum.setText(bankdetailBean.getFundAccount().getFundAccount());
            username.setText(bankdetailBean.getFundAccount().getHolderName());
            signingchannel.setText(bankdetailBean.getFundAccount().getBankName());
            bank.setText(bankdetailBean.getFundAccount().getChannelBankName());
            banknum.setText(bankdetailBean.getFundAccount().getBankAccount());


        }
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        switch (position){
            case 0:
                // Result code 1 is returned to the starting activity before this screen finishes.
                setResult(1);
                finish();
                break;
        }
    }

    @Override
    public void onFail(int position) {

    }

    @OnClick(R.id.yanzheng)
    public void onViewClicked() {
        // An empty amount or a lone point is rejected before parsing, since parseDouble would throw
        // on either.
        if(TextUtils.isEmpty(etMoney.getText().toString())||".".equals(etMoney.getText().toString())){
            ToastUtil.showCenter(this,"请输入金额");
        }else if(bankdetailBean==null){
            ToastUtil.showCenter(this,"网络异常,请重新刷新页面");
        }else{
            //绑定验证
            verificationModel.bindValidate(Constants.token,bankdetailBean.getFundAccount().getFundAccount(),bankdetailBean.getFundAccount().getHolderName(),bankdetailBean.getFundAccount().getBankProCode(),bankdetailBean.getFundAccount().getChannelBankNo(),bankdetailBean.getFundAccount().getBankAccount(),Double.parseDouble(etMoney.getText().toString()),this,0);
        }

    }
}
