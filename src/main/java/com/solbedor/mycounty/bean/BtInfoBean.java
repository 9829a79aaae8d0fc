package com.solbedor.mycounty.bean;

import java.util.ArrayList;

/**
 * The baitiao instalment plans offered for an amount.
 */
public class BtInfoBean {

    private ArrayList<Btinfo> terms;

    public ArrayList<Btinfo> getTerms() {
        return terms;
    }

    /**
     * One plan: periods instalments of repay yuan each, interest yuan of it service fee. select is
     * only the screen's choice mark.
     */
    public static class Btinfo {

        private long id;
        private int periods;
        private String repay;
        private String interest;
        private boolean select;

        public long getId() {
            return id;
        }

        public int getPeriods() {
            return periods;
        }

        public String getRepay() {
            return repay;
        }

        public String getInterest() {
            return interest;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
