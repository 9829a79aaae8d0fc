/*
 * Lists the documents needed for the application and routes the apply button according to the
 * server's audit status. initView fills the fixed document list. initData requests the status with
 * tag 0. onComplete maps auditStauts into Applyprogress and the button label. The click handler
 * then chooses the upload, progress or result screen from Applyprogress.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.CailiaoAdatper;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.ApplyWhiteBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.ApplyWhiteModel;
import com.solbedor.mycounty.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ApplyWhiteActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.text_shenqing)
    TextView textShenqing;
    @BindView(R.id.listview_cailiao)
    ListView listviewCailiao;
    ApplyWhiteModel applyWhiteModel;
    /**
     * Holds exactly the five document names added in initView. It is passed to the adapter cast to
     * ArrayList.
     */
    List list = new ArrayList();
    CailiaoAdatper cailiaoAdatper;
    /**
     * Stays null until a successful status response, so a click before then, or after an error or
     * failure, opens the upload screen.
     */
    String Applyprogress;
    /**
     * Set only for status "3" and forwarded to ApplayResultActivity.
     */
    String applyFailreason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_white);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        applyWhiteModel = new ApplyWhiteModel(this);
        list.add("夫妻双方身份证");
        list.add("户口本");
        list.add("结婚证电子照片");
        list.add("土地承包经营权证或土地承包经营流转电子照片");
        list.add("个人信用报告原件");
        cailiaoAdatper = new CailiaoAdatper((ArrayList<String>) list, this);
        listviewCailiao.setAdapter(cailiaoAdatper);

    }

    @Override
    public void initData() {
        super.initData();
        // The request tag is 0; onComplete does not check it because this is the only request sent
        // here.
        applyWhiteModel.gethasBaitiao(Constants.token, this, 0);

    }

    @OnClick(R.id.text_shenqing)
    public void onViewClicked() {
        // Routing: empty goes to upload, "1" to progress, "3" to the result screen with the
        // reason, and "4" back to upload. For "2" and "5" the click does nothing.
        if (TextUtils.isEmpty(Applyprogress)) {
            Intent intent = new Intent(this, UploadActivity.class);
            startActivity(intent);
        } else if (Applyprogress.equals("1")) {
            Intent intent = new Intent(this, ApplyProgressActivity.class);
            startActivity(intent);

        } else if (Applyprogress.equals("3")) {
            Intent intent = new Intent(this, ApplayResultActivity.class);
            if (!TextUtils.isEmpty(applyFailreason)) {
                intent.putExtra("applyFailreason", applyFailreason);
            }
            startActivity(intent);
        } else if (Applyprogress.equals("4")) {
            Intent intent = new Intent(this, UploadActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        ApplyWhiteBean applyWhiteBean = (ApplyWhiteBean) basebean.getData();
        String auditStauts = applyWhiteBean.getAuditStauts();
        // Each status code is copied into Applyprogress. Codes 1 to 3 show the progress label, 4
        // invites a new application and 5 shows the pending-activation label. Any other code
        // leaves the state unchanged.
        switch (auditStauts) {
            case "1":
                Applyprogress = "1";
                textShenqing.setText("查看申请进度");
                break;
            case "2":
                Applyprogress = "2";
                textShenqing.setText("查看申请进度");
                break;
            case "3":
                Applyprogress = "3";
                textShenqing.setText("查看申请进度");
                applyFailreason = applyWhiteBean.getAuditMessage();

                break;
            case "4":
                Applyprogress = "4";
                textShenqing.setText("申请成为白条会员");
                break;
            case "5":
                Applyprogress="5";
                textShenqing.setText("待激活");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(int position) {

    }
}
