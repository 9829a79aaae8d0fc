/*
 * Shows three welcome images in a ViewPager with one radio-button dot per page. Selecting a page
 * checks the matching dot and shows the go button only on the last page. Pressing go saves
 * "isWelcome" as true, opens MainActivity and finishes. setPagercheanged can also advance the
 * pages on a Timer, posting to handler so that the page change runs on the thread that created the
 * activity.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.ViewPager_welcome_adapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private ViewPager_welcome_adapter viewPagerAdapter;
    private List<Integer> viewPagerlist;
    private TextView go;
    private static final int STATE1 = 1;
    private int currentPage = 0;//当前轮播页
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATE1:
                    // currentPage is read when the message is handled, not when it is posted.
                    viewPager.setCurrentItem(currentPage);
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
        super.onCreate(savedInstanceState);
        AutoUtils.auto(this);
        setListener();
        initView();

    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewpager);
        go = findViewById(R.id.go);
        viewPagerlist = new ArrayList<>();
        viewPagerlist.add(R.drawable.welcome1);
        viewPagerlist.add(R.drawable.welcome2);
        viewPagerlist.add(R.drawable.welcome3);
        radioGroup = findViewById(R.id.dian);
        //*******************************************轮播第一层数据加载**************************************************************
        if (viewPagerlist != null && viewPagerlist.size() > 0) {
            if (viewPagerAdapter == null) {
                //第一层
                viewPagerAdapter = new ViewPager_welcome_adapter(this, viewPagerlist);
                viewPager.setAdapter(viewPagerAdapter);
            } else {
                viewPagerAdapter.notifyDataSetChanged();
            }
            // Removing the old dots first keeps exactly one dot per image if this runs again.
            radioGroup.removeAllViews();
            for (int i = 0; i < viewPagerlist.size(); i++) {
                radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_radio_welcome, null);
                AutoUtils.auto(radioButton);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                // Dots are added in page order, so getChildAt(position) in onPageSelected finds
                // the right dot; each id also equals its index, 0 to 2.
                radioButton.setId(i);
                AutoUtils.auto(radioButton);
                radioGroup.addView(radioButton);
            }
        }

    }


    protected void setData() {

        // The flag is saved before leaving, and finish removes this screen so Back does not return
        // to it.
        SpUtils.SaveBoolean(WelcomeActivity.this, "isWelcome", true);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    protected void setListener() {
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
                radioButton.setChecked(true);
                // Page 2 is the third and last image, and the only page where go is visible.
                if (position == 2) {
                    go.setVisibility(View.VISIBLE);
                } else {
                    go.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置轮播图片
     *
     * @param size
     * @param viewPager
     */
    public void setPagercheanged(final int size, ViewPager viewPager) {
        this.viewPager = viewPager;
        // The first tick fires after 4000 ms and then repeats every 4000 ms. Auto-advance stops
        // once currentPage reaches 2, the last page.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With size 3, the ticks move currentPage from 0 to 1 to 2 and then post nothing
                // more. The reset to 0 only runs when currentPage equals size before reaching 2,
                // as with a size of 0 or 1.
                if (currentPage != 2) {
                    handler.sendEmptyMessage(STATE1);
                    if (currentPage != size) {
                        currentPage++;
                    } else {
                        currentPage = 0;
                    }

                }
            }
        }, 4000, 4000);
    }
}
