/*
 * Drives the shopping cart screen. Each public method forwards a request to ShoppingCarModel with
 * a numeric request code, and the HttpListener callbacks switch on that code to update
 * ShoppingCarFragment. The codes are 3 load cart, 4 delete item, 5 update weight, 6 recommended
 * goods, 7 clear invalid goods, 8 add to cart, and 15 new-user check. A status "-4" reply is
 * handled before the switch: the token is wiped from Constants.token and from shared preferences,
 * and the login screen opens.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.content.Intent;
import android.text.TextUtils;

import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.IsNewBean;
import com.solbedor.mycounty.bean.RecommendBean;
import com.solbedor.mycounty.bean.ShoppingCarBean;
import com.solbedor.mycounty.fragment.ShoppingCarFragment;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.ShoppingCarModel;
import com.solbedor.mycounty.presenter.ShoppingCarPresenter;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import java.util.List;

public class ShoppingCarPresenterImpl implements ShoppingCarPresenter, HttpListener {

    private final ShoppingCarModel mShoppingCarModel;
    private final ShoppingCarFragment mShoppingCarFragment;

    public ShoppingCarPresenterImpl(ShoppingCarFragment shoppingCarFragment) {
        mShoppingCarFragment = shoppingCarFragment;
        mShoppingCarModel = new ShoppingCarModel(shoppingCarFragment.getActivity());
    }

    /**
     * 获取购物车内容
     */
    @Override
    public void getShoppingCar(String token, String areaCode) {
        // With no token the cart request is skipped and no callback follows, so the fragment's
        // refresh indicator is not finished from here.
        if (!TextUtils.isEmpty(token)) {
            mShoppingCarModel.getShoppingCar(token, areaCode, this, 3);
        }
    }

    @Override
    public void getRecommendGoods(int pageSize, String areaCode, int currentPage) {
        // Uses the token held in Constants.token rather than a parameter, and the reply comes back
        // as code 6.
        mShoppingCarModel.getRecommendGoods(Constants.token, pageSize, areaCode, currentPage, this, 6);
    }

    /**
     * 添加购物车
     *
     * @param tradeId
     * @param totalWeight
     * @param tradeType
     */
    @Override
    public void addShoppingCar(String token, long tradeId, String totalWeight, String tradeType) {
        if (TextUtils.isEmpty(token)) {
            // Without a token the user is sent to the login screen instead of adding to the cart.
            mShoppingCarFragment.getActivity().startActivity(new Intent(mShoppingCarFragment.getActivity(), LoginActivity.class));
        } else {
            mShoppingCarModel.addGoodsToCar(token, tradeId, totalWeight, tradeType, this, 8);
        }
    }

    @Override
    public void clearInvalidGoods(String token) {
        mShoppingCarModel.clearInvalidGoods(token, this, 7);
    }

    @Override
    public void isNewUser(String token) {
        mShoppingCarModel.isNewUser(token, this, 15);
    }


    @Override
    public void deleteShoppingCarItem(final String token, final String cartId) {
        // Both token and cartId must be non-empty; otherwise nothing is sent and no callback
        // follows.
        if (!TextUtils.isEmpty(token)&&!TextUtils.isEmpty(cartId)) {
            mShoppingCarModel.deleteShoppingCarItem(token, cartId, this, 4);
        }
    }

    @Override
    public void updateShoppingCar(String cartId, String tokenID, double totalWeight) {
        // Sends the token held in Constants.token, and code 5 routes the reply to the update
        // success or failure callbacks.
        mShoppingCarModel.updateShoppingCar(Constants.token, cartId, totalWeight, this, 5);
    }


    @Override
    public void onError(Basebean entity, int num) {
        // Every error closes the dialog first. Only codes 5 and 3 get extra handling; any other
        // code ends here.
        mShoppingCarFragment.dismissDialog();
        switch (num) {
            case 5:
                mShoppingCarFragment.onUpdateShoppingCarFail();
                break;
            case 3:
                mShoppingCarFragment.finishRefreshAndLoadMore();
                break;
        }
    }

    @Override
    public void onComplete(Basebean basebean, int num) {
        // status "-4": the saved login is no longer valid, clear it and go to login
        if (TextUtils.equals("-4",basebean.getStatus())) {
            Constants.token = "";
            SpUtils.SaveString(mShoppingCarFragment.getActivity(), Constants.SP_TOKEN_NAME, "");
            mShoppingCarFragment.getActivity().startActivity(new Intent(mShoppingCarFragment.getActivity(), LoginActivity.class));
        }else {
            // The code switch runs only when status is not "-4". A "-4" reply never reaches the
            // fragment's own callbacks, and this branch does not dismiss its dialog.
            switch (num) {
                case 3:
                    if (TextUtils.equals(basebean.getStatus(), "1")) {
                        ShoppingCarBean shoppingCarBean = (ShoppingCarBean) basebean.getData();
                        mShoppingCarFragment.updateShopCar(shoppingCarBean.getCartList());
                    }
                    // For code 3 the dialog and the refresh indicator are closed whatever the
                    // status, while the cart list is replaced only on status "1".
                    mShoppingCarFragment.dismissDialog();
                    mShoppingCarFragment.finishRefreshAndLoadMore();
                    break;
                case 4:
                    if (TextUtils.equals(basebean.getStatus(), "1")) {
                        mShoppingCarFragment.deleteSuccess();
                    }
                    break;
                // Codes 5, 6, 7, 8 and 15 report success without checking status; only "-4" is
                // filtered out above.
                case 5:
                    mShoppingCarFragment.onUpdateShoppingCarSuccess();
                    break;
                case 6:
                    RecommendBean recommendBean = (RecommendBean) basebean.getData();
                    List<RecommendBean.ListBean> list = recommendBean.getList();
                    mShoppingCarFragment.upDateRecommendGoods(list, recommendBean.getTotalPage());
                    break;
                case 7:
                    mShoppingCarFragment.onClearInvalidSuccess();
                    break;
                case 8:
                    mShoppingCarFragment.onAddShoppingCarSuccess();
                    break;
                case 15:
                    IsNewBean isNewBean = (IsNewBean) basebean.getData();
                    // An isNew value of "1" counts as a new user; any other value, including null,
                    // gives false.
                    mShoppingCarFragment.isNewUser(TextUtils.equals(isNewBean.getIsNew(), "1"));
                    break;
            }
        }
    }

    @Override
    public void onFail(int num) {
        mShoppingCarFragment.dismissDialog();
        mShoppingCarFragment.onFail();
        // Every failure closes the dialog and calls onFail, and a failed update (code 5) also gets
        // the update-failure callback.
        if (num == 5) {
            mShoppingCarFragment.onUpdateShoppingCarFail();
        }
    }
}
