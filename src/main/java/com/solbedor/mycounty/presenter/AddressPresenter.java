package com.solbedor.mycounty.presenter;

/**
 * Address book actions. The implementation ignores a disId of 0 and an empty token.
 */
public interface AddressPresenter {
    /**
     * 获取地址列表
     */
    public void getAddressList();

    /**
     * 设置默认地址
     * @param disId
     */
    public void setDefaultAddress(long disId);

    /**
     * 删除地址
     * @param disId
     */
    public void deleteAddress(long disId);
}
