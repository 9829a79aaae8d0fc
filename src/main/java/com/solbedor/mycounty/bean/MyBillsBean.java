package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * The member's baitiao bills for one filter. Amounts are in hundredths, times are millisecond
 * timestamps.
 */
public class MyBillsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * currentRepayAmount is shown for unpaid bills and repayAmount (a numeric text) for repaid
     * ones; either may be absent.
     */
    public static class DataBean {

        private String id;
        private long currentRepayTime;
        private int currentPeriod;
        private int termPeriods;
        private Long currentRepayAmount;
        private String repayAmount;
        private List<GoodsListBean> goodsList;

        public String getId() {
            return id;
        }

        public long getCurrentRepayTime() {
            return currentRepayTime;
        }

        public int getCurrentPeriod() {
            return currentPeriod;
        }

        public int getTermPeriods() {
            return termPeriods;
        }

        public Long getCurrentRepayAmount() {
            return currentRepayAmount;
        }

        public String getRepayAmount() {
            return repayAmount;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {

            private String varietyName;

            public String getVarietyName() {
                return varietyName;
            }
        }
    }
}
