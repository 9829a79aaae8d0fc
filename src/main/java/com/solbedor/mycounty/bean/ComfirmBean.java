/*
 * Pairs a trade id with an amount held as a double. Both are supplied to the only constructor and
 * can later be replaced through setters.
 */
package com.solbedor.mycounty.bean;

public class ComfirmBean {
  long tradeId;
  double num; /*应该支付多少*/

  public ComfirmBean(long tradeId, double num) {
    this.tradeId = tradeId;
    this.num = num;
  }

  public long getTradeId() {
    return tradeId;
  }

  public void setTradeId(long tradeId) {
    this.tradeId = tradeId;
  }

  public double getNum() {
    return num;
  }

  public void setNum(double num) {
    this.num = num;
  }
}
