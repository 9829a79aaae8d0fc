/*
 * Displays the paid amount that RepaymentActivity passes as the "price" string extra after a
 * successful repayment.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;

public class ResultActivity extends BaseActivity {

    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.price)
    TextView price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // If the extra is missing, getStringExtra returns null and the view shows no text.
        price.setText(getIntent().getStringExtra("price"));
    }
}
