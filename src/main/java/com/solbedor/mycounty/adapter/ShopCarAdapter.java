/*
 * Binds shopping-cart rows of three view types to their layouts: valid goods, invalid goods, and a
 * header for the invalid ones. convert switches on the holder's view type and fills the matching
 * widgets from the item. The count in the header is not derived from the list but kept in
 * invalidNumber, so callers update it with setInvalidNumber when the list changes.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.ShoppingCarBean;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.NumberUtils;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseMultiItemQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class ShopCarAdapter extends BaseMultiItemQuickAdapter<ShoppingCarBean.ShoppingCar, BaseViewHolder> {

    private  int invalidNumber;
    private final Context context;

    public ShopCarAdapter(List<ShoppingCarBean.ShoppingCar> data, int invalidNumber, Context context) {
        super(data);
        this.invalidNumber=invalidNumber;
        this.context=context;
        addItemType(ShoppingCarBean.ShoppingCar.TYPE_VALID, R.layout.item_shop_car);
        addItemType(ShoppingCarBean.ShoppingCar.TYPE_INVALID, R.layout.shoppingcar_invalite);
        addItemType(ShoppingCarBean.ShoppingCar.TYPE_INVALID_HEAD, R.layout.item_shop_car_invalid_head);
    }

    public void setInvalidNumber(int invalidNumber) {
        this.invalidNumber = invalidNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarBean.ShoppingCar item) {
          switch (helper.getItemViewType()){
              case ShoppingCarBean.ShoppingCar.TYPE_VALID:
                  // Registers the check image and the two quantity buttons as child-click targets,
                  // so taps on them reach the adapter's child click listener.
                  helper.addOnClickListener(R.id.iv_check).addOnClickListener(R.id.bt_increase).addOnClickListener(R.id.bt_decrease);
                  // When isCancleSelect is true the plain iv_circle drawable is shown; otherwise
                  // the iv_circlr_check drawable is shown.
                  if(item.isCancleSelect()){
                      helper.setImageResource(R.id.iv_check, R.drawable.iv_circle);
                  }else{
                      helper.setImageResource(R.id.iv_check, R.drawable.iv_circlr_check);
                  }
                  // The quantity is getTotalWeight cast to int, which truncates, so 2.7 shows as
                  // "2". The price is formatted by NumberUtils.changeLong after a yen sign.
                  helper.setText(R.id.tv_good_name, item.getVarietyName()).setText(R.id.tv_price, "¥"+ NumberUtils.changeLong(item.getPrice())).setText(R.id.et_good_number, String.valueOf((int)item.getTotalWeight()));
                  // Only the distribute modes -1 to 2 set tv_type, with -1 clearing it. Any other
                  // value leaves whatever text the view already holds.
                  switch (item.getDistributeMode()){
                      case -1:helper.setText(R.id.tv_type,"");break;
                      case 0: helper.setText(R.id.tv_type,"支持自提和配送"); break;
                      case 1: helper.setText(R.id.tv_type,"仅支持配送"); break;
                      case 2: helper.setText(R.id.tv_type,"仅支持自提"); break;
                  }
                  GlideUtils.getInstance().loadImage(context, item.getVarietyPic(), helper.getView(R.id.iv_good));
                  break;
              case ShoppingCarBean.ShoppingCar.TYPE_INVALID_HEAD:
                  helper.addOnClickListener(R.id.tv_delete_invalid_goods);
                  // invalidNumber is read when the header is bound, so a count set through
                  // setInvalidNumber appears only once that row is bound again.
                  helper.setText(R.id.tv_invalid_goods,"失效商品"+invalidNumber+"件");
                  break;
              // Invalid rows get no click targets and show only the name and the picture.
              case ShoppingCarBean.ShoppingCar.TYPE_INVALID:
                  helper.setText(R.id.tv_good_name, item.getVarietyName());
                  GlideUtils.getInstance().loadImage(context, item.getVarietyPic(), helper.getView(R.id.iv_good));
                  break;
          }
    }
}
