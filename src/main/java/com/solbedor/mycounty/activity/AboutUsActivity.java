/*
 * Shows a server-supplied text on a screen with a back button. initView looks up the text view and
 * makes the back button finish the activity. initData asks AboutusModel for the buyer config with
 * the stored token, passing this activity as the HttpListener. onComplete then copies the config's
 * content into the text view.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.ConfigBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.AboutusModel;
import com.solbedor.mycounty.utils.Constants;

/**
 * 关于我们：显示买家配置的文字
 */
public class AboutUsActivity extends BaseActivity implements HttpListener {
    TextView tvAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        tvAboutUs = findViewById(R.id.tv_about_us);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Request position 0 comes back in the callbacks; onComplete ignores it because only this
        // one request is made.
        new AboutusModel(this).getbuyerConfig(Constants.token, this, 0);
    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        ConfigBean configBean = (ConfigBean) basebean.getData();
        // Null data leaves the text as the layout set it, and the error and failure callbacks
        // below also leave it unchanged.
        if (configBean != null) {
            tvAboutUs.setText(configBean.getContent());
        }
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onFail(int position) {

    }
}
