/*
 * Screen that shows the application-in-progress layout, with no logic of its own.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;

public class ApplyProgressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_progress);
        super.onCreate(savedInstanceState);
    }
}
