/*
 * Shows a block of HTML-rendered text under a toolbar title taken from the "tittle" extra. If the
 * "url" extra is non-empty, its content is rendered directly as HTML. If not, a fixed
 * registration-agreement title is set and the agreement is requested through RegisterProtocolImpl,
 * and onGetProtocolSuccess renders the returned text in the same way.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.presenter.RegisterProtocol;
import com.solbedor.mycounty.presenter.presenterImpl.RegisterProtocolImpl;

public class TextActivity extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;
    String url;
    private RegisterProtocol registerProtocol;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_text);
        // Binding needs the content view already set, so it must come after setContentView.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tittle"))){
            toolbarTitle.setText(getIntent().getStringExtra("tittle"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            // The "url" extra is treated as HTML markup, not as an address to load.
            tv.setText(Html.fromHtml(getIntent().getStringExtra("url")));
        } else {
            toolbarTitle.setText("示例网注册协议");
            registerProtocol = new RegisterProtocolImpl(this);
            registerProtocol.getProtocol();
        }
    }
    @OnClick({R.id.toolbar_back})
    public void onViewClicked() {
        finish();
    }

    public void onGetProtocolSuccess(String protocol) {
        tv.setText(Html.fromHtml(protocol));
    }
}
