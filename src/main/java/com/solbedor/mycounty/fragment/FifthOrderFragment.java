/*
 * Shows a paged order list with pull-to-refresh and load-more, plus per-row actions: pick number,
 * cancel, confirm receipt and a new-customer check before payment. Every request goes through
 * FirstOrderModel with an integer tag, and onComplete dispatches each response by that tag.
 * onCreateView calls autoRefresh, which runs onRefresh and loads the first page. The list behind
 * the adapter, the page counters, listNo and selectOrder are shared between the listeners and
 * onComplete. A successful cancel or receipt confirmation triggers a fresh refresh.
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

public class FifthOrderFragment extends Fragment implements HttpListener, ItemClickListener {
    View view;
    SmartRefreshLayout smartRefreshLayout;

    ListView listview_item;
    ItemAdatper itemAdatper;
    /**
     * Each page asks for 10 orders. Maxpage is updated from every page response's totalPage. With
     * a totalPage of 3, load-more fetches pages 2 and 3, and further pulls only close the footer.
     */
    Integer pageSize = 10;
    Integer currentPage = 1;
    Integer Maxpage = 1;
    /**
     * Counts the refreshes. A page request carries minus this as its code, so a page asked for
     * before the latest refresh is dropped when it comes back.
     */
    int listNo = 0;
    FirstOrderModel firstOrderModel;
    ArrayList list = new ArrayList();
    RefreshListener refreshListener;
    /**
     * Order saved by confirmIsnew and read when the position 4 response arrives.
     */
    OrderBean.TradeContractListVOBean selectOrder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fifthment, container, false);
        AutoUtils.auto(view);
        initview();
        // initview has to register the refresh listener first, because autoRefresh fires
        // onRefresh, which sends the first page request.
        smartRefreshLayout.autoRefresh();
        return view;
    }


    /**
     * Lets outside callers rerun the same refresh path, which starts over at page 1.
     */
    public void Refresh(){
        smartRefreshLayout.autoRefresh();
    }

    private void initview() {
        firstOrderModel = new FirstOrderModel(getContext());
        listview_item = view.findViewById(R.id.listview_item);
        ImageView empty = view.findViewById(R.id.empty);
         listview_item.setEmptyView(empty);

        smartRefreshLayout = view.findViewById(R.id.refrefresh);

        itemAdatper = new ItemAdatper(list, getContext());
        listview_item.setAdapter(itemAdatper);
        itemAdatper.setItemClickListener(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset and listNo bumped before the request goes out. For example,
                // listNo goes from 2 to 3, so a page still in flight with tag -2 is ignored when
                // it returns.
                currentPage = 1;
                listNo++;
                list.clear();
                itemAdatper.notifyDataSetChanged();
                initData();
                listview_item.setSelection(0);
                // The header closes after 1000 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once currentPage reaches Maxpage, a pull only closes the footer and sends no
                // request.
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
                // The row position indexes list directly, so rows and list entries must stay in
                // the same order.
                OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(i);
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id", String.valueOf(orderBean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // The first request follows a refresh, so listNo is at least 1 and the tag is -1 or lower.
        // It therefore never collides with tags 1 to 4.
        firstOrderModel.getContractList(Constants.token, "1", pageSize, currentPage, "23", this, -listNo);
    }
    public void setRefreshListener(RefreshListener refreshListener){
        this.refreshListener=refreshListener;
    }
    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // Position tags: minus listNo is an order page, 1 is a pick number, 2 is cancel, 3 is
        // confirm receipt, and 4 is the new-customer check.
        switch (position) {
            default:
                // Any tag outside 1 to 4 lands here, and only the tag of the current refresh is
                // used.
                if (position != -listNo) break;
                OrderBean orderBean = (OrderBean) basebean.getData();
                // A page appends to the list, because a refresh clears it before the request is
                // sent.
                Maxpage = orderBean.getTotalPage();
                // Maxpage is set even when the page's order list is null.
                if (orderBean.getTradeContractListVO() != null) {
                    list.addAll(orderBean.getTradeContractListVO());
                    itemAdatper.notifyDataSetChanged();
                }
                break;
            case 1:
                PickNoBean picknumBean = (PickNoBean) basebean.getData();
                if (picknumBean != null) {
                    PickupDialog pickupDialog = new PickupDialog(getContext(),
                            picknumBean.getQRCodePath(),
                            picknumBean.getPickNo(),
                            picknumBean.getContratNo(),
                            picknumBean.getButtleName(),
                            picknumBean.getDetailAddress(),
                            picknumBean.getContactsPhone());
                    pickupDialog.show();
                }
                break;
            case 2:
                smartRefreshLayout.autoRefresh();
                break;
            case 3:
                smartRefreshLayout.autoRefresh();
                break;
            case 4:
                IsNewBean isNewBean = (IsNewBean) basebean.getData();
                // Only "1" opens payment and "0" shows the new-customer notice. Any other value
                // does nothing.
                if (isNewBean.getIsNew().equals("1")) {
                    // The order saved earlier by confirmIsnew.
                    Intent intent = new Intent(getContext(), PayOrderActivity.class);
                    intent.putExtra("orderNo", selectOrder.getContractNo());
                    intent.putExtra("pay_type", "1001");
                    // The total price is divided by 100.0 and sent as text, so 1250 becomes
                    // "12.5".
                    intent.putExtra("total_money", "" + selectOrder.getTotalPrice() / 100.0);
                    // A distribute mode that is not numeric makes Integer.parseInt throw
                    // NumberFormatException.
                    intent.putExtra("receive_type", Integer.parseInt(selectOrder.getDistributeMode()));
                    startActivity(intent);
                } else if (isNewBean.getIsNew().equals("0")) {
                    ToastUtil.showCenter(getContext(), "此商品为新客专享商品，只限新客购买");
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
        OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(postion);
        // Asks for the row's pick number by contract number. The tag 1 response opens a
        // PickupDialog when the data is present.
        firstOrderModel.getPickNo(Constants.token, orderBean.getContractNo(), this, 1);
    }

    @Override
    public void Cancle(int postion) {
        // The row is looked up in list only when the sure button is pressed. A successful close
        // comes back as tag 2 and refreshes the whole list.
        MessageDialog messageDialog = new MessageDialog.Builder().setMessage("确定取消订单吗?").setSureListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(postion);
                firstOrderModel.closeContract(Constants.token, orderBean.getId(), FifthOrderFragment.this, 2);
                dialog.dismiss();
            }
        }).creeateMessageDialog(getActivity());
        messageDialog.show();
    }

    @Override
    public void confirm(int postion) {
        // Same confirmation flow as Cancle. Success comes back as tag 3 and refreshes the list.
        MessageDialog messageDialog = new MessageDialog.Builder().setMessage("确认收货?").setSureListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(postion);
                firstOrderModel.confirmInspectGoods(Constants.token, orderBean.getId(), FifthOrderFragment.this, 3);
                dialog.dismiss();
            }
        }).creeateMessageDialog(getActivity());
        messageDialog.show();
    }

    @Override
    public void confirmIsnew(int postion) {
        // Stores the row's order, because the response carries only the position tag 4.
        selectOrder = (OrderBean.TradeContractListVOBean) list.get(postion);
        // The request carries no order data, so the response handler reads the order from
        // selectOrder.
        firstOrderModel.getisNew(Constants.token, this, 4);
    }
}
