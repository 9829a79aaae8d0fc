/*
 * A settings screen that shows the account name, cache size and app version, and lets the user
 * clear the cache, open AboutUsActivity or log out. Logout goes through SettingModel with the
 * current token. When the request completes, onComplete clears stored strings, empties
 * Constants.token, posts UpdateEvent(1) on the default EventBus and closes the screen. Errors and
 * failures leave the user logged in and show no message.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.SettingModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.DataCleanManager;
import com.solbedor.mycounty.utils.SpUtils;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity implements HttpListener{
    @BindView(R.id.text_username)
    TextView textUsername;
    @BindView(R.id.text_clean)
    TextView text_clean;
    @BindView(R.id.text_verson)
    TextView text_verson;
    @BindView(R.id.layout_clean)
    LinearLayout layoutClean;
    @BindView(R.id.layout_verson)
    LinearLayout layoutVerson;
    @BindView(R.id.layout_about)
    LinearLayout layoutAbout;
    @BindView(R.id.text_quit)
    TextView textQuit;

    /**
     * Created in initView and used only for the logout request.
     */
    SettingModel settingModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);//绑定控件与xml
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        textUsername.setText(Constants.userAccount);
        settingModel=new SettingModel(this);

        // Cache size and version are read once when the view is built; the size is read again only
        // after a clear.
        ShowCache();
        ShowVerson();

    }



    @OnClick({R.id.text_quit,R.id.layout_about,R.id.layout_verson,R.id.layout_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_clean:
                DataCleanManager.clearAllCache(SettingsActivity.this);
                // Recomputed right after clearing so the label shows the size that remains.
                ShowCache();
                ToastUtil.showCenter(SettingsActivity.this, "✔ 清除成功!");
                break;
            case R.id.layout_about:
                Intent intent =new Intent(this,AboutUsActivity.class);
                startActivity(intent);
                break;

            case R.id.text_quit:
                settingModel.getlogOut(Constants.token,this,0);
                break;
        }
    }

    /**
     * 显示清理缓存
     */
    public void ShowCache() {
        try {
            // Any exception while measuring leaves the label as it was and is only printed.
            String cacheNum = DataCleanManager.getTotalCacheSize(this);
            text_clean.setText(cacheNum);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示版本号
     */
    private void ShowVerson() {
        Utils utils = new Utils();
        // Prefixes "v" to the version name, so a name of 1.2 shows as v1.2.
        text_verson.setText("v"+utils.getAppVersionName(SettingsActivity.this));
    }


    @Override
    public void onError(Basebean data, int what) {


    }

    @Override
    public void onComplete(Basebean data, int what) {
        ToastUtil.showCenter(SettingsActivity.this, "退出成功!");
        // Stored strings and the token are cleared before the event is posted, so any subscriber
        // that reads them sees the logged-out state.
        SpUtils.clearString(SettingsActivity.this);
        Constants.token="";
        EventBus.getDefault().post(new UpdateEvent(1));
        finish();

    }

    @Override
    public void onFail(int what) {

    }
}
