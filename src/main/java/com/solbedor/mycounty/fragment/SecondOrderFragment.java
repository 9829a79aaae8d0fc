/*
 * Shows a paged list of trade contracts in a pull-to-refresh ListView and handles the buttons on
 * each row. Pull-to-refresh and load-more both call initData, which asks FirstOrderModel for one
 * page. The reply comes back through onComplete, with the request code passed as position. List
 * requests use negative codes and row actions use codes 1 to 4. The list ArrayList is shared with
 * ItemAdatper, so it is changed in place and the adapter is notified. Replies to close and
 * confirm-receipt requests reload the whole list.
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
 * This instance is both the HTTP callback and the row-button callback for its adapter, so every
 * reply and every button press reaches it.
 */
public class SecondOrderFragment extends Fragment implements HttpListener,ItemClickListener {
    View view;
    ListView listview_item;
    SmartRefreshLayout smartRefreshLayout;
    ItemAdatper itemAdatper;
    FirstOrderModel firstOrderModel;
    RefreshListener refreshListener;
    /**
     * Rows asked for per request. Maxpage is replaced by the server's total page count on each
     * accepted list reply, so only page 1 can load until the first reply arrives.
     */
    Integer pageSize = 10;
    Integer currentPage = 1;
    Integer Maxpage = 1;
    /**
     * Counts the refreshes. A page request carries minus this as its code, so a page asked for
     * before the latest refresh is dropped when it comes back.
     */
    int listNo = 0;
    /**
     * Shared by reference with ItemAdatper. The refresh and list-reply paths change it and then
     * notify the adapter, and every row callback reads it by position.
     */
    ArrayList list = new ArrayList();
    /**
     * Order chosen for the new-customer check, kept until the case 4 reply reads its contract
     * number, price and distribution mode.
     */
    OrderBean.TradeContractListVOBean selectOrder;
    /**
     * Lets a host force a reload. autoRefresh fires the refresh listener set in initview, so
     * smartRefreshLayout must already be set by onCreateView.
     */
    public void Refresh() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_second_order, container, false);
        AutoUtils.auto(view);
        // initview must come first because it creates firstOrderModel and installs the listeners
        // that autoRefresh then fires for the first page.
        initview();
        smartRefreshLayout.autoRefresh();
        return view;
    }

    private void initview() {
        firstOrderModel = new FirstOrderModel(getContext());
        listview_item = view.findViewById(R.id.listview_item);
        ImageView empty = view.findViewById(R.id.empty);
        listview_item.setEmptyView(empty);
        smartRefreshLayout = view.findViewById(R.id.refrefresh);
        itemAdatper = new ItemAdatper(list,getContext());
        listview_item.setAdapter(itemAdatper);
        itemAdatper.setItemClickListener(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // These steps run in this order so the request built by initData carries page 1
                // and the new code. Clearing the list before the reply keeps old rows from mixing
                // with the new page 1.
                currentPage = 1;
                listNo++;
                list.clear();
                itemAdatper.notifyDataSetChanged();
                initData();
                listview_item.setSelection(0);
                // Closes the spinner after a fixed 1000 ms delay, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With Maxpage 3 and currentPage 3, no request is sent and only the footer is
                // closed. With currentPage 2, it moves to 3 and that page's rows are appended in
                // onComplete.
                if (currentPage < Maxpage) {
                    currentPage += 1;
                    initData();
                }
                refreshlayout.finishLoadmore(1000);
            }
        });
        listview_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderBean.TradeContractListVOBean orderBean=(OrderBean.TradeContractListVOBean)list.get(i);
                Intent intent=new Intent(getActivity(),OrderDetailActivity.class);
                // The detail screen gets the contract id as a String extra.
                intent.putExtra("id",String.valueOf(orderBean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // -listNo is read when the request is sent, so any refresh after this call makes the reply
        // stale.
        firstOrderModel.getContractList(Constants.token, "1", pageSize, currentPage, "20", this,-listNo);
    }
    public void setRefreshListener(RefreshListener refreshListener){
        this.refreshListener=refreshListener;
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    /**
     * The position is the request code from the call: minus listNo list page, 1 pick-up number,
     * 2 close contract, 3 confirm goods, 4 new-customer check.
     */
    @Override
    public void onComplete(Basebean basebean, int position) {
        // List replies have negative codes and fall to default. listNo is at least 1 before the
        // first request, so these codes never clash with action codes 1 to 4.
        switch (position){
            default:
                // Drops a page from before the latest refresh. For example, with listNo 2 a reply
                // coded -2 is kept and a late reply coded -1 is ignored.
                if (position != -listNo) break;
                OrderBean orderBean=(OrderBean)basebean.getData();
                // The server's total pages bound load-more. Rows are appended, so page 2 follows
                // page 1 in the list.
                Maxpage=orderBean.getTotalPage();
                if(orderBean.getTradeContractListVO()!=null) {
                    list.addAll(orderBean.getTradeContractListVO());
                    itemAdatper.notifyDataSetChanged();
                }
                break;
            case 1:
                PickNoBean picknumBean=(PickNoBean)basebean.getData();
                if(picknumBean!=null){
                    PickupDialog pickupDialog=new PickupDialog(getContext(),picknumBean.getQRCodePath(),picknumBean.getPickNo(),picknumBean.getContratNo()
                    ,picknumBean.getButtleName(),picknumBean.getDetailAddress(),picknumBean.getContactsPhone());
                    pickupDialog.show();
                }
                break;
            case 2:
                // After a close or confirm-receipt reply, the list reloads from page 1 instead of
                // updating the changed row.
                smartRefreshLayout.autoRefresh();
                break;
            case 3:
                smartRefreshLayout.autoRefresh();
                break;
            case 4:
                IsNewBean isNewBean=(IsNewBean)basebean.getData();
                if(isNewBean.getIsNew().equals("1")){
                    //1 可购买，进入支付；0 提示仅限新客购买
                    Intent intent=new Intent(getContext(), PayOrderActivity.class);
                    intent.putExtra("orderNo",selectOrder.getContractNo());
                    intent.putExtra("pay_type","1001");
                    // Dividing by 100.00 gives a double, so a price of 1250 becomes the string
                    // 12.5.
                    intent.putExtra("total_money",""+selectOrder.getTotalPrice()/100.00);
                    // The distribution mode arrives as a string. parseInt throws
                    // NumberFormatException if it is not a whole number.
                    intent.putExtra("receive_type",Integer.parseInt(selectOrder.getDistributeMode()));
                    startActivity(intent);
                }else if(isNewBean.getIsNew().equals("0")){
                    ToastUtil.showCenter(getContext(),"此商品为新客专享商品，只限新客购买");
                }
                break;
        }
    }

    /**
     * Only the current list request is rolled back. Failures of stale list requests and of action
     * codes 1 to 4 change nothing, and the page never drops below 1.
     */
    @Override
    public void onFail(int position) {
        // A failed load-more steps the page back, so the next pull asks for that page again.
        if (position == -listNo && currentPage > 1) currentPage--;
    }

    @Override
    public void SetClick(int postion) {
        // Asks for the tapped row's pick-up number. The code 1 reply opens PickupDialog with the
        // QR code path, pick-up number and address details.
        OrderBean.TradeContractListVOBean orderBean=(OrderBean.TradeContractListVOBean)list.get(postion);
        firstOrderModel.getPickNo(Constants.token,orderBean.getContractNo(),this,1);

    }

    @Override
    public void Cancle(final int postion) {
        // The close request is sent only when the user presses the confirm button. The row is then
        // read from the list using the position captured when the dialog opened.
        MessageDialog messageDialog = new MessageDialog.Builder().setMessage("确定取消订单吗?")
                .setSureListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OrderBean.TradeContractListVOBean orderBean=(OrderBean.TradeContractListVOBean)list.get(postion);
                        firstOrderModel.closeContract(Constants.token,orderBean.getId(),SecondOrderFragment.this,2);
                        dialog.dismiss();
                    }
                }).creeateMessageDialog(getActivity());
        messageDialog.show();
    }

    @Override
    public void confirm(final int postion) {
        // Same confirm-then-request flow as Cancle, but it sends code 3, and that reply reloads
        // the list.
        MessageDialog messageDialog = new MessageDialog.Builder().setMessage("确认收货?")
                .setSureListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OrderBean.TradeContractListVOBean orderBean=(OrderBean.TradeContractListVOBean)list.get(postion);
                        firstOrderModel.confirmInspectGoods(Constants.token,orderBean.getId(),SecondOrderFragment.this,3);
                        dialog.dismiss();
                    }
                }).creeateMessageDialog(getActivity());
        messageDialog.show();
    }

    @Override
    public void confirmIsnew(int postion) {
        // The row is stored before the request because the case 4 reply carries only the
        // new-customer flag, not which order it was for.
        selectOrder=(OrderBean.TradeContractListVOBean)list.get(postion);
        firstOrderModel.getisNew(Constants.token,this,4);
    }
}
