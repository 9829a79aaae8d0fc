/*
 * Lists the channels returned for a bank product code and hands the one the user picks back to the
 * caller. initData reads the "bankProCode" extra and, if it is present, requests guarantees with
 * the current token. onComplete appends the channels from the CodeBean to the shared list and
 * refreshes the adapter. A tap returns the channel's name and code under "name" and "code" with
 * result code 0, then closes the screen.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.SeleltBankAdatper;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.CodeBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.SigningbankModel;
import com.solbedor.mycounty.utils.Constants;

import java.util.ArrayList;

public class SigningbankActivity extends BaseActivity implements HttpListener{
    @BindView(R.id.listview_item)
    ListView listviewItem;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
  SeleltBankAdatper seleltBankAdatper;
   /**
    * Shared by the adapter and the click handler, so list-view positions index straight into it;
    * it holds CodeBean.ChannelsBean items.
    */
   private ArrayList list=new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_signingbank);
        ButterKnife.bind(this);//绑定控件与xml
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();

        seleltBankAdatper=new SeleltBankAdatper(list,this);
        listviewItem.setAdapter(seleltBankAdatper);

    }

    @Override
    public void initData() {
        super.initData();
        String bankProCode= getIntent().getStringExtra("bankProCode");

        SigningbankModel signingbankModel=new SigningbankModel(this);
        // With no code extra, no request is made and the list stays empty.
        if (bankProCode!=null){
            signingbankModel.getGuarantees(Constants.token,bankProCode,this,0);
        }


        listviewItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CodeBean.ChannelsBean channelsBean= (CodeBean.ChannelsBean) list.get(position);
                Intent intent=new Intent();
                intent.putExtra("name",channelsBean.getName());
                intent.putExtra("code",channelsBean.getCode());
                // Result code 0 has the same value as Activity.RESULT_CANCELED, so a caller that
                // checks for RESULT_OK will not see this pick.
                setResult(0,intent);
                finish();
            }
        });
    }



    @Override
    public void onError(Basebean data, int what) {

    }

    @Override
    public void onComplete(Basebean data, int what) {
        // Only request code 0 is handled, and a null payload leaves the list unchanged.
        if (what==0){
            if (data.getData()!=null){
                CodeBean codeBean= (CodeBean) data.getData();
                // Channels are appended rather than replaced, so a second response would add its
                // channels after the first.
                list.addAll(codeBean.getChannels());
                seleltBankAdatper.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onFail(int what) {

    }
}
