/*
 * Wraps one FundMoney record of balance figures, all kept as strings and readable only through
 * getters.
 */
package com.solbedor.mycounty.bean;

public class Balance {
      FundMoney fundMoney;

    public FundMoney getFundMoney() {
        return fundMoney;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing Balance. It has no setters or
     * value constructor, so in code only package-level field access can fill its fields.
     */
    public class FundMoney{
       String fundAccount;
       String beginBalance;
       String currentBalance;
       String frozenBalance;
       String canUseBalace;
       String canGetBalance;
       String outerTotal;
       String outerCounter;

        public String getBeginBalance() {
            return beginBalance;
        }

        public String getCanGetBalance() {
            return canGetBalance;
        }

        public String getCanUseBalace() {
            return canUseBalace;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getFrozenBalance() {
            return frozenBalance;
        }

        public String getFundAccount() {
            return fundAccount;
        }

        public String getOuterCounter() {
            return outerCounter;
        }

        public String getOuterTotal() {
            return outerTotal;
        }
    }
}
