/*
 * Lists orders in a pull-to-refresh list, one page at a time, for the fixed filter values passed
 * in initData, and runs the per-order actions: showing a pickup code, cancelling, confirming
 * receipt and starting payment. Pull-down and load-more both go through initData to
 * FirstOrderModel, and every reply comes back to onComplete on this same object, so list,
 * currentPage, Maxpage and listNo are shared between the listeners and the reply handler. The item
 * buttons reach this class through ItemClickListener with an index into list; each action's reply
 * either opens a dialog or screen, or starts a fresh refresh.
 */
package com.solbedor.mycounty.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.OrderDetailActivity;
import com.solbedor.mycounty.activity.PayOrderActivity;
import com.solbedor.mycounty.adapter.ItemAdatper;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.IsNewBean;
import com.solbedor.mycounty.bean.OrderBean;
import com.solbedor.mycounty.bean.PickNoBean;
import com.solbedor.mycounty.dialog.MessageDialog;
import com.solbedor.mycounty.dialog.PickupDialog;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.interfaces.ItemClickListener;
import com.solbedor.mycounty.interfaces.RefreshListener;
import com.solbedor.mycounty.model.FirstOrderModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Shows one page of orders at a time and handles every request's result itself. The last int
 * passed to each model call (minus listNo for a page, 1 to 4) comes back as position in
 * onComplete and picks the branch there.
 */
public class FourthOrderFragment extends Fragment implements HttpListener,ItemClickListener {

    View view;
    ListView listview_item;
    ItemAdatper itemAdatper;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows asked for in each page request, the same for the first page and every load-more.
     */
    Integer pageSize=10;
    RefreshListener refreshListener;
    /**
     * Page last asked for, counted from 1; a refresh sets it back to 1 and load-more raises it by
     * one.
     */
    Integer currentPage=1;
    /**
     * Total pages from the latest page reply. It starts at 1, so load-more does nothing until the
     * first reply sets it; with 3 pages, later pulls ask for pages 2 and 3 and then stop.
     */
    Integer Maxpage=1;
    /**
     * Counts the refreshes. A page request carries minus this as its code, so a page asked for
     * before the latest refresh is dropped when it comes back.
     */
    int listNo = 0;
    /**
     * Raw list of OrderBean.TradeContractListVOBean rows shared with the adapter; every click
     * handler casts its index into it, so it must hold only those rows.
     */
    ArrayList list=new ArrayList();
    FirstOrderModel firstOrderModel;
    /**
     * Index of the row whose pay button was pressed, kept until the new-customer check with code 4
     * comes back.
     */
    int Selectpostion=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_fourth_order,container,false);
        AutoUtils.auto(view);
        initview();
        // autoRefresh runs onRefresh, the only place that bumps listNo, so the first page request
        // already has a negative code.
        smartRefreshLayout.autoRefresh();
        return view;
    }

    public void Refresh(){
        smartRefreshLayout.autoRefresh();
    }

    private void initview() {
        firstOrderModel=new FirstOrderModel(getContext());
        listview_item=view.findViewById(R.id.listview_item);
        ImageView empty=view.findViewById(R.id.empty);
        listview_item.setEmptyView(empty);
        smartRefreshLayout=view.findViewById(R.id.refrefresh);

        itemAdatper=new ItemAdatper(list,getContext());
        listview_item.setAdapter(itemAdatper);
        itemAdatper.setItemClickListener(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage=1;
                // Bumping before the request tags this page with the new value; after two
                // refreshes listNo is 2, so a late reply tagged -1 is ignored.
                listNo++;
                // Clearing here rather than when the reply arrives keeps rows from an earlier
                // refresh out of the new list; the empty view shows until data comes.
                list.clear();
                itemAdatper.notifyDataSetChanged();
                initData();
                listview_item.setSelection(0);
                // Ends the spinner after a fixed delay, whether or not the reply has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When the last page is already loaded, no request is sent and the spinner just
                // ends.
                if (currentPage < Maxpage) {
                    currentPage++;
                    initData();
                }
                refreshlayout.finishLoadmore(1000);
            }
        });

        listview_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderBean.TradeContractListVOBean  orderBean= (OrderBean.TradeContractListVOBean) list.get(i);
                Intent intent=new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id",String.valueOf(orderBean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Reads currentPage and pageSize at call time. Tag minus listNo routes the reply to the
        // list branch.
        firstOrderModel.getContractList(Constants.token,"1",pageSize,currentPage,"22",this,-listNo);
    }
    public void setRefreshListener(RefreshListener refreshListener){
        this.refreshListener=refreshListener;
    }
    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        switch (position){

            default:
                // Page replies carry negative codes; listNo is at least 1 whenever a page is asked
                // for, so these codes never clash with 1 to 4.
                if (position != -listNo) break;
                OrderBean orderBean= (OrderBean) basebean.getData();
                // Read from every page reply, so a smaller total stops load-more at once.
                Maxpage=orderBean.getTotalPage();

                if (orderBean.getTradeContractListVO() != null) {
                    // Appends; for page 1 the refresh handler has already emptied the list.
                    list.addAll(orderBean.getTradeContractListVO());
                    itemAdatper.notifyDataSetChanged();
                }
                break;
            case 1:
                PickNoBean picknumBean= (PickNoBean) basebean.getData();
                if (picknumBean != null) {
                    PickupDialog pickupDialog=new PickupDialog(getContext(),picknumBean.getQRCodePath(),picknumBean.getPickNo(),picknumBean.getContratNo(),picknumBean.getButtleName(),picknumBean.getDetailAddress(),picknumBean.getContactsPhone());
                    pickupDialog.show();
                }
                break;
            case 2:
                // Reloads from page 1 after a successful cancel, which also drops any page reply
                // still pending.
                smartRefreshLayout.autoRefresh();
                break;
            case 3:
                smartRefreshLayout.autoRefresh();
                break;
            case 4:
                IsNewBean isNewBean= (IsNewBean) basebean.getData();
                // A value other than "1" or "0" does nothing.
                if (isNewBean.getIsNew().equals("1")) {
                    OrderBean.TradeContractListVOBean selectOrder= (OrderBean.TradeContractListVOBean) list.get(Selectpostion);
                    Intent intent=new Intent(getContext(), PayOrderActivity.class);
                    intent.putExtra("orderNo",selectOrder.getContractNo());
                    intent.putExtra("pay_type","1001");
                    // Price is divided by 100.0 and sent as text, e.g. 2599 becomes "25.99".
                    intent.putExtra("total_money",""+selectOrder.getTotalPrice()/100.0);
                    // parseInt throws NumberFormatException if the distribute mode is not a whole
                    // number.
                    intent.putExtra("receive_type",Integer.parseInt(selectOrder.getDistributeMode()));
                    startActivity(intent);
                }else if (isNewBean.getIsNew().equals("0")) {
                    ToastUtil.showCenter(getContext(),"此商品为新客专享商品，只限新客购买");
                }
                break;
        }
    }

    @Override
    public void onFail(int position) {
        // A failed load-more steps the page back, so the next pull asks for that page again.
        if (position == -listNo && currentPage > 1) currentPage--;
    }

    @Override
    public void SetClick(int postion) {
        OrderBean.TradeContractListVOBean  orderBean= (OrderBean.TradeContractListVOBean) list.get(postion);
        // Code 1 sends the reply to the pickup-dialog branch.
        firstOrderModel.getPickNo(Constants.token,orderBean.getContractNo(),FourthOrderFragment.this,1);
    }

    @Override
    public void Cancle(int postion) {
        MessageDialog messageDialog=new MessageDialog.Builder().setMessage("确定取消订单吗?").setSureListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderBean.TradeContractListVOBean  orderBean= (OrderBean.TradeContractListVOBean) list.get(postion);
                // Sent only after the user confirms; code 2 makes its reply reload the list.
                firstOrderModel.closeContract(Constants.token,orderBean.getId(),FourthOrderFragment.this,2);
                dialog.dismiss();
            }
        }).creeateMessageDialog(getActivity());
        messageDialog.show();
    }

    @Override
    public void confirm(int postion) {
        MessageDialog messageDialog=new MessageDialog.Builder().setMessage("确认收货?").setSureListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderBean.TradeContractListVOBean  orderBean= (OrderBean.TradeContractListVOBean) list.get(postion);
                // Code 3 makes the reply reload the list, as for a cancel.
                firstOrderModel.confirmInspectGoods(Constants.token,orderBean.getId(),FourthOrderFragment.this,3);
                dialog.dismiss();
            }
        }).creeateMessageDialog(getActivity());
        messageDialog.show();
    }

    @Override
    public void confirmIsnew(int postion){
        // Stored before the request, because the code-4 reply carries no row index.
        Selectpostion=postion;
        firstOrderModel.getisNew(Constants.token,FourthOrderFragment.this,4);

    }

}
