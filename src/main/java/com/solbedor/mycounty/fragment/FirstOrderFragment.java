/*
 * Shows the user's orders in a paged ListView with pull-to-refresh and load-more, and handles the
 * per-row actions pick-up number, cancel, confirm receipt and new-customer purchase. Every request
 * goes through FirstOrderModel with this fragment as listener, and every reply returns to
 * onComplete, which dispatches on the code passed with the request. The list field is shared by
 * the adapter and all handlers, so a row position is an index into it. initview must run before
 * the first autoRefresh, and setRefreshListener must be called before a cancel or confirm reply
 * arrives, since those paths call the listener without a null check.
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
 * Paged order list. Each network reply comes back to onComplete with the code passed on its
 * request: minus listNo list page, 1 pick-up number, 2 cancel, 3 confirm receipt, 4 new-user
 * check.
 */
public class FirstOrderFragment extends Fragment implements HttpListener, ItemClickListener {

    /**
     * Root of the inflated layout; initview looks up its children from here, so this must be
     * assigned first.
     */
    View view;
    ListView listview_item;
    ItemAdatper itemAdatper;
    //刷新
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * currentPage names the page the next load asks for, and Maxpage is overwritten from each list
     * reply; load-more only requests while currentPage is below Maxpage, so with Maxpage 3 and
     * currentPage 3 no request is sent.
     */
    Integer pageSize = 10;//每页现实条数
    Integer currentPage = 1;//第几页
    Integer Maxpage = 1;//最大页数
    /**
     * Counts the refreshes. A page request carries minus this as its code, so a page asked for
     * before the latest refresh is dropped when it comes back.
     */
    int listNo = 0;
    /**
     * Raw list whose elements are order rows; the adapter reads it directly, so every change must
     * be followed by notifyDataSetChanged.
     */
    ArrayList list = new ArrayList();
    FirstOrderModel firstOrderModel;

    /**
     * Order chosen in confirmIsnew, read back when the code 4 reply arrives.
     */
    OrderBean.TradeContractListVOBean selectOrder;

    /**
     * Stays null until setRefreshListener is called.
     */
    RefreshListener refreshListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_fragment1, container, false);
        AutoUtils.auto(view);
        initview();
        // Triggers the onRefresh handler installed in initview, which loads page 1.
        smartRefreshLayout.autoRefresh();
        return view;
    }

    /**
     * Lets the hosting screen reload this list with the same refresh path as a pull.
     */
    public void Refresh(){
        smartRefreshLayout.autoRefresh();

    }

    private void initview() {
        firstOrderModel = new FirstOrderModel(getContext());

        listview_item = view.findViewById(R.id.listview_item);
        smartRefreshLayout = view.findViewById(R.id.refrefresh);

        ImageView empty = view.findViewById(R.id.empty);
        // The image shows whenever the adapter is empty, including the moment after a refresh
        // clears the list.
        listview_item.setEmptyView(empty);//空布局
        itemAdatper = new ItemAdatper(list, getContext());
        listview_item.setAdapter(itemAdatper);
        itemAdatper.setItemClickListener(this);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset page, raise listNo and clear the list before requesting, so the new page 1
                // is not appended after old rows; for example listNo going from 2 to 3 makes a
                // late reply sent under code -2 be ignored.
                currentPage = 1;
                listNo++;
                list.clear();
                itemAdatper.notifyDataSetChanged();
                initData();
                listview_item.setSelection(0);
                // The spinner is closed after 1000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (currentPage < Maxpage) {
                    currentPage++;
                    initData();
                }
                // Closed even when no request was sent, so the spinner never hangs on the last
                // page.
                refreshlayout.finishLoadmore(1000);
            }
        });

        listview_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(position);
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id", String.valueOf(orderBean.getId()));
                startActivity(intent);
            }
        });

    }

    private void initData() {

        // The reply is handled in onComplete under code minus listNo.
        firstOrderModel.getContractList(Constants.token,"1",pageSize,currentPage,null,this,-listNo);

    }

    public void setRefreshListener(RefreshListener refreshListener){
        this.refreshListener = refreshListener;
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        switch (position){
            default:
                // Only the reply for the latest refresh's code is applied; Maxpage is then taken
                // from it even when its row list is null.
                if (position != -listNo) break;
                OrderBean orderBean = (OrderBean) basebean.getData();
                Maxpage = orderBean.getTotalPage();
                if (orderBean.getTradeContractListVO() != null) {
                    list.addAll(orderBean.getTradeContractListVO());
                    itemAdatper.notifyDataSetChanged();
                }
                break;
            case 1:
                PickNoBean picknumBean = (PickNoBean) basebean.getData();
                // A reply with no pick-up data shows nothing.
                if (picknumBean != null){
                    PickupDialog pickupDialog = new PickupDialog(getContext(),picknumBean.getQRCodePath(),picknumBean.getPickNo(),picknumBean.getContratNo(),picknumBean.getButtleName(),picknumBean.getDetailAddress(),picknumBean.getContactsPhone());
                    pickupDialog.show();
                }

                break;
            case 2:
                // Cancel and confirm replies both reload this list and pass a different number to
                // the refresh listener.
                smartRefreshLayout.autoRefresh();
                refreshListener.refresh(4);
                break;
            case 3:
                smartRefreshLayout.autoRefresh();
                refreshListener.refresh(3);
                break;
            case 4:
                IsNewBean isNewBean = (IsNewBean) basebean.getData();
                // Value "1" opens payment, "0" shows a notice, and any other value does nothing.
                if (isNewBean.getIsNew().equals("1")){
                    //是新用户

                    Intent intent = new Intent(getContext(), PayOrderActivity.class);
                    intent.putExtra("orderNo", selectOrder.getContractNo());
                    intent.putExtra("pay_type", "1001");
                    // Total price is divided by 100.0 and turned to text, so 1250 becomes "12.5".
                    intent.putExtra("total_money", "" + selectOrder.getTotalPrice() / 100.0);
                    // The distribution mode is parsed to an int here, so it must hold digits.
                    intent.putExtra("receive_type", Integer.parseInt(selectOrder.getDistributeMode()));
                    startActivity(intent);

                }else if (isNewBean.getIsNew().equals("0")){
                    ToastUtil.showCenter(getContext(),"此商品为新客专享商品，只限新客购买");
                }


                break;
        }

    }

    /**
     * Failures of stale list requests are ignored, and the page never drops below 1, so a failed
     * first load changes nothing.
     */
    @Override
    public void onFail(int position) {
        // A failed load-more steps the page back, so the next pull asks for that page again.
        if (position == -listNo && currentPage > 1) currentPage--;
    }

    @Override
    public void SetClick(int postion) {
        // The pick-up number for this row's contract is shown by the code 1 branch of onComplete.
        OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(postion);
        //点击获取取货码
        firstOrderModel.getPickNo(Constants.token,orderBean.getContractNo(),this,1);

    }

    @Override
    public void Cancle(int postion) {
        // The row is looked up only when the user confirms, and closeContract is sent only from
        // the confirm button.
        MessageDialog messageDialog = new MessageDialog.Builder()
                .setMessage("确定取消订单吗?")
                .setSureListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //确定取消
                        OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(postion);

                        firstOrderModel.closeContract(Constants.token, orderBean.getId(), FirstOrderFragment.this, 2);
                        dialog.dismiss();
                    }
                }).creeateMessageDialog(getActivity());
        messageDialog.show();
    }

    @Override
    public void confirm(int postion) {
        MessageDialog messageDialog = new MessageDialog.Builder()
                .setMessage("确认收货?")
                .setSureListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //确认收货
                        OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(postion);
                        firstOrderModel.confirmInspectGoods(Constants.token, orderBean.getId(), FirstOrderFragment.this, 3);
                        // The refresh listener is told 1 as soon as the request is sent, and told
                        // 3 again when the code 3 reply arrives.
                        refreshListener.refresh(1);
                        dialog.dismiss();
                    }
                }).creeateMessageDialog(getActivity());
        messageDialog.show();
    }

    @Override
    public void confirmIsnew(int postion) {
        // Stored before the request because the code 4 reply carries only the new-customer flag; a
        // second tap before that reply replaces the choice.
        selectOrder = (OrderBean.TradeContractListVOBean) list.get(postion);

        firstOrderModel.getisNew(Constants.token,this,4);
    }
}
