/*
 * A three-level province, city and district picker shown in a dialog. FirstModel loads each
 * level's list and calls back onComplete, onError or onFail on this dialog. A row tap stores that
 * level's name and code, asks for the next level by that code and moves state forward. A district
 * tap, when a listener is registered, saves all six values to SpUtils, mirrors them into
 * Constants, reports the row and closes. The tabs step back to an earlier level from per-level
 * cached copies, and the adapter and the row taps both read regionListBeanList, so that list must
 * match state.
 */
package com.solbedor.mycounty.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.FirstLocationBean;
import com.solbedor.mycounty.db.LocationBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.FirstModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;
import com.solbedor.mycounty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FirstLocationDialog extends Dialog implements View.OnClickListener, HttpListener {

    private final Context mContext;
    private ListView lvLocation;
    private FirstModel model;

    private ShowDialogAdapter showDialogAdapter;
    private boolean isHasNext = true;
    private List<FirstLocationBean.ListBean> provinceList;
    private List<FirstLocationBean.ListBean> cityList;
    private List<FirstLocationBean.ListBean> districtList;
    private FirstLocationBean.ListBean selectBean;//当前选择的区所选中的地区信息
    private LocationBean bean;

    /**
     * The list the adapter draws and row taps index into; resetData refills it in place, while
     * onComplete swaps in the response list.
     */
    private List<FirstLocationBean.ListBean> regionListBeanList;
    private final int STATE_PROVINCE = 10001;
    private final int STATE_CITY = 10002;
    private final int STATE_DISTRIC = 10003;
    /**
     * Starts at province. A row tap moves it one level forward right after asking for the next
     * list, so onComplete files each response under the level it belongs to.
     */
    private int state = STATE_PROVINCE;
    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvDistrict;
    private View lineProvince;
    private View lineCity;
    private View lineDistrict;
    /**
     * Name and code picked at each level; a later pick at the same level overwrites them, and
     * going back through a tab leaves them as they were.
     */
    private String proName;
    private String proCode;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;


    public FirstLocationDialog(@NonNull Context context) {
        super(context, R.style.LocationSelectDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location_dialog, null);
        AutoUtils.auto(view);
        tvProvince = view.findViewById(R.id.tv_province);
        tvCity = view.findViewById(R.id.tv_city);
        tvDistrict = view.findViewById(R.id.tv_district);

        lineProvince = view.findViewById(R.id.line_province);
        lineCity = view.findViewById(R.id.line_city);
        lineDistrict = view.findViewById(R.id.line_district);
        lvLocation = view.findViewById(R.id.lv_location_dialog);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.locationDialogAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // initView runs first so the lists exist before the adapter reads
        // regionListBeanList.size() and before any callback fills them.
        initView();
        initData();

        // Each tab maps to a level number for changeLoaction: 1 province, 2 city, 3 district.
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLoaction(1);
            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLoaction(2);
            }
        });
        tvDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLoaction(3);
            }
        });
    }

    private void initData() {
        model = new FirstModel(mContext);
        // Asks for the top-level list; its response arrives while state is still province, so it
        // also fills provinceList.
        model.getLoactionList(this, "1", "1");
        showDialogAdapter = new ShowDialogAdapter();
        lvLocation.setAdapter(showDialogAdapter);
        lvLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (state) {
                    case STATE_PROVINCE:
                        if (regionListBeanList != null) {
                            proName = regionListBeanList.get(position).getRegionName();
                            proCode = regionListBeanList.get(position).getCode();
                            lineProvince.setVisibility(View.INVISIBLE);
                            lineCity.setVisibility(View.VISIBLE);
                            lineDistrict.setVisibility(View.INVISIBLE);
                            tvProvince.setText(proName);
                            // loactionNext chooses the next level from state, so state must still
                            // be province here: with state province it sends (proCode, "2").
                            // Moving state first would send "3".
                            loactionNext(proCode);
                            state = STATE_CITY;
                        }
                        break;
                    case STATE_CITY:
                        if (regionListBeanList != null) {
                            cityName = regionListBeanList.get(position).getRegionName();
                            cityCode = regionListBeanList.get(position).getCode();
                            lineProvince.setVisibility(View.INVISIBLE);
                            lineCity.setVisibility(View.INVISIBLE);
                            lineDistrict.setVisibility(View.VISIBLE);
                            tvCity.setText(cityName);
                            // State is still city, so this requests level "3" for cityCode before
                            // state becomes district.
                            loactionNext(cityCode);
                            state = STATE_DISTRIC;
                        }
                        break;
                    case STATE_DISTRIC:
                        if (regionListBeanList != null) {
                            areaName = regionListBeanList.get(position).getRegionName();
                            areaCode = regionListBeanList.get(position).getCode();

                            tvDistrict.setText(areaName);
                            selectBean = regionListBeanList.get(position);
                            // Without a registered listener a district tap only updates the
                            // district tab text; nothing is saved and the dialog stays open.
                            if (OnBacklistener != null) {

                                SpUtils.SaveAddr(mContext, "sp_pro_id", proCode);
                                SpUtils.SaveAddr(mContext, "sp_pro_name", proName);
                                SpUtils.SaveAddr(mContext, "sp_city_id", cityCode);
                                SpUtils.SaveAddr(mContext, "sp_city_name", cityName);
                                SpUtils.SaveAddr(mContext, "sp_area_id", areaCode);
                                SpUtils.SaveAddr(mContext, "sp_area_name", areaName);

                                // Constants are read back from SpUtils, not taken from the local
                                // fields, so they hold whatever SpUtils returns for the keys just
                                // written.
                                Constants.proCode = SpUtils.getAddr(mContext, "sp_pro_id");
                                Constants.proName = SpUtils.getAddr(mContext, "sp_pro_name");
                                Constants.cityCode = SpUtils.getAddr(mContext, "sp_city_id");
                                Constants.cityName = SpUtils.getAddr(mContext, "sp_city_name");
                                Constants.areaCode = SpUtils.getAddr(mContext, "sp_area_id");
                                Constants.areaName = SpUtils.getAddr(mContext, "sp_area_name");
                                OnBacklistener.onBack(selectBean);
                                dismiss();
                            }
                        }
                        break;
                }
            }
        });


    }


    /**
     * Maps the current level to the next level's number: province asks for "2", city for "3". In
     * the district state nothing is sent.
     */
    private void loactionNext(String code) {
        switch (state) {
            case STATE_PROVINCE:
                model.getLoactionList(this, code, "2");
                break;
            case STATE_CITY:
                model.getLoactionList(this, code, "3");
                break;
        }

    }

    private void initView() {
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();
        regionListBeanList = new ArrayList<>();

    }

    /**
     * The dialog-wide click handler does nothing; each tab has its own listener set in onCreate.
     */
    @Override
    public void onClick(View v) {
    }


    /**
     * Tab 1 always returns to provinces and resets all three tab labels. Tabs 2 and 3 work only
     * once state has passed that level; otherwise a centred toast asks for the earlier pick.
     * Example: state city, tab 3 shows the toast asking for a city and state stays city.
     */
    public void changeLoaction(int tab) {
        switch (tab) {
            case 1:
                tvProvince.setText("选择省");
                tvCity.setText("选择市");
                tvDistrict.setText("选择区");
                lineProvince.setVisibility(View.VISIBLE);
                lineCity.setVisibility(View.INVISIBLE);
                lineDistrict.setVisibility(View.INVISIBLE);
                // Refills the list from the cached provinces with no new request.
                resetData(provinceList);
                state = STATE_PROVINCE;
                break;
            case 2:
                Log.d("asdasdasdas", "---" + state);
                if (state == STATE_PROVINCE) {
                    ToastUtil.showCenter(mContext, "请先选择省");
                } else {
                    tvCity.setText("选择市");
                    tvDistrict.setText("选择区");
                    lineProvince.setVisibility(View.INVISIBLE);
                    lineCity.setVisibility(View.VISIBLE);
                    lineDistrict.setVisibility(View.INVISIBLE);
                    // cityList holds the cities of the last province whose list loaded, so going
                    // back shows them without a request.
                    resetData(cityList);
                    state = STATE_CITY;
                }
                break;
            case 3:
                if (state == STATE_PROVINCE) {
                    ToastUtil.showCenter(mContext, "请先选择省");
                } else if (state == STATE_CITY) {
                    ToastUtil.showCenter(mContext, "请先选择市");
                } else {
                    tvDistrict.setText("选择区");
                    lineProvince.setVisibility(View.INVISIBLE);
                    lineCity.setVisibility(View.INVISIBLE);
                    lineDistrict.setVisibility(View.VISIBLE);
                    resetData(districtList);
                    state = STATE_DISTRIC;
                }
                break;
        }

    }

    /**
     * A pick moves state on before its list arrives, so an error steps back to the level still
     * listed: the province tab after a province pick, the city tab after a city pick.
     */
    @Override
    public void onError(Basebean basebean, int flag) {
        // An error while state is province, as for the first province list, changes nothing.
        if (state != STATE_PROVINCE) changeLoaction(state == STATE_CITY ? 1 : 2);
    }

    @Override
    public void onComplete(Basebean basebean, int flag) {
        // regionListBeanList is replaced by the response list itself, not a copy. The caches below
        // keep their own copies, replacing what an earlier pick loaded.
        FirstLocationBean firstLocationBean = (FirstLocationBean) basebean.getData();
        regionListBeanList = firstLocationBean.getList();
        // The adapter is told of the new list before the caches are filled; it reads
        // regionListBeanList and not the caches.
        showDialogAdapter.notifyDataSetChanged();
        switch (state) {
            case STATE_PROVINCE:
                provinceList.addAll(firstLocationBean.getList());
                break;
            case STATE_CITY:
                cityList.clear();
                cityList.addAll(firstLocationBean.getList());
                break;
            case STATE_DISTRIC:
                districtList.clear();
                districtList.addAll(firstLocationBean.getList());
                break;

        }

    }

    /**
     * Failures step back as errors do.
     */
    @Override
    public void onFail(int flag) {
        onError(null, flag);
    }

    /**
     * Holds each row's text view so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView tv;
    }

    /**
     * Every method reads the regionListBeanList field at call time, so after onComplete swaps the
     * list, the next notifyDataSetChanged shows the new one.
     */
    public class ShowDialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return regionListBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return regionListBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (null == convertView) {
                convertView = View.inflate(mContext, R.layout.item_first_loaction, null);
                // mContext is cast to Activity, so this dialog must be built with an Activity
                // context or the first row throws ClassCastException.
                AutoUtils.setSize((Activity) mContext, false, 750, 1334);
                AutoUtils.auto(convertView);
                viewHolder = new ViewHolder();
                viewHolder.tv = convertView.findViewById(R.id.tv_item_first_loaction);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv.setText(regionListBeanList.get(position).getRegionName());
            return convertView;
        }
    }


    /**
     * Receives the picked district row; the province and city picks reach callers only through
     * SpUtils and Constants.
     */
    public interface OnLocationBackListener {
        void onBack(FirstLocationBean.ListBean bean);
    }

    private OnLocationBackListener OnBacklistener;

    /**
     * Must be called before the user reaches the district level, or district taps do not finish
     * the dialog.
     */
    public void OnLocationBackListener(OnLocationBackListener OnBacklistener) {
        this.OnBacklistener = OnBacklistener;
    }

    /**
     * datas must be a list other than regionListBeanList, since clear would empty both; every call
     * here passes one of the three caches.
     */
    public void resetData(List<FirstLocationBean.ListBean> datas) {
        regionListBeanList.clear();
        regionListBeanList.addAll(datas);
        showDialogAdapter.notifyDataSetChanged();
    }
}
