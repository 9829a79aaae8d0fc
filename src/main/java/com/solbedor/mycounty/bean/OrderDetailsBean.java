/*
 * Holds one order's full details: the header TradeContractListVOBean carries status, settlement,
 * money and time figures, the receipt says how the goods reach the buyer, and goodsList names each
 * variety with its weight. The time fields mix long values and text, so the text ones must be
 * parsed to long before any arithmetic.
 */
package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * One order's details. Amounts are in hundredths; autoCloseTime and autoConfirmTime are the
 * milliseconds left; depositTime and surplusTime are millisecond timestamps as text.
 */
public class OrderDetailsBean {

    private TradeContractListVOBean tradeContractListVO;

    public TradeContractListVOBean getTradeContractListVO() {
        return tradeContractListVO;
    }

    public static class TradeContractListVOBean {

        private String contractNo;
        private String contractStatus;
        private String settType;
        private String sellerCompanyName;
        private String varietyPic;
        /**
         * unitPrice, totalPrice and buyerDeposit are hundredths, e.g. totalPrice 25000 stands for
         * 250.00.
         */
        private long unitPrice;
        private long totalPrice;
        private long buyerDeposit;
        /**
         * Milliseconds left, e.g. 90000 is one minute thirty seconds; a countdown can start from
         * it directly without subtracting the current time.
         */
        private long autoCloseTime;
        private long autoConfirmTime;
        private String transDatetime;
        /**
         * Long.parseLong on a null or empty text throws NumberFormatException, so check these two
         * before parsing.
         */
        private String depositTime;
        private String surplusTime;
        /**
         * Stays null if the reply has no tradeContractReceipt object, so check before reading
         * receiptType.
         */
        private TradeContractReceiptBean tradeContractReceipt;
        private List<GoodsListBean> goodsList;

        public String getContractNo() {
            return contractNo;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public String getSettType() {
            return settType;
        }

        public String getSellerCompanyName() {
            return sellerCompanyName;
        }

        public String getVarietyPic() {
            return varietyPic;
        }

        public long getUnitPrice() {
            return unitPrice;
        }

        public long getTotalPrice() {
            return totalPrice;
        }

        public long getBuyerDeposit() {
            return buyerDeposit;
        }

        public long getAutoCloseTime() {
            return autoCloseTime;
        }

        public long getAutoConfirmTime() {
            return autoConfirmTime;
        }

        public String getTransDatetime() {
            return transDatetime;
        }

        public String getDepositTime() {
            return depositTime;
        }

        public String getSurplusTime() {
            return surplusTime;
        }

        public TradeContractReceiptBean getTradeContractReceipt() {
            return tradeContractReceipt;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * receiptType "1" is delivery to contacts/phone, "2" pickup at buttleName.
         */
        public static class TradeContractReceiptBean {

            /**
             * Compare as text: the delivery fields apply with "1" and buttleName with "2", so read
             * only the ones that match.
             */
            private String receiptType;
            private String contacts;
            private String phone;
            private String buttleName;
            private String wholeAddress;

            public String getReceiptType() {
                return receiptType;
            }

            public String getContacts() {
                return contacts;
            }

            public String getPhone() {
                return phone;
            }

            public String getButtleName() {
                return buttleName;
            }

            public String getWholeAddress() {
                return wholeAddress;
            }
        }

        public static class GoodsListBean {

            private int contractId;
            private String varietyName;
            private double contractWeight;

            public int getContractId() {
                return contractId;
            }

            public String getVarietyName() {
                return varietyName;
            }

            public double getContractWeight() {
                return contractWeight;
            }
        }
    }
}
