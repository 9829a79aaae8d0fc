/*
 * Holds one page of the buyer's order list: totalPage lets a pager compare the page it has loaded
 * against the last one, and each TradeContractListVOBean is one row with its status, settlement
 * kind, goods and money figures.
 */
package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * One page of the buyer's orders and the page count. Amounts are in hundredths.
 */
public class OrderBean {

    private int totalPage;
    private List<TradeContractListVOBean> tradeContractListVO;

    public int getTotalPage() {
        return totalPage;
    }

    public List<TradeContractListVOBean> getTradeContractListVO() {
        return tradeContractListVO;
    }

    /**
     * One order. contractStatus "20".."27", settType "1" deposit or "3" full payment,
     * distributeMode and isOnlyNew are numeric texts.
     */
    public static class TradeContractListVOBean {

        private int id;
        private String contractNo;
        /**
         * contractStatus is the code to branch on and contractStatusDesc its display text, so
         * compare the code, never the description.
         */
        private String contractStatus;
        private String contractStatusDesc;
        /**
         * The codes are strings, so compare with equals("1"), not as ints and not with ==.
         */
        private String settType;
        private String isOnlyNew;
        private String distributeMode;
        private String sellerCompanyName;
        private String varietyName;
        private String varietyPic;
        /**
         * Weight is a double while the prices are long hundredths, so mixing them needs an
         * explicit conversion.
         */
        private double contractWeight;
        private long unitPrice;
        /**
         * Both unit prices are in hundredths, e.g. 990 stands for 9.90.
         */
        private long activeUnitPrice;
        private long totalPrice;
        /**
         * Deposit in hundredths, e.g. 5000 stands for 50.00.
         */
        private long buyerDeposit;

        public int getId() {
            return id;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public String getContractStatusDesc() {
            return contractStatusDesc;
        }

        public String getSettType() {
            return settType;
        }

        public String getIsOnlyNew() {
            return isOnlyNew;
        }

        public String getDistributeMode() {
            return distributeMode;
        }

        public String getSellerCompanyName() {
            return sellerCompanyName;
        }

        public String getVarietyName() {
            return varietyName;
        }

        public String getVarietyPic() {
            return varietyPic;
        }

        public double getContractWeight() {
            return contractWeight;
        }

        public long getUnitPrice() {
            return unitPrice;
        }

        public long getActiveUnitPrice() {
            return activeUnitPrice;
        }

        public long getTotalPrice() {
            return totalPrice;
        }

        public long getBuyerDeposit() {
            return buyerDeposit;
        }
    }
}
