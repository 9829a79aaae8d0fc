/*
 * Screen that shows counts and balances received in the Intent, loads the user's bank account
 * through GoldModel, and submits an amount and remark with a hashed password. Every GoldModel call
 * carries a position code that the HttpListener callbacks switch on: 0 loads the account, 1
 * fetches a confirm token, and 2 sends the amount. Submit requires a non-empty amount and an
 * account flagged as both signed and validated. It then runs request 1. On success, request 1
 * opens InputPawDialog, whose OK callback starts request 2; success of request 2 closes the
 * screen, while an error on request 1 opens SetPayPasswordActivity.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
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
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.BankdetailBean;
import com.solbedor.mycounty.dialog.InputPawDialog;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.interfaces.OkListener;
import com.solbedor.mycounty.model.GoldModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.MD5Util;
import com.solbedor.mycounty.utils.ToastUtil;

public class GoldActivity extends BaseActivity implements HttpListener, OkListener {


    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.total_outmoney)
    TextView totalOutmoney;
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Filled from Intent extras in initView and shown in initData; a missing counter extra
     * defaults to 0.
     */
    int outerCounter = 0;
    String outerTotal;
    String canGetBalance;

    GoldModel goldModel;
    @BindView(R.id.bank)
    LinearLayout bank;
    @BindView(R.id.bank_name)
    TextView bankName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gold);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Both flags start false, so submit is refused until the position-0 account response arrives
     * with both set true.
     */
    boolean isSign = false;
    boolean isValidate = false;

    @Override
    public void initView() {
        super.initView();
        outerCounter = getIntent().getIntExtra("outerCounter", 0);
        outerTotal = getIntent().getStringExtra("outerTotal");
        canGetBalance = getIntent().getStringExtra("canGetBalance");
        goldModel = new GoldModel(this);
        // Accepts digits with a decimal point, such as 12.50; without the signed flag the keyboard
        // offers no minus sign.
        editMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void initData() {
        super.initData();
        // Concatenating with "" turns the int into text; passing the int directly would make
        // setText treat it as a string resource ID.
        totalCount.setText("" + outerCounter);
        totalOutmoney.setText("¥ " + outerTotal);
        totalMoney.setText("¥ " + canGetBalance);
        editMoney.setHint("可转出到卡"+canGetBalance+"元");
        // Position 0 routes the response to the bank-account branch of onComplete.
        goldModel.getAccount(Constants.token, this, 0);
    }


    @Override
    public void onError(Basebean basebean, int position) {
        // Only an error on the confirm-token request (position 1) leads anywhere, to setting a
        // payment password; errors on positions 0 and 2 do nothing.
        switch (position) {
            case 1:
                Intent intent = new Intent(this, SetPayPasswordActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        switch (position) {
            case 0:
                // Relies on the position-0 response carrying a BankdetailBean as its data.
                BankdetailBean bankdetailBean = (BankdetailBean) basebean.getData();

                if (bankdetailBean != null) {
                    isValidate = bankdetailBean.getFundAccount().isValidate();
                    isSign = bankdetailBean.getFundAccount().isSign();
                    if (bankdetailBean.getFundAccount().getChannelBankName() != null) {
                        String bankAccount = bankdetailBean.getFundAccount().getBankAccount();

                        // Shows the bank name followed by the last four characters of the account;
                        // for an account ending in 6789 the text ends in "（6789)".
                        bankName.setText(bankdetailBean.getFundAccount().getChannelBankName() + "（" + bankAccount.substring(bankAccount.length() - 4, bankAccount.length()) + ")");
                    }
                }
                break;
            case 1:
                // The dialog calls OK(password) on this activity, which sends request 2.
                InputPawDialog inputPawDialog = new InputPawDialog(this, this);
                inputPawDialog.show();
                break;
            case 2:
                // Position 2 is the amount request from OK(); its success closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void onFail(int position) {

    }


    @OnClick({R.id.bank, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank:
                Intent intent = new Intent(this, MybankCardActivity.class);
                startActivity(intent);
                break;
            case R.id.submit:
                // Only emptiness is checked here; any non-empty decimal text is passed on as
                // typed.
                if (TextUtils.isEmpty(editMoney.getText().toString())) {
                    ToastUtil.showCenter(GoldActivity.this, "请输入出金金额");
                    return;
                }
                // Both flags come from the position-0 response; if it has not arrived, or either
                // flag is false, the user is asked to bind a card.
                if (isSign && isValidate) {
                    goldModel.getconfirmToken(Constants.token, this, 1);
                } else {
                    ToastUtil.showCenter(GoldActivity.this, "请先绑定银行卡");

                }
                break;
        }
    }

    @Override
    public void OK(String password) {
        // The password is passed only as its MD5Util hash, while the amount and remark go as
        // typed, tagged as position 2.
        goldModel.getOut(editMoney.getText().toString(), Constants.token, MD5Util.encryption(password), editRemark.getText().toString(), this, 2);
    }
}
