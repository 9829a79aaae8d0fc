/*
 * Holds everything the county home page draws from one reply: seven lists, each matched by field
 * name to a JSON array. FbannersBean and F2bannersBean add no members to BannersBean, so code
 * written for a BannersBean handles all three banner lists. SalesGoodsBean adds a minimum weight
 * to the new-customer goods shape. Prices come in two forms: NewCustomerGoodsBean and its subclass
 * hold yuan as text, while HotGoodsBean holds yuan as doubles, so one formatting routine cannot
 * serve both unchanged.
 */
package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * The county home page: banners, quick entries, sale, hot presell and new-customer goods, and the
 * two single banners (fbanners, f2banners).
 */
public class FirstDataBean {

    /**
     * Any of these lists stays null when its array is missing from the reply.
     */
    private List<BannersBean> banners;
    private List<FastEntersBean> fastEnters;
    private List<SalesGoodsBean> salesGoods;
    private List<HotGoodsBean> hotGoods;
    private List<NewCustomerGoodsBean> newCustomerGoods;
    private List<FbannersBean> fbanners;
    private List<F2bannersBean> f2banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<FastEntersBean> getFastEnters() {
        return fastEnters;
    }

    public List<SalesGoodsBean> getSalesGoods() {
        return salesGoods;
    }

    public List<HotGoodsBean> getHotGoods() {
        return hotGoods;
    }

    public List<NewCustomerGoodsBean> getNewCustomerGoods() {
        return newCustomerGoods;
    }

    public List<FbannersBean> getFbanners() {
        return fbanners;
    }

    public List<F2bannersBean> getF2banners() {
        return f2banners;
    }

    /**
     * A banner image; a linkUrl containing "goods" ends with "=goodsId".
     */
    public static class BannersBean {

        private String imgUrl;
        /**
         * To get the goods id, take the text after the last '=': a link ending in '=8801' gives
         * '8801'.
         */
        private String linkUrl;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class FbannersBean extends BannersBean {
    }

    public static class F2bannersBean extends BannersBean {
    }

    /**
     * A quick entry; remark is the status the classify list opens with.
     */
    public static class FastEntersBean {

        private String title;
        private String imgUrl;
        private String remark;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * Prices are yuan texts with a dot, e.g. "12.50".
     */
    public static class NewCustomerGoodsBean {

        private String goodsId;
        private String title;
        private String imgUrl;
        /**
         * These are decimal texts such as "12.50", so Integer.parseInt throws on them; parse with
         * new BigDecimal or Double.parseDouble.
         */
        private String activeUnitPrice;
        private String goodsPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getActiveUnitPrice() {
            return activeUnitPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }
    }

    public static class SalesGoodsBean extends NewCustomerGoodsBean {

        /**
         * Kept as text, so parse it before comparing weights.
         */
        private String minWeight;

        public String getMinWeight() {
            return minWeight;
        }
    }

    /**
     * A presell goods with its countdown end (listingDateeStr, "yyyy-MM-dd"). Prices are
     * yuan numbers; distributeMode is "1", "2" or "1,2".
     */
    public static class HotGoodsBean {

        private String goodsId;
        private String title;
        private String imgUrl;
        /**
         * The doubled e in the name must stay, since the field name is what is matched to the
         * reply's key.
         */
        private String listingDateeStr;
        /**
         * Unlike NewCustomerGoodsBean these prices are doubles, so 12.5 prints as "12.5" unless
         * formatted to two places.
         */
        private double activeUnitPrice;
        private double goodsPrice;
        private double deposit;
        private String minWeight;
        private String minQuantity;
        private String leftList;
        private String deliveryTime;
        /**
         * A comma-separated text of codes, so "1,2" means both modes; split on ',' and test each
         * part rather than comparing the whole text to "1".
         */
        private String distributeMode;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getListingDateeStr() {
            return listingDateeStr;
        }

        public double getActiveUnitPrice() {
            return activeUnitPrice;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getDeposit() {
            return deposit;
        }

        public String getMinWeight() {
            return minWeight;
        }

        public String getMinQuantity() {
            return minQuantity;
        }

        public String getLeftList() {
            return leftList;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getDistributeMode() {
            return distributeMode;
        }
    }
}
