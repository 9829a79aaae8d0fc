/*
 * Holds the member's baitiao account: MemberBean carries identity, level, validity dates,
 * guarantee and five money figures. Every nested class must stay Serializable, or putting the bean
 * in an Intent fails when the member screen is opened.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;

/**
 * The baitiao membership. Amounts are in hundredths, dates "yyyy-MM-dd". Serializable because it
 * is passed to the member information screen in an Intent.
 */
public class WhitebarsBean implements Serializable {

    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    public static class MemberBean implements Serializable {

        private String name;
        private String no;
        private String telephone;
        private String address;
        private String levelName;
        /**
         * Dates are text, so parse them with the yyyy-MM-dd pattern before comparing them.
         */
        private String startDateStr;
        private String endDateStr;
        private String guarantee;
        /**
         * All five amounts are long hundredths, e.g. creditLimit 1000000 stands for 10000.00;
         * divide by 100 only when formatting.
         */
        private long creditLimit;
        private long usedLimit;
        private long usableLimit;
        private long repayment;
        private long norepayment;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getAddress() {
            return address;
        }

        public String getLevelName() {
            return levelName;
        }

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

        public long getUsedLimit() {
            return usedLimit;
        }

        public long getUsableLimit() {
            return usableLimit;
        }

        public long getRepayment() {
            return repayment;
        }

        public long getNorepayment() {
            return norepayment;
        }
    }
}
