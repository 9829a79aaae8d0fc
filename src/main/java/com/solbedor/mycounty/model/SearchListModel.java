/*
 * Fetches one page of the classify list, using paging, filter and sort values.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class SearchListModel extends BaseModel {
    public SearchListModel(Context context) {
        super(context);
    }

    public void getSearchList( HttpListener listener,int pageSize, int pageNo, String type, String listingType, String warehouseId, String areaCode, String isOnlyNew, String varietyName, String varietyCode,
                               String sortType, String sortDire) {
        // All eleven query values go to getClassifyList in signature order. The what value is
        // fixed at 0 rather than taken from the caller, and the listener comes first in this
        // signature.
        HttpManager.getInstance().SimPleRequest(getService().getClassifyList(pageSize,pageNo,type,listingType,warehouseId,areaCode,isOnlyNew,varietyName,varietyCode,sortType,sortDire),listener,context,0);
    }
}
