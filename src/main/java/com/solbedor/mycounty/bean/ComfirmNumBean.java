/*
 * Exposes a flag and a list of trade entries with getters only. With no setters or constructors,
 * fields are set only from this package or by reflection; until then the flag is false and the
 * list is null.
 */
package com.solbedor.mycounty.bean;

import java.util.ArrayList;

public class ComfirmNumBean {

  boolean availableFlag;
  ArrayList<trade> tradeList;

  public boolean isAvailableFlag() {
    return availableFlag;
  }

  public ArrayList<trade> getTradeList() {
    return tradeList;
  }

  public static class trade{
    long tradeId;
    /**
     * Kept as text, unlike the double amount in ComfirmBean.
     */
    String surplusAmount;

    public long getTradeId() {
      return tradeId;
    }

    public String getSurplusAmount() {
      return surplusAmount;
    }
  }
}
