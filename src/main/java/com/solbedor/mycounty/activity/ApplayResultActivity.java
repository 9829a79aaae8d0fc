/*
 * Shows why an application was rejected and lets the user apply again. The reason comes from the
 * "applyFailreason" extra. If that extra is missing or empty, the layout's default text stays. The
 * reapply button opens UploadActivity without finishing this screen.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;

public class ApplayResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_applay_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        String applyFailreason = getIntent().getStringExtra("applyFailreason");
        TextView reason = findViewById(R.id.reason);
        if (!TextUtils.isEmpty(applyFailreason)) {
            reason.setText(applyFailreason);
        }
        TextView reapply = findViewById(R.id.reapply);
        reapply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplayResultActivity.this, UploadActivity.class);
                startActivity(intent);
            }
        });

    }
}
