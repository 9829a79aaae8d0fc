/*
 * Collects the details needed to sign a fund account onto a bank card and submits them. On start
 * it requests option lists through MembershipModel (tag 0) and fills the channel, account-type and
 * ID-kind lists from the response. The user picks from those lists in SelectDialogs, picks a bank
 * in SigningbankActivity, and types name, card number, ID number and phone. The picks are kept as
 * codes in fields that the submit branch checks in order and passes to signOn (tag 1). Each
 * request's tag comes back as postion in onComplete, which routes the response; a successful
 * sign-on ends the screen with result code 1.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.BankBean;
import com.solbedor.mycounty.dialog.SelectDialog;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.interfaces.SelectListener;
import com.solbedor.mycounty.model.MembershipModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;

import java.util.ArrayList;

public class MembershipActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_papers)
    EditText etPapers;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.layout_signingchannel)
    LinearLayout layoutSigningchannel;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;
    @BindView(R.id.layout_zhanghu)
    LinearLayout layoutZhanghu;
    @BindView(R.id.layout_paper)
    LinearLayout layoutPaper;
    /**
     * Values sent to signOn. Codes come from dialog picks or the bank screen, free text is read
     * from the edit fields at submit time, and fundAccount comes from the launching intent.
     */
    String fundAccount;
    String holderName;
    String bankProCode;
    String channelBankNo;
    String bankAccount;
    String idKind;
    String bankAccountType;
    String idNo;
    String mobile;
    MembershipModel membershipModel;
    @BindView(R.id.jiaoyinum)
    TextView jiaoyinum;
    @BindView(R.id.text_channel)
    TextView textChannel;
    @BindView(R.id.text_bank)
    TextView textBank;
    @BindView(R.id.text_zhangh)
    TextView textZhangh;
    @BindView(R.id.text_paper)
    TextView textPaper;
    /**
     * Option lists filled by the tag 0 response. They are raw lists, and each picked entry is cast
     * back to BankBean.BanksBean, so every element the response puts here has to be of that type.
     */
    ArrayList Banklist = new ArrayList();
    ArrayList Zhanghlist = new ArrayList();
    ArrayList Paperlist = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_membership);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // May be null when the launcher leaves out the extra, as MybankCardActivity does before
        // its account has loaded; submit then stops at its first check.
        fundAccount = getIntent().getStringExtra("fundAccount");
        membershipModel = new MembershipModel(this);

    }

    @Override
    public void initData() {
        super.initData();
        jiaoyinum.setText(fundAccount);
        // Tag 0 routes the reply to the list-filling branch of onComplete; until it arrives, the
        // lists handed to a dialog are empty.
        membershipModel.getParams(Constants.token, this, 0);
    }

    /**
     * Errors and failures are ignored, so the option lists stay empty and a rejected sign-on
     * leaves the form open.
     */
    @Override
    public void onError(Basebean bean, int postion) {

    }

    @Override
    public void onComplete(Basebean response, int postion) {
        // postion is the tag passed with the request: 0 is the option lists, 1 is the sign-on.
        switch (postion) {
            case 0:
                BankBean bankBean = (BankBean) response.getData();
                // Appends rather than replaces; initData makes this request once, so each list is
                // filled a single time.
                Banklist.addAll(bankBean.getBanks());
                Zhanghlist.addAll(bankBean.getCards());
                Paperlist.addAll(bankBean.getIdkinds());
                break;
            case 1:
                // Result code 1 is what MybankCardActivity checks in onActivityResult to reload
                // the card details.
                setResult(1);
                finish();
                break;
        }
    }

    @Override
    public void onFail(int postion) {

    }

    @OnClick({R.id.layout_signingchannel, R.id.layout_bank, R.id.layout_zhanghu, R.id.layout_paper, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_signingchannel:
                SelectDialog channelDialog = new SelectDialog(this, Banklist);
                channelDialog.setSelectListener(new SelectListener() {
                    @Override
                    public void Select(int postion) {
                        // postion indexes the same list the dialog was built from, so it lines up
                        // with Banklist.
                        BankBean.BanksBean banksBean = (BankBean.BanksBean) Banklist.get(postion);
                        textChannel.setText(banksBean.getName());
                        textChannel.setGravity(Gravity.START);
                        textChannel.setGravity(Gravity.CENTER_VERTICAL);
                        // A bank chosen for another channel is dropped, since it belongs to that one.
                        if (!TextUtils.equals(bankProCode, banksBean.getCode())) {
                            channelBankNo = null;
                            textBank.setText(null);
                        }
                        // Stored only after the comparison above, so that check compares the
                        // previous channel with the new one; picking the same channel twice keeps
                        // the chosen bank.
                        bankProCode = banksBean.getCode();
                        channelDialog.dismiss();
                    }
                });
                channelDialog.show();
                break;
            case R.id.layout_bank:
                // The bank list depends on the channel, so without a bankProCode only a toast is
                // shown and no screen opens.
                if (TextUtils.isEmpty(bankProCode)) {
                    ToastUtil.showCenter(MembershipActivity.this, "请先选择签约渠道");
                    return;
                }
                Intent intent = new Intent(this, SigningbankActivity.class);
                intent.putExtra("bankProCode", bankProCode);
                // Request code 1 is the case onActivityResult handles to read the chosen bank.
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_zhanghu:
                SelectDialog accountDialog = new SelectDialog(this, Zhanghlist);
                accountDialog.setSelectListener(new SelectListener() {
                    @Override
                    public void Select(int postion) {
                        BankBean.BanksBean banksBean = (BankBean.BanksBean) Zhanghlist.get(postion);
                        textZhangh.setText(banksBean.getName());
                        textZhangh.setGravity(Gravity.START);
                        textZhangh.setGravity(Gravity.CENTER_VERTICAL);
                        bankAccountType = banksBean.getCode();
                        accountDialog.dismiss();
                    }
                });
                accountDialog.show();
                break;
            case R.id.layout_paper:
                SelectDialog paperDialog = new SelectDialog(this, Paperlist);
                paperDialog.setSelectListener(new SelectListener() {
                    @Override
                    public void Select(int postion) {
                        BankBean.BanksBean banksBean = (BankBean.BanksBean) Paperlist.get(postion);
                        textPaper.setText(banksBean.getName());
                        textPaper.setGravity(Gravity.START);
                        textPaper.setGravity(Gravity.CENTER_VERTICAL);
                        idKind = banksBean.getCode();
                        paperDialog.dismiss();
                    }
                });
                paperDialog.show();
                break;
            case R.id.submit:
                // Checks run in a fixed order, and the first failure shows its toast and returns.
                // The user sees one message at a time, and nothing is sent until every field
                // passes.
                if (TextUtils.isEmpty(fundAccount)) {
                    ToastUtil.showCenter(MembershipActivity.this, "交易编号不能为空");
                    return;
                }
                holderName = etUsername.getText().toString();
                if (TextUtils.isEmpty(holderName)) {
                    ToastUtil.showCenter(MembershipActivity.this, "客户名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(bankProCode)) {
                    ToastUtil.showCenter(MembershipActivity.this, "签约渠道不能为空");
                    return;
                }
                if (TextUtils.isEmpty(channelBankNo)) {
                    ToastUtil.showCenter(MembershipActivity.this, "签约银行不能为空");
                    return;
                }
                bankAccount = etBank.getText().toString();
                if (TextUtils.isEmpty(bankAccount)) {
                    ToastUtil.showCenter(MembershipActivity.this, "银行卡号不能为空");
                    return;
                }
                // Only a lower bound: a 15-character entry is rejected, while 16 or more
                // characters pass with no check on digits or maximum length.
                if (bankAccount.length() < 16) {
                    ToastUtil.showCenter(MembershipActivity.this, "请输入正确的银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(idKind)) {
                    ToastUtil.showCenter(MembershipActivity.this, "证件类型不能为空");
                    return;
                }
                if (TextUtils.isEmpty(bankAccountType)) {
                    ToastUtil.showCenter(MembershipActivity.this, "账户类型不能为空");
                    return;
                }
                idNo = etPapers.getText().toString();
                if (TextUtils.isEmpty(idNo)) {
                    ToastUtil.showCenter(MembershipActivity.this, "证件号码不能为空");
                    return;
                }
                mobile = etPhone.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showCenter(MembershipActivity.this, "手机号码不能为空");
                    return;
                }
                // Same kind of bound as the card number: fewer than 11 characters is rejected, 11
                // or more passes.
                if (mobile.length() < 11) {
                    ToastUtil.showCenter(MembershipActivity.this, "请输入正确的手机号");
                    return;
                }
                // Tag 1 sends the reply to the branch in onComplete that sets the result and
                // closes the screen.
                membershipModel.signOn(Constants.token, fundAccount, holderName, bankProCode, channelBankNo, bankAccount, idKind, bankAccountType, idNo, mobile, this, 1);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank request is handled, and the result code is not checked. If no data comes
        // back, as when the user leaves the bank screen without choosing, channelBankNo and the
        // shown bank name keep their previous values.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    channelBankNo = data.getStringExtra("code");
                    textBank.setText(data.getStringExtra("name"));
                }
                textBank.setGravity(Gravity.START);
                textBank.setGravity(Gravity.CENTER_VERTICAL);
                break;
            default:
                break;
        }
    }
}
