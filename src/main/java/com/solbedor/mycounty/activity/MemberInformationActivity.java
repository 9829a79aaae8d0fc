/*
 * Shows one member's level, validity period and contact details, taken from a serialized
 * WhitebarsBean passed as the "bean" extra. initView looks up the views and wires the close and
 * credit-record clicks. initData then fills the views, so it needs the level, usefullife and
 * listview_message fields that initView sets. The level name decides how many of five check boxes
 * are ticked and where a triangle marker sits.
 */
package com.solbedor.mycounty.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.ArrayAdatper;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.ArrayBean;
import com.solbedor.mycounty.bean.WhitebarsBean;
import com.solbedor.mycounty.utils.AutoUtils;

import java.util.ArrayList;

public class MemberInformationActivity extends BaseActivity implements View.OnClickListener {
    TextView level;
    TextView usefullife;
    ListView listview_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife bound before super.onCreate runs.
        setContentView(R.layout.activity_member_information);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        super.initView();
        // These three views are kept in fields because initData writes to them after this method.
        level = findViewById(R.id.level);
        usefullife = findViewById(R.id.usefullife);
        listview_message = findViewById(R.id.listview_message);
        TextView shouxinrecord = findViewById(R.id.shouxinrecord);
        shouxinrecord.setOnClickListener(this);
        ImageView finish=findViewById(R.id.finish);
        finish.setOnClickListener(this);


    }

    @Override
    public void initData() {
        super.initData();

        // When the extra is absent, initData leaves every view unfilled.
        WhitebarsBean whitebarsBan = (WhitebarsBean) getIntent().getSerializableExtra("bean");
        if (whitebarsBan != null) {
            level.setText(whitebarsBan.getMember().getLevelName());
            CheckBox check1 = findViewById(R.id.check1);
            CheckBox check2 = findViewById(R.id.check2);
            CheckBox check3 = findViewById(R.id.check3);
            CheckBox check4 = findViewById(R.id.check4);
            CheckBox check5 = findViewById(R.id.check5);
            ImageView sanjiao = findViewById(R.id.sanjiao);
            FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) sanjiao.getLayoutParams();
            // Each level ticks boxes 1 through n and shifts the marker's left margin. For example,
            // "三级" ticks three boxes and moves the marker to autoWidth(360). The right and bottom
            // margins reuse the view's current right and bottom positions, and an unmatched name
            // ticks nothing.
            switch (whitebarsBan.getMember().getLevelName()){
                case "一级":
                    check1.setChecked(true);
                    sanjiao.setLayoutParams(layoutParams);
                    // This case uses a raw left margin of 100, while the other cases scale theirs
                    // through AutoUtils.autoWidth; the top margin is scaled in every case.
                    layoutParams.setMargins(100,AutoUtils.autoHeight(355),sanjiao.getRight(),sanjiao.getBottom());
                    sanjiao.setLayoutParams(layoutParams);
                    break;
                case "二级":
                    check1.setChecked(true);
                    check2.setChecked(true);

                    layoutParams.setMargins(AutoUtils.autoWidth(220),AutoUtils.autoHeight(355),sanjiao.getRight(),sanjiao.getBottom());
                    sanjiao.setLayoutParams(layoutParams);
                    break;
                case "三级":
                    check1.setChecked(true);
                    check2.setChecked(true);
                    check3.setChecked(true);

                    layoutParams.setMargins(AutoUtils.autoWidth(360),AutoUtils.autoHeight(355),sanjiao.getRight(),sanjiao.getBottom());
                    sanjiao.setLayoutParams(layoutParams);
                    break;
                case "四级":

                    check1.setChecked(true);
                    check2.setChecked(true);
                    check3.setChecked(true);
                    check4.setChecked(true);


                    layoutParams.setMargins(AutoUtils.autoWidth(500),AutoUtils.autoHeight(355),sanjiao.getRight(),sanjiao.getBottom());
                    sanjiao.setLayoutParams(layoutParams);
                    break;
                case "五级":
                    check1.setChecked(true);
                    check2.setChecked(true);
                    check3.setChecked(true);
                    check4.setChecked(true);
                    // This level moves no marker, so the triangle keeps its position from the
                    // layout.
                    check5.setChecked(true);
                    break;
            }
            // The boxes only display the level, so all five are disabled whatever the level is.
            check1.setEnabled(false);
            check2.setEnabled(false);
            check3.setEnabled(false);
            check4.setEnabled(false);
            check5.setEnabled(false);

            // Only the start date is checked for emptiness; dashes in both dates are turned into
            // slashes, so "a-b-c" shows as "a/b/c".
            if (!TextUtils.isEmpty(whitebarsBan.getMember().getStartDateStr())) {
                usefullife.setText(whitebarsBan.getMember().getStartDateStr().replace("-", "/") + " - " + whitebarsBan.getMember().getEndDateStr().replace("-", "/"));
            }


            // Four label and value rows, in display order, fill the list through ArrayAdatper.
            ArrayList<ArrayBean> list = new ArrayList<>();
            list.add(new ArrayBean("会员姓名", whitebarsBan.getMember().getName()));
            list.add(new ArrayBean("会员编号", whitebarsBan.getMember().getNo()));
            list.add(new ArrayBean("联系电话", whitebarsBan.getMember().getTelephone()));
            list.add(new ArrayBean("联系地址", whitebarsBan.getMember().getAddress()));
            listview_message.setAdapter(new ArrayAdatper(list, MemberInformationActivity.this));
        }
    }


    @Override
    public void onClick(View v) {
        // The close icon ends this screen, and the credit-record text opens CreditActivity.
        switch (v.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.shouxinrecord:
                Intent intent = new Intent(this, CreditActivity.class);
                startActivity(intent);
                break;
        }

    }
}
