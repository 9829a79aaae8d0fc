/*
 * Drives the order confirmation screen. It checks input or the static Constants.token, then calls
 * ConfirmOrderModel with itself as listener and an int tag: 3 cart order, 4 single-goods order, 6
 * default address, 7 balance payment, 8 and 12 stock checks, 10 cart update. The model's replies
 * arrive in onComplete, onError or onFail, which switch on the same tag to close the screen's
 * dialog and call the matching activity method. A new request therefore needs its own tag, handled
 * in each callback.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.content.Intent;
import android.text.TextUtils;

import com.solbedor.mycounty.activity.ComfirmOrderActivity;
import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.ComfirmNumBean;
import com.solbedor.mycounty.bean.ConfirmResultBean;
import com.solbedor.mycounty.bean.DefaultAddressBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.ConfirmOrderModel;
import com.solbedor.mycounty.presenter.ConfirmOrderPresenter;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;

public class ConfirmOrderPresenterImpl implements ConfirmOrderPresenter, HttpListener {
    private final ConfirmOrderModel model;
    private final ComfirmOrderActivity comfirmOrderActivity;

    public ConfirmOrderPresenterImpl(ComfirmOrderActivity comfirmOrderActivity) {
        this.comfirmOrderActivity = comfirmOrderActivity;
        this.model = new ConfirmOrderModel(comfirmOrderActivity);
    }

    @Override
    public void createOrderByShoppingCar(String cartJsonListStr) {
        // Without a token, no order is created; the login screen opens instead.
        if (TextUtils.isEmpty(Constants.token)) {
            comfirmOrderActivity.startActivity(new Intent(comfirmOrderActivity, LoginActivity.class));
        }else{
            // An empty or null cart string is stopped here with a toast saying the goods cannot be
            // empty, rather than being sent.
            if (TextUtils.isEmpty(cartJsonListStr)) {
                ToastUtil.showCenter(comfirmOrderActivity,"商品不能为空");
            } else {
                model.createOrderByShoppingCar(Constants.token, cartJsonListStr, this, 3);
            }
        }
    }

    @Override
    public void creteOrderByGoods(long tradeId, double totalWeight, String distributeMode, String whButtleId, String deliveryAddressId) {
        if (TextUtils.isEmpty(Constants.token)) {
            comfirmOrderActivity.startActivity(new Intent(comfirmOrderActivity, LoginActivity.class));
        }else{
            model.createOrderByGoods(Constants.token, tradeId, totalWeight, distributeMode, whButtleId, deliveryAddressId, this, 4);
        }
    }

    @Override
    public void getZtAddress(String areaCode) {

    }

    @Override
    public void getDefaultAddress(String token) {
        if (!TextUtils.isEmpty(token)) {
            model.getDefaultAddress(token, this, 6);
        }
    }

    @Override
    public void payBalcance(String token, String contractId) {
        model.balancePay(token, contractId, this, 7);
    }

    @Override
    public void updateShoppingCar(String cartId, String tokenID, double totalWeight) {
        // The model takes the token before the cart id, which is the reverse of this method's
        // parameter order.
        model.updateShoppingCar(tokenID, cartId, totalWeight, this, 10);
    }

    @Override
    public void comfirmNum(String token, String cartJsonList) {
        model.comfirmNum(token, cartJsonList, this, 8);
    }

    @Override
    public void comfirmOrderNum(String token, String tradeList) {
        // This is the same model call as comfirmNum; only the tag differs (12 instead of 8), and
        // that tag is how onComplete tells the two stock checks apart.
        model.comfirmNum(token,tradeList,this, 12);
    }

    @Override
    public void onError(Basebean basebean, int position) {
        // The dialog is closed for every error tag before the tag-specific handling.
        comfirmOrderActivity.dismissDialog();
        switch (position) {
            case 3:
                comfirmOrderActivity.onCreateSubmitFail();
                break;
            case 4:
                comfirmOrderActivity.onCreateSubmitFail();
                break;
            case 7:
                comfirmOrderActivity.onPayFail();
                break;
            // Both the cart update (10) and the first stock check (8) report through the same
            // cart-failure callback.
            case 10:
                comfirmOrderActivity.onUpdateShoppingCarFail();
                break;
            case 8:
                comfirmOrderActivity.onUpdateShoppingCarFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // The status is not inspected here; each case casts getData to the bean that its request
        // returns.
        switch (position) {
            case 3:
                comfirmOrderActivity.dismissDialog();
                ConfirmResultBean confirmResultBean = (ConfirmResultBean) basebean.getData();
                comfirmOrderActivity.onCreateOrderSuccessByShoppingCar(confirmResultBean.getContractList());
                break;
            case 4:
                comfirmOrderActivity.dismissDialog();
                ConfirmResultBean confirmResultBean1 = (ConfirmResultBean) basebean.getData();
                comfirmOrderActivity.onCreateOrderSuccessByGoods(confirmResultBean1.getContractList());
                break;
            // Loading the default address does not close the dialog.
            case 6:
                DefaultAddressBean address = (DefaultAddressBean) basebean.getData();
                comfirmOrderActivity.onGetDefaultAddress(address.getDisAdress());
                break;
            case 7:
                comfirmOrderActivity.dismissDialog();
                comfirmOrderActivity.onPaySuccess();
                break;
            case 8:
                ComfirmNumBean comfirmNumBean = (ComfirmNumBean) basebean.getData();
                // The stock check's availableFlag is passed to the activity, whether it is true or
                // false.
                if (comfirmNumBean.isAvailableFlag()) {
                    comfirmOrderActivity.onUpdateShoppingCarSuccess(comfirmNumBean.isAvailableFlag());
                } else {
                    comfirmOrderActivity.onUpdateShoppingCarSuccess(comfirmNumBean.isAvailableFlag());
                }
                break;
            case 10:
                comfirmOrderActivity.onUpdateShoppingCarSuccess();
                break;
            // For the second stock check, a pass only calls comfirmOrderNumSuccess and leaves the
            // dialog open; a failure closes the dialog and hands over the trade list from the
            // response.
            case 12:
                ComfirmNumBean bean=(ComfirmNumBean)basebean.getData();
                if(bean.isAvailableFlag()){
                    comfirmOrderActivity.comfirmOrderNumSuccess();
                }else{
                    comfirmOrderActivity.dismissDialog();
                    comfirmOrderActivity.comfirmOrderNumFail(bean.getTradeList());
                }
                break;
        }
    }

    @Override
    public void onFail(int position) {
        // On a failed request the dialog is always closed, but only the cart update (10) and the
        // first stock check (8) also notify the activity.
        comfirmOrderActivity.dismissDialog();
        if(position==8||position==10) {
            comfirmOrderActivity.onUpdateShoppingCarFail();
        }
    }
}
