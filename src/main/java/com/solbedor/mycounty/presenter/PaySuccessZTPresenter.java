package com.solbedor.mycounty.presenter;

/**
 * Fetches info for the trades in tradeSerial, using the given token.
 */
public interface PaySuccessZTPresenter {
    public void getZTinfo(String tradeSerial, String token);
}
