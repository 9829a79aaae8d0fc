/*
 * Bottom sheet for picking a province, then a city, then a county. Each level's list comes from
 * LocationAddressModel asynchronously and arrives in onComplete under flag 3, which replaces the
 * shared list and turns taps back on. Tapping a province or city adds a tab to TitleContainer and
 * requests that item's children. Tapping an item of regionType 3 or more completes selectBean,
 * hands it to the listener and closes. Tapping a tab reloads that level's list. A preselected
 * three-entry list opens straight at the county level.
 */
package com.solbedor.mycounty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.LocationDialogAdapter;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.LocationAddressBean;
import com.solbedor.mycounty.db.SelectBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.LocationAddressModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.ScreenUtils;
import com.solbedor.mycounty.view.TitleContainer;

import java.util.ArrayList;

/**
 * 服务范围-地区-选择
 */
public class AddressDialog extends Dialog implements AdapterView.OnItemClickListener, HttpListener {
    private Context context;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_container)
    TitleContainer tabContainer;
    @BindView(R.id.rlv)
    ListView rlv;
    /**
     * Backs the adapter; it is cleared and refilled in place so the adapter keeps the same list
     * object.
     */
    private ArrayList<LocationAddressBean.LocationAddress> data;
    private LocationDialogAdapter adapter;
    private LocationAddressModel model;
    /**
     * Preselection from the caller. It is used only when it holds exactly three entries, read as
     * province, city and county.
     */
    private ArrayList<LocationAddressBean.LocationAddress> initData;
    /**
     * Collects the choice one level at a time; this object is what onBack receives.
     */
    private SelectBean selectBean;
    /**
     * Taps on list items are ignored while this is false. It becomes false when a request is sent
     * and true only in onComplete.
     */
    boolean isCanClieck = false;
    private OnSelectBackListener OnBacklistener;

    public AddressDialog(@NonNull Context context, ArrayList<LocationAddressBean.LocationAddress> data) {
        super(context, R.style.LocationSelectDialog);
        this.context = context;
        this.initData = data;
        selectBean = new SelectBean();
        // Only a full three-level preselection seeds selectBean. Any other size leaves it empty,
        // so later taps fill it from scratch.
        if (data != null && data.size() == 3) {
            selectBean.setProvince(data.get(0));
            selectBean.setCity(data.get(1));
            selectBean.setCounty(data.get(2));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.item_location_common_dialog, null);
        AutoUtils.auto(view);
        setContentView(view);
        // Binding must follow setContentView, because the @BindView ids are looked up in the
        // dialog's content.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.locationDialogAnimation);//添加动画
        // Height is two thirds of the screen height with integer division. For example, a 1920 px
        // screen gives 1280 px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight(context) * 2) / 3);
        model = new LocationAddressModel(context);
        data = new ArrayList<>();
        adapter = new LocationDialogAdapter(data, context);
        rlv.setAdapter(adapter);
        rlv.setOnItemClickListener(this);

        // If the preselected county has a code, all three names show as tabs and the list loads
        // level 3 under the city's code, which is initData.get(1). Otherwise a single tab opens
        // and the root list loads with parent code "1" at level "1".
        if (initData != null && initData.size() == 3 && !TextUtils.isEmpty(initData.get(2).getCode())) {
            tabContainer.initItem(initData);
            model.getLocationAddress(initData.get(initData.size() - 2).getCode(), "3", this, 3);
        } else {
            tabContainer.initItem();
            model.getLocationAddress("1", "1", this, 3);
        }
        tabContainer.setOnSelectListener(new TitleContainer.onSelectListener() {
            @Override
            public void onSelect(int position, Object parentBean, Object tabBean,boolean isLastTab) {
                // Tabs with no tabBean trigger no request. Otherwise the level asked for is position +
                // 1, listing the children of the parentBean item.
                if (tabBean != null) {
                    LocationAddressBean.LocationAddress parentAddress = (LocationAddressBean.LocationAddress) parentBean;
                    if(isLastTab){
                        model.getLocationAddress(parentAddress.getCode(), String.valueOf(position + 1), AddressDialog.this, 3);
                    }else {
                        // A null parentBean (the first tab) falls back to the root parent code "1".
                        // The isLastTab branch above expects a non-null parentBean.
                        model.getLocationAddress(parentAddress == null ? "1" : parentAddress.getCode(), String.valueOf(position + 1), AddressDialog.this, 3);

                    }
                    // Blocks item taps until onComplete has refilled the list for the chosen tab.
                    isCanClieck = false;
                }
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A tap before the list has loaded would index a list that belongs to the previous level.
        if (isCanClieck) {
            LocationAddressBean.LocationAddress locationAddress = data.get(i);
            // regionType picks the level: 1 sets the province and 2 the city. With 3 or more it
            // sets the county, ends the selection and returns. Any other value sets nothing but
            // still goes on to add a tab and request the next level.
            if (locationAddress.getRegionType() == 1) {
                selectBean.setProvince(locationAddress);
            } else if (locationAddress.getRegionType() == 2) {
                selectBean.setCity(locationAddress);
            }else  if(locationAddress.getRegionType()>=3){
                selectBean.setCounty(locationAddress);
                if (OnBacklistener != null) {
                    OnBacklistener.onBack(selectBean);
                }
                dismiss();
                return;
            }
            // For a province or city, add a tab named after it and request its children one level
            // deeper. For example, a city with regionType 2 requests level "3" with its own code.
            tabContainer.addNext(locationAddress.getRegionName(), locationAddress);
            model.getLocationAddress(locationAddress.getCode(), String.valueOf(locationAddress.getRegionType() + 1), this, 3);
            isCanClieck = false;
        }
    }

    @Override
    public void onError(Basebean basebean, int flag) {

    }

    @Override
    public void onComplete(Basebean basebean, int flag) {
        ArrayList<LocationAddressBean.LocationAddress> list;
        // Only flag 3 is handled, and every request in this class uses it. The payload is cast to
        // LocationAddressBean.
        switch (flag) {
            case 3:
                LocationAddressBean locationAddressBean = (LocationAddressBean) basebean.getData();
                list = locationAddressBean.getRegionList();
                // The whole list is replaced, so the rows always belong to the most recently
                // answered request.
                data.clear();
                data.addAll(list);
                adapter.notifyDataSetChanged();
                isCanClieck = true;
                break;
        }
    }

    @Override
    public void onFail(int flag) {

    }

    /**
     * The listener is only called when a county-level item is tapped.
     */
    public void setOnSelectBackListener(OnSelectBackListener listener) {
        this.OnBacklistener = listener;

    }

    public interface OnSelectBackListener {
        void onBack(SelectBean selectBean);
    }
}
