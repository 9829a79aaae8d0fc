/*
 * Holds one baitiao bill as read from a reply: DataBean carries the bill's header figures and two
 * lists, one of instalments and one of goods pictures. The whole tree implements Serializable, so
 * every nested class must stay Serializable or putting the bean in an Intent fails at run time.
 * Fields have getters only, so their values come from whatever parses the reply into them.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One baitiao bill with its instalments and goods. Amounts are in hundredths, times are
 * millisecond timestamps. Serializable because the repayment screen receives it in an Intent.
 */
public class BillingInfoBean implements Serializable {

    /**
     * Stays null if the parsed reply has no data object, so check getData() before reading through
     * it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private long id;
        private String no;
        private String contractNo;
        private String sellerName;
        /**
         * Contract total in hundredths, e.g. 150000 stands for 1500.00.
         */
        private long contractAmount;
        /**
         * Amount still owed on the bill, in the same hundredths unit as contractAmount.
         */
        private long norepayment;
        /**
         * A double, unlike the long amounts around it, so it can carry a fractional value.
         */
        private double serviceRatio;
        /**
         * Millisecond timestamp; pass it to new Date(long) before formatting it for display.
         */
        private long contractTime;
        private List<BillDetailListBean> billDetailList;
        private List<GoodsListBean> goodsList;

        public long getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getSellerName() {
            return sellerName;
        }

        public long getContractAmount() {
            return contractAmount;
        }

        public long getNorepayment() {
            return norepayment;
        }

        public double getServiceRatio() {
            return serviceRatio;
        }

        public long getContractTime() {
            return contractTime;
        }

        public List<BillDetailListBean> getBillDetailList() {
            return billDetailList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One instalment. status "1" is unpaid, "2" repaid.
         */
        public static class BillDetailListBean implements Serializable {

            private long id;
            /**
             * Due date of this instalment as a millisecond timestamp.
             */
            private long closeDate;
            /**
             * Read together with termPeriods, e.g. 2 and 6 for the second of six instalments.
             */
            private int currentPeriods;
            private int termPeriods;
            /**
             * This instalment's amount in hundredths; the principal, interest and breach fields
             * below use the same unit, e.g. 3350 stands for 33.50.
             */
            private long repayAmount;
            private long repayPrincipal;
            private long repayInterest;
            private long repayBreach;
            private String status;

            public long getId() {
                return id;
            }

            public long getCloseDate() {
                return closeDate;
            }

            public int getCurrentPeriods() {
                return currentPeriods;
            }

            public int getTermPeriods() {
                return termPeriods;
            }

            public long getRepayAmount() {
                return repayAmount;
            }

            public long getRepayPrincipal() {
                return repayPrincipal;
            }

            public long getRepayInterest() {
                return repayInterest;
            }

            public long getRepayBreach() {
                return repayBreach;
            }

            public String getStatus() {
                return status;
            }
        }

        public static class GoodsListBean implements Serializable {

            private long projectId;
            private String varietyPic;

            public long getProjectId() {
                return projectId;
            }

            public String getVarietyPic() {
                return varietyPic;
            }
        }
    }
}
