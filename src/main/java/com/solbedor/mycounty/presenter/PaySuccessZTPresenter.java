package com.solbedor.mycounty.presenter;

/**
 * Fetches info for the trades in disTradeList, using the given token.
 */
public interface PaySuccessZTPresenter {
    public void getZTinfo(String token, String disTradeList);
}
