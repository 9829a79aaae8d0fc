/*
 * Holds a FundMoneyBean of account balance figures, with a getter and a setter for every field.
 * The figures are strings apart from outerCounter, so arithmetic on them needs parsing first. The
 * shape mirrors Balance.FundMoney except for that field's type.
 */
package com.solbedor.mycounty.bean;

public class BalanceBean {

    private FundMoneyBean fundMoney;

    public FundMoneyBean getFundMoney() {
        return fundMoney;
    }

    public void setFundMoney(FundMoneyBean fundMoney) {
        this.fundMoney = fundMoney;
    }

    /**
     * Declared static, so unlike Balance.FundMoney it can be created without an enclosing
     * BalanceBean.
     */
    public static class FundMoneyBean {
        private String fundAccount;
        private String beginBalance;
        private String currentBalance;
        private String frozenBalance;
        private String canUseBalace;
        private String canGetBalance;
        private String outerTotal;
        /**
         * An int here rather than the string used in Balance.FundMoney, so an unset value reads 0
         * instead of null.
         */
        private int outerCounter;

        public String getFundAccount() {
            return fundAccount;
        }

        /**
         * Setters store values as given, with no checks, so a null or non-numeric balance string
         * is kept as it is.
         */
        public void setFundAccount(String fundAccount) {
            this.fundAccount = fundAccount;
        }

        public String getBeginBalance() {
            return beginBalance;
        }

        public void setBeginBalance(String beginBalance) {
            this.beginBalance = beginBalance;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getFrozenBalance() {
            return frozenBalance;
        }

        public void setFrozenBalance(String frozenBalance) {
            this.frozenBalance = frozenBalance;
        }

        public String getCanUseBalace() {
            return canUseBalace;
        }

        public void setCanUseBalace(String canUseBalace) {
            this.canUseBalace = canUseBalace;
        }

        public String getCanGetBalance() {
            return canGetBalance;
        }

        public void setCanGetBalance(String canGetBalance) {
            this.canGetBalance = canGetBalance;
        }

        public String getOuterTotal() {
            return outerTotal;
        }

        public void setOuterTotal(String outerTotal) {
            this.outerTotal = outerTotal;
        }

        public int getOuterCounter() {
            return outerCounter;
        }

        public void setOuterCounter(int outerCounter) {
            this.outerCounter = outerCounter;
        }
    }
}
