/*
 * Holds the member's credit grants as a list of DataBean rows, each with its validity dates as
 * text, its guarantee and its limit.
 */
package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * The member's credit grants, one per guarantee. Amounts are in hundredths.
 */
public class CreditBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String startDateStr;
        private String endDateStr;
        private String guarantee;
        /**
         * Limit in hundredths, e.g. 500000 stands for 5000.00.
         */
        private long creditLimit;

        public String getStartDateStr() {
            return startDateStr;
        }

        public String getEndDateStr() {
            return endDateStr;
        }

        public String getGuarantee() {
            return guarantee;
        }

        public long getCreditLimit() {
            return creditLimit;
        }
    }
}
