/*
 * Shows a paged message list in a RecyclerView inside a SmartRefreshLayout. initView creates the
 * list, hands that same instance to MessageCenterAdapter, and wires pull-to-refresh and load-more
 * to the paging counter. initData then creates the model with this activity as its listener.
 * Refresh resets pageNo to 1 and clears the list, load-more advances pageNo, and both close their
 * indicator at once.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.MessageCenterAdapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.MessageCenterModel;

import java.util.ArrayList;
import java.util.List;

//消息中心
public class MessageCenterActivity extends BaseActivity implements HttpListener {
    private MessageCenterModel messageCenterModel;
    @BindView(R.id.messageCenter_rv)
    RecyclerView messageCenterRv;
    @BindView(R.id.messageCenter_sr)
    SmartRefreshLayout messageCenterSr;
    @BindView(R.id.ll_kong_messageCenter)
    LinearLayout llKongMessageCenter;
    /**
     * Page counter starting at 1. For example, after a refresh and two load-mores it is 3.
     * pageSize stays 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The adapter holds this same list, so it has to be changed in place (clear, add) rather than
     * reassigned, or the adapter keeps showing the old one.
     */
    private List<Basebean> list;
    private MessageCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_messagecenter);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        messageCenterRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageCenterAdapter(list);
        messageCenterRv.setAdapter(adapter);

        messageCenterSr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over from the first page and drops the entries already shown.
                pageNo = 1;
                list.clear();
                refreshlayout.finishRefresh();
            }
        });
        messageCenterSr.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                refreshlayout.finishLoadmore();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        messageCenterModel = new MessageCenterModel(this);
    }


    @Override
    public void onError(Basebean bean, int postion) {

    }

    @Override
    public void onComplete(Basebean response, int postion) {

    }

    @Override
    public void onFail(int postion) {

    }
}
