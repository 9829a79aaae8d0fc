/*
 * Binds shipping-address entries into RecyclerView rows through BaseQuickAdapter, showing the
 * consignee, phone, a joined address and a default-address marker. convert does the full bind. The
 * payload overload of onBindViewHolder refreshes only the default marker, so a change of default
 * can update rows without rebinding their text. Both paths test the same "Y" value of isDefault,
 * so they stay in step.
 */
package com.solbedor.mycounty.adapter;

import android.support.annotation.Nullable;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.AddressBean;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressBean.Address, BaseViewHolder> {
    /**
     * Kept alongside the list handed to the superclass so the payload path can look up an item by
     * position; it may be null, as annotated.
     */
    @Nullable
    private final List<AddressBean.Address> data;

    public AddressListAdapter(@Nullable List<AddressBean.Address> data) {
        super(R.layout.item_address_list, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.Address item) {
        // The four address parts are concatenated with no separator, so area and street names run
        // together as one string.
        helper.setText(R.id.tv_name, item.getConsignee())
                .setText(R.id.tv_phone, item.getContactNumber())
                .setText(R.id.tv_detail_address, item.getLocationName() + item.getCityName() + item.getAreaName() + item.getDetailedAddress());
        // Any isDefault value other than "Y" shows the "set as default" text and the empty circle;
        // a null isDefault throws here.
        if (item.getIsDefault().equals("Y")) {
            helper.setText(R.id.tv_is_default, "默认地址");
            helper.setImageResource(R.id.iv_is_check, R.drawable.iv_circlr_check);
        } else {
            helper.setText(R.id.tv_is_default, "设为默认");
            helper.setImageResource(R.id.iv_is_check, R.drawable.iv_circle);

        }
        // Registers the three row controls as child-click targets, so their clicks go to the
        // adapter's item-child click listener and are not handled here.
        helper.addOnClickListener(R.id.ll_change_default);
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_delete);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An absent or empty payload means a full rebind, which ends up in convert.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Reads from the list captured in the constructor, so it relies on that list being the
            // one the adapter displays.
            AddressBean.Address item = data.get(position);
            if (item.getIsDefault().equals("Y")) {
                holder.setText(R.id.tv_is_default, "默认地址");
                holder.setImageResource(R.id.iv_is_check, R.drawable.iv_circlr_check);
            } else {
                holder.setText(R.id.tv_is_default, "设为默认");
                holder.setImageResource(R.id.iv_is_check, R.drawable.iv_circle);

            }
        }

    }
}
