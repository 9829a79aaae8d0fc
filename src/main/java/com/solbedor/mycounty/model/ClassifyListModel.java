/*
 * Builds a paged, filtered goods-list request without a token and sends it through HttpManager's
 * SimPleRequest.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

/**
 * 大宗货物的分类的商品
 */
public class ClassifyListModel extends BaseModel {

    public ClassifyListModel(Context context) {
        super(context);
    }

    public void getClassifyList(HttpListener st, int pageSize, int pageNo, String id, String listingType,
                                String warehouseId, String areaCode, String isOnlyNew, String varietyName, String varietyCode,
                                String sortType, String sortDire) {
        // The request code is always 0 here; the eleven query values follow signature order, with
        // pageSize before pageNo.
        HttpManager.getInstance().SimPleRequest(getService().getClassifyList( pageSize, pageNo, id, listingType, warehouseId, areaCode,
            isOnlyNew, varietyName, varietyCode, sortType, sortDire), st, context, 0);

    }
}
