/*
 * Bottom sheet for picking a location inside the area held in Constants.areaCode. It first lists
 * the area's counties, then the locations in a chosen county. Requests go through
 * ZtLocationDialogModel with flag 3 for counties and flag 4 for locations. onComplete refills the
 * shared datas list for whichever flag answered. isCanClieck blocks item taps after a county is
 * opened, and any reply, error or failure sets it back. An item with an empty id is opened as a
 * county; an item with an id is the final choice, passed to onSelectListener before the dialog
 * closes.
 */
package com.solbedor.mycounty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.ZtAddressAdapter;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.Country;
import com.solbedor.mycounty.bean.ZtBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ScreenUtils;
import com.solbedor.mycounty.view.SpacesItemDecoration;
import com.solbedor.mycounty.view.TitleContainer;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 地区-本地通选择
 */
public class CommonAddressDialog extends Dialog implements HttpListener {
    private onSelectListener onSelectListener;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @NonNull
    private Context context;

    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough to redraw.
     */
    ArrayList<Country.Countryitem> datas = new ArrayList<>();
    private ZtAddressAdapter adapter;
    @BindView(R.id.tab_container)
    TitleContainer tabContainer;
    /**
     * Created in the constructor, so it already exists when onCreate sends the first request.
     */
    private final ZtLocationDialogModel model;
    boolean isCanClieck = false;

    public CommonAddressDialog(@NonNull Context context) {
        super(context, R.style.LocationSelectDialog);
        this.context = context;
        model = new ZtLocationDialogModel(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.item_comon_address_dialog, null);
        AutoUtils.auto(view);
        setContentView(view);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.locationDialogAnimation);//添加动画
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Two thirds of the screen height, truncated. For example, 1920 px gives 1280 px. The
        // attributes only take effect through setAttributes on the next line.
        attributes.height = (ScreenUtils.getScreenHeight(context) * 2) / 3;
        window.setAttributes(attributes);
        // Touches outside the sheet do not close it; the close icon and dismiss calls in this
        // class still do.
        setCanceledOnTouchOutside(false);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(manager);
        rlv.addItemDecoration(new SpacesItemDecoration(30));
        adapter = new ZtAddressAdapter(datas, context);
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a county tap clears isCanClieck, so tab taps and their reloads never block
                // the list.
                if (isCanClieck) {
                    Country.Countryitem item = datas.get(position);
                    // An empty id marks a county. It loads that county's locations by countyCode
                    // under flag 4 and adds a tab that stores the item, which the tab listener
                    // reads back later.
                    if (TextUtils.isEmpty(item.getId())) {
                        model.getZtAddress(item.getCountyCode(), CommonAddressDialog.this, 4);
                        tabContainer.addNext(item.getTitle(), item);
                        isCanClieck = false;
                    } else {
                        // A final pick relabels the last tab instead of adding one, then reports
                        // the item and closes.
                        tabContainer.changeLastTab(item.getTitle(), item);
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(item);
                        }
                        dismiss();
                    }
                }
            }
        });
        // Tabs are reset before the first request, so the county list is tied to tab 0.
        tabContainer.initItem();
        model.getCountry(Constants.areaCode, this, 3);
        tvTitle.setText(Constants.areaName);

        tabContainer.setOnSelectListener(new TitleContainer.onSelectListener() {
            @Override
            public void onSelect(int position, Object parentBean, Object tabBean, boolean isLastTab) {
                // Tab 0 reloads the county list. Any other tab reloads locations for the county
                // stored as that tab's tabBean, so that tabBean must be a non-null Countryitem.
                Country.Countryitem dataEntity = (Country.Countryitem) tabBean;
                if (position == 0) {
                    model.getCountry(Constants.areaCode, CommonAddressDialog.this, 3);
                } else {
                    model.getZtAddress(dataEntity.getCountyCode(), CommonAddressDialog.this, 4);
                }
            }
        });

    }


    //选择服务类型(服务区域-本地通)
    public void setOnSelectListener(CommonAddressDialog.onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();

    }

    /**
     * The request's message is shown by HttpManager; clicks come back so a county can be tapped again.
     */
    @Override
    public void onError(Basebean basebean, int flag) {
        isCanClieck = true;
    }

    @Override
    public void onComplete(Basebean basebean, int flag) {
        // This is set before the switch, so any reply, even one with an unhandled flag, turns taps
        // back on.
        isCanClieck = true;
        switch (flag) {
            case 3:
                // Flag 3 carries a Country and flag 4 a ZtBean. Both yield Countryitem lists, so
                // one adapter can show either level.
                Country country = (Country) basebean.getData();
                ArrayList<Country.Countryitem> list = country.getCountyList();
                datas.clear();
                datas.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            case 4:
                ZtBean ztBean = (ZtBean) basebean.getData();
                ArrayList<Country.Countryitem> ztList = ztBean.getList();
                datas.clear();
                datas.addAll(ztList);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(int flag) {
        // Like onError, a failed request turns taps back on so the user can retry by tapping
        // again.
        isCanClieck = true;
    }

    /**
     * Callback for the final choice; it receives the tapped item that has a non-empty id.
     */
    public interface onSelectListener {

        void onSelect(Country.Countryitem item);
    }
}
