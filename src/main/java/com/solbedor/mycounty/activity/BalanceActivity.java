/*
 * Shows the user's available balance and opens the withdrawal screen when allowed. initData sends
 * two requests, the balance with tag 0 and the account with tag 1, and onComplete tells their
 * responses apart by that tag. Clicking the money area opens GoldActivity with the balance figures
 * only after the balance has loaded and the account is both signed and validated; otherwise it
 * shows a bind-card toast.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.solbedor.mycounty.bean.BalanceBean;
import com.solbedor.mycounty.bean.BankdetailBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.BalanceModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;

public class BalanceActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.availablecredit)
    TextView availablecredit;
    @BindView(R.id.money)
    LinearLayout money;
    @BindView(R.id.finish)
    ImageView finish;
    BalanceModel balanceModel;
    String outerTotal;
    String canGetBalance;
    /**
     * These values keep their defaults until the account response arrives, so a click before it
     * lands shows the bind-card toast.
     */
    int outerCounter = 0;
    boolean isSign = false;
    boolean isValidate=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();

        balanceModel = new BalanceModel(this);
        // Looks up the finish view again after binding; both lookups use the same id.
        finish = findViewById(R.id.finish);
    }

    @Override
    public void initData() {
        super.initData();
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Neither callback depends on the order in which the two responses arrive; each one only
        // fills its own fields.
        balanceModel.getbalance(Constants.token, this, 0);
        balanceModel.getAccount(Constants.token,this,1);

    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        switch (position){
            case 0:
                BalanceBean balanceBean = (BalanceBean) basebean.getData();
                availablecredit.setText(balanceBean.getFundMoney().getCurrentBalance());
                outerCounter = balanceBean.getFundMoney().getOuterCounter();
                outerTotal = balanceBean.getFundMoney().getOuterTotal();
                canGetBalance = balanceBean.getFundMoney().getCanGetBalance();
                break;
            case 1:
                BankdetailBean bankdetailBean = (BankdetailBean) basebean.getData();
                // A null account payload leaves both flags false.
                if (bankdetailBean!=null){
                    isValidate = bankdetailBean.getFundAccount().isValidate();
                    isSign = bankdetailBean.getFundAccount().isSign();
                }
            break;
            default:
                break;
        }
    }

    @Override
    public void onFail(int position) {

    }

    @OnClick(R.id.money)
    public void onViewClicked() {

        // Before the balance response sets outerTotal, or if it comes back empty, a click does
        // nothing and shows no message.
        if (!TextUtils.isEmpty(outerTotal)) {
            if (isSign) {
                if (isValidate) {
                    // The counter, total and withdrawable balance from the balance response are
                    // passed on as extras.
                    Intent intent = new Intent(this, GoldActivity.class);
                    intent.putExtra("outerCounter", outerCounter);
                    intent.putExtra("outerTotal", outerTotal);
                    intent.putExtra("canGetBalance", canGetBalance);
                    startActivity(intent);
                } else {
                    // Signed but not validated gets the same message as unsigned.
                    ToastUtil.showCenter(this,"请先绑定银行卡");

                }
            } else {
                ToastUtil.showCenter(this,"请先绑定银行卡");

            }
        }
    }
}
