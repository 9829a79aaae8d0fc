/*
 * Shows the user's bound bank card, or an empty state, from account details loaded through
 * MybankCardModel (tag 1). From this screen the user can add a card in MembershipActivity, verify
 * it in VerificationActivity, or unbind it with signOff (tag 2). Each load copies the account
 * fields into this activity so that signOff can send them back. A loading dialog is shown with
 * each load, and any started activity that returns result code 1 triggers a fresh load.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.MybankCardModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;

public class MybankCardActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.addbank)
    TextView addbank;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_type)
    TextView bankType;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.rembank)
    TextView rembank;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;
    MybankCardModel mybankCardModel;
    /**
     * Last loaded account details. They stay null until the first successful load, which is why
     * the click handlers check them before adding extras.
     */
    BankdetailBean bankdetailBean;
    String fundAccount;
    String holderName;
    String bankProCode;
    String channelBankNo;
    String bankAccount;
    String idKind;
    String bankAccountType;
    String idNo;
    String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mybank_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        super.initView();
        mybankCardModel = new MybankCardModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        mybankCardModel.getAccount(Constants.token, this, 1);
        // The dialog is dismissed in onComplete tag 1 when the response data is non-null, and on
        // any error or failure.
        showDialog();
    }


    @Override
    public void onError(Basebean bean, int postion) {
        dissmissDialog();
    }

    @Override
    public void onComplete(Basebean response, int postion) {
        switch (postion) {
            case 1:
                bankdetailBean = (BankdetailBean) response.getData();
                if (bankdetailBean != null) {
                    // isSign decides which of the two layouts is visible.
                    if (bankdetailBean.getFundAccount().isSign()) {
                        layoutEmpty.setVisibility(View.GONE);
                        layoutBank.setVisibility(View.VISIBLE);
                        bankName.setText(bankdetailBean.getFundAccount().getChannelBankName());
                        // Shows only the last four characters, so an account ending in 2222
                        // becomes "**** **** **** 2222". substring needs at least four characters;
                        // a shorter account throws StringIndexOutOfBoundsException.
                        bankNum.setText("**** **** **** " + bankdetailBean.getFundAccount().getBankAccount().substring(bankdetailBean.getFundAccount().getBankAccount().length() - 4));
                        bankType.setText(bankdetailBean.getFundAccount().getBankAccountTypeName());
                    } else {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        layoutBank.setVisibility(View.GONE);
                    }
                    // Until the card is validated, the verify button shows and unbinding is
                    // hidden; after validation it is the other way round.
                    if (!bankdetailBean.getFundAccount().isValidate()) {
                        check.setVisibility(View.VISIBLE);
                        rembank.setVisibility(View.GONE);
                    } else {
                        check.setVisibility(View.GONE);
                        rembank.setVisibility(View.VISIBLE);
                    }
                    dissmissDialog();
                    // Copied for signOff, which sends these values back as they were loaded.
                    fundAccount = bankdetailBean.getFundAccount().getFundAccount();
                    holderName = bankdetailBean.getFundAccount().getHolderName();
                    bankProCode = bankdetailBean.getFundAccount().getBankProCode();
                    channelBankNo = bankdetailBean.getFundAccount().getChannelBankNo();
                    bankAccount = bankdetailBean.getFundAccount().getBankAccount();
                    idKind = bankdetailBean.getFundAccount().getIdKindCode();
                    bankAccountType = bankdetailBean.getFundAccount().getBankAccountTypeCode();
                    idNo = bankdetailBean.getFundAccount().getIdNo();
                    mobile = bankdetailBean.getFundAccount().getMobile();
                }
                break;
            case 2:
                // After unbinding, the empty layout is shown without a reload; bankdetailBean and
                // the copied fields keep their loaded values.
                ToastUtil.showCenter(this, "解绑成功");
                layoutEmpty.setVisibility(View.VISIBLE);
                layoutBank.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFail(int postion) {
        dissmissDialog();
    }

    @OnClick({R.id.addbank, R.id.check, R.id.rembank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addbank:
                Intent addIntent = new Intent(this, MembershipActivity.class);
                // The extra is added only once details have loaded; without it, MembershipActivity
                // rejects its submit.
                if (bankdetailBean != null) {
                    addIntent.putExtra("fundAccount", bankdetailBean.getFundAccount().getFundAccount());
                }
                startActivityForResult(addIntent, 1);
                break;
            case R.id.check:
                Intent intent = new Intent(this, VerificationActivity.class);
                if (bankdetailBean != null) {
                    intent.putExtra("bean", bankdetailBean);
                }
                // The request code is not used on return; onActivityResult reacts to the result
                // code alone.
                startActivityForResult(intent, 0);
                break;
            case R.id.rembank:
                // Tag 2 routes the reply to the unbind branch of onComplete.
                mybankCardModel.signOff(Constants.token, fundAccount, holderName, bankProCode, channelBankNo, bankAccount, idKind, bankAccountType, idNo, mobile, this, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, so any started screen that returns 1 causes a reload, for
        // example MembershipActivity after a successful sign-on. The dialog is shown again because
        // the load's callbacks dismiss it.
        switch (resultCode) {
            case 1:
                showDialog();
                mybankCardModel.getAccount(Constants.token, this, 1);
                break;
        }
    }
}
