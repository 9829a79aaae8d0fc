/*
 * Holds one goods-detail response as a tree of plain data objects, shaped so Gson can fill it from
 * JSON. The outer object holds three parts: a rating summary, a listing record with typed fields,
 * and a list of individual remarks. The listing record in turn nests an attribute object whose
 * fields are all Strings. Gson writes the fields directly by reflection, so the setters serve only
 * code that builds or edits an instance by hand, and the getters are how the rest of the program
 * reads the result. No method here computes, checks or converts anything, so each value is what
 * the payload supplied, or the Java default when its key is absent.
 */
package com.solbedor.mycounty.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of a parsed detail. Gson matches its three members to the top-level keys remarkDTO,
 * tradeListingDetailVO and remarkList by field name, so renaming a field changes which key fills
 * it.
 */
public class goodDetailbean {

    /**
     * Null when the payload has no remarkDTO key, so code reading the counts has to guard against
     * that before dereferencing.
     */
    private RemarkDTOBean remarkDTO;
    /**
     * Null when the key is missing. Otherwise it carries the listing itself, which owns the nested
     * attribute object reached through getDetailDynamicVO.
     */
    private TradeListingDetailVOBean tradeListingDetailVO;
    /**
     * Null, not an empty list, when the key is missing, while a present but empty JSON array
     * yields an empty list. Callers that loop over it must handle both cases.
     */
    private List<Remarklistbean> remarkList;

    /**
     * Returns the stored reference itself, so changing the returned summary changes this bean as
     * well.
     */
    public RemarkDTOBean getRemarkDTO() {
        return remarkDTO;
    }

    /**
     * Stores the given reference as is, with no null check and no copy.
     */
    public void setRemarkDTO(RemarkDTOBean remarkDTO) {
        this.remarkDTO = remarkDTO;
    }

    /**
     * Returns the live listing object; edits made through it are visible to every other holder of
     * this bean.
     */
    public TradeListingDetailVOBean getTradeListingDetailVO() {
        return tradeListingDetailVO;
    }

    /**
     * Replaces the whole listing, including its nested attribute object, in one assignment.
     */
    public void setTradeListingDetailVO(TradeListingDetailVOBean tradeListingDetailVO) {
        this.tradeListingDetailVO = tradeListingDetailVO;
    }

    /**
     * Returns the list held by this bean, so adding or removing elements through the result
     * changes the bean's content.
     */
    public List<Remarklistbean> getRemarkList() {
        return remarkList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * show through this bean.
     */
    public void setRemarkList(List<Remarklistbean> remarkList) {
        this.remarkList = remarkList;
    }

    /**
     * Rating summary plus paging position for the remarks. It is static, so it can be created
     * without an outer instance. Its numeric fields are zero when the JSON omits them, which
     * cannot be told apart here from a real zero.
     */
    public static class RemarkDTOBean {

        /**
         * Nothing keeps totalNum equal to the sum of the three category counts. For example,
         * praise 3, neutral 1 and negative 0 may arrive beside any totalNum, so sum them yourself
         * if the two must agree.
         */
        private int negativeCommentNum;
        private int neutralNum;
        /**
         * Nothing ties pageNo or pageSize to how many elements remarkList actually holds. Both are
         * copied from the payload untouched.
         */
        private int pageNo;
        private int pageSize;
        private int praiseNum;
        /**
         * Stored as sent, not derived. With praiseNum 3 and totalNum 4, this field stays 0.0
         * unless the payload supplies its own value, so it never reads 0.75 on its own.
         */
        private double praiseRate;
        private int totalNum;

        /**
         * Plain read of the stored count. The value is zero both when the JSON sends 0 and when it
         * omits the key.
         */
        public int getNegativeCommentNum() {
            return negativeCommentNum;
        }

        public void setNegativeCommentNum(int negativeCommentNum) {
            this.negativeCommentNum = negativeCommentNum;
        }

        public int getNeutralNum() {
            return neutralNum;
        }

        public void setNeutralNum(int neutralNum) {
            this.neutralNum = neutralNum;
        }

        /**
         * Returns the page number exactly as the payload gave it. This class neither increments it
         * nor checks its range.
         */
        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        /**
         * Returns the raw double. A display needs explicit formatting, since the default string
         * form of a double can show many digits.
         */
        public double getPraiseRate() {
            return praiseRate;
        }

        public void setPraiseRate(double praiseRate) {
            this.praiseRate = praiseRate;
        }

        public int getTotalNum() {
            return totalNum;
        }

        /**
         * Accepts any int, including negatives or a value smaller than the category counts. No
         * consistency check is made.
         */
        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * Main listing record with typed fields. Prices and id are int, weights, quantities and
     * dealDelist are double, the two listing times are long, and two flags are boolean. Apart from
     * the nested attribute object, the remaining fields are String. Gson converts JSON numbers
     * into these types, so a fractional number such as 12.5 sent for an int field makes the whole
     * parse fail with an exception, while a quoted whole number such as "12" is accepted.
     */
    public static class TradeListingDetailVOBean {

        /**
         * An int, so only whole values can be held. The same key inside detailDynamicVO is a
         * String and is filled separately from its own JSON object.
         */
        private int activeUnitPrice;
        /**
         * Free text kept as sent; null when the key is absent.
         */
        private String afterSales;
        /**
         * A double here but a String in the nested attribute object, so the two copies can differ
         * in form and value.
         */
        private double dealDelist;
        private String dealMsg;
        /**
         * The three deposit fields are Strings, so any arithmetic needs parsing first. Null means
         * the key was absent, which is distinct from an empty string.
         */
        private String depositRate;
        private String depositType;
        private String depositV;
        /**
         * Null when the payload omits it. Several of its fields share names with this class, but
         * nothing copies values between the two, so they can disagree.
         */
        private DetailDynamicVOBean detailDynamicVO;
        private String goodsDescript;
        private String goodsType;
        /**
         * Defaults to 0 when absent, so a zero id cannot be told apart from a missing one.
         */
        private int id;
        /**
         * Gson matches the JSON key isSelfDeliver to this field by name. A missing key leaves it
         * false.
         */
        private boolean isSelfDeliver;
        /**
         * A String rather than a boolean, so callers compare text. It stays null when absent
         * instead of defaulting to false.
         */
        private String isWholeOrder;
        /**
         * A double with no lower bound enforced; a negative value from the payload is kept
         * unchanged.
         */
        private double leftList;
        /**
         * Whole-number deposit per unit; a fractional JSON value here fails the parse just as it
         * does for the price fields.
         */
        private int listUnitDeposit;
        private int listUnitPrice;
        private double listWeight;
        /**
         * A long, so it holds values beyond the int range. The Str field below is a separate key,
         * and nothing here keeps the two in sync.
         */
        private long listingDatee;
        private String listingDateeStr;
        /**
         * Same arrangement as listingDatee: the raw long and its string form are filled
         * independently.
         */
        private long listingDates;
        private String listingDatesStr;
        /**
         * Both minimums are plain doubles. Nothing checks them against listWeight or
         * surplusWeight, so a minimum larger than what remains is stored as is.
         */
        private double minQuantity;
        private double minWeight;
        private String netContent;
        private String preRule;
        private String productModel;
        private String sellerName;
        private String sellerPhone;
        private String settlementDate;
        /**
         * Defaults to false when absent. The nested attribute object holds its own String copy
         * under the same name.
         */
        private boolean showCloseBtn;
        private String specification;
        private String subtitle;
        /**
         * Not recomputed from listWeight and dealDelist; it holds only what the payload sent.
         */
        private double surplusWeight;
        private String tradeType;
        private String valuationType;
        private String varietyName;
        private String varietyPic;
        private String warehouseCmpAddress;
        private String warehouseCmpName;
        /**
         * Unit label kept apart from the weight numbers. No conversion between units happens
         * anywhere in this class.
         */
        private String weightUnit;

        /**
         * Returns the int price. The nested object's getActiveUnitPrice returns a String, so pick
         * the one whose type the caller expects.
         */
        public int getActiveUnitPrice() {
            return activeUnitPrice;
        }

        public void setActiveUnitPrice(int activeUnitPrice) {
            this.activeUnitPrice = activeUnitPrice;
        }

        public String getAfterSales() {
            return afterSales;
        }

        public void setAfterSales(String afterSales) {
            this.afterSales = afterSales;
        }

        /**
         * Returns the double form of this value; the nested copy of the same name is text.
         */
        public double getDealDelist() {
            return dealDelist;
        }

        public void setDealDelist(double dealDelist) {
            this.dealDelist = dealDelist;
        }

        public String getDealMsg() {
            return dealMsg;
        }

        public void setDealMsg(String dealMsg) {
            this.dealMsg = dealMsg;
        }

        public String getDepositRate() {
            return depositRate;
        }

        public void setDepositRate(String depositRate) {
            this.depositRate = depositRate;
        }

        public String getDepositType() {
            return depositType;
        }

        public void setDepositType(String depositType) {
            this.depositType = depositType;
        }

        public String getDepositV() {
            return depositV;
        }

        public void setDepositV(String depositV) {
            this.depositV = depositV;
        }

        /**
         * May return null, so guard before reading any attribute through it.
         */
        public DetailDynamicVOBean getDetailDynamicVO() {
            return detailDynamicVO;
        }

        public void setDetailDynamicVO(DetailDynamicVOBean detailDynamicVO) {
            this.detailDynamicVO = detailDynamicVO;
        }

        public String getGoodsDescript() {
            return goodsDescript;
        }

        public void setGoodsDescript(String goodsDescript) {
            this.goodsDescript = goodsDescript;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * Returns 0 when the key was missing, since the field is a primitive int.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Uses the is prefix that bean tools expect for boolean getters, which doubles the is
         * already in the field name. Renaming the field to tidy this would change the JSON key
         * Gson looks for.
         */
        public boolean isIsSelfDeliver() {
            return isSelfDeliver;
        }

        public void setIsSelfDeliver(boolean isSelfDeliver) {
            this.isSelfDeliver = isSelfDeliver;
        }

        /**
         * Returns text, not a boolean, and may return null.
         */
        public String getIsWholeOrder() {
            return isWholeOrder;
        }

        public void setIsWholeOrder(String isWholeOrder) {
            this.isWholeOrder = isWholeOrder;
        }

        public double getLeftList() {
            return leftList;
        }

        public void setLeftList(double leftList) {
            this.leftList = leftList;
        }

        public int getListUnitDeposit() {
            return listUnitDeposit;
        }

        public void setListUnitDeposit(int listUnitDeposit) {
            this.listUnitDeposit = listUnitDeposit;
        }

        public int getListUnitPrice() {
            return listUnitPrice;
        }

        public void setListUnitPrice(int listUnitPrice) {
            this.listUnitPrice = listUnitPrice;
        }

        public double getListWeight() {
            return listWeight;
        }

        public void setListWeight(double listWeight) {
            this.listWeight = listWeight;
        }

        /**
         * Returns the raw long. A readable form has to come from getListingDateeStr or be built by
         * the caller.
         */
        public long getListingDatee() {
            return listingDatee;
        }

        public void setListingDatee(long listingDatee) {
            this.listingDatee = listingDatee;
        }

        public String getListingDateeStr() {
            return listingDateeStr;
        }

        public void setListingDateeStr(String listingDateeStr) {
            this.listingDateeStr = listingDateeStr;
        }

        /**
         * Raw long counterpart of getListingDatesStr; the two are not derived from each other.
         */
        public long getListingDates() {
            return listingDates;
        }

        public void setListingDates(long listingDates) {
            this.listingDates = listingDates;
        }

        public String getListingDatesStr() {
            return listingDatesStr;
        }

        public void setListingDatesStr(String listingDatesStr) {
            this.listingDatesStr = listingDatesStr;
        }

        /**
         * Returns 0.0 when the key was absent, which also reads as a zero minimum.
         */
        public double getMinQuantity() {
            return minQuantity;
        }

        public void setMinQuantity(double minQuantity) {
            this.minQuantity = minQuantity;
        }

        public double getMinWeight() {
            return minWeight;
        }

        public void setMinWeight(double minWeight) {
            this.minWeight = minWeight;
        }

        public String getNetContent() {
            return netContent;
        }

        public void setNetContent(String netContent) {
            this.netContent = netContent;
        }

        public String getPreRule() {
            return preRule;
        }

        public void setPreRule(String preRule) {
            this.preRule = preRule;
        }

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerPhone() {
            return sellerPhone;
        }

        public void setSellerPhone(String sellerPhone) {
            this.sellerPhone = sellerPhone;
        }

        public String getSettlementDate() {
            return settlementDate;
        }

        public void setSettlementDate(String settlementDate) {
            this.settlementDate = settlementDate;
        }

        /**
         * A plain boolean read; false whenever the payload omits the flag.
         */
        public boolean isShowCloseBtn() {
            return showCloseBtn;
        }

        public void setShowCloseBtn(boolean showCloseBtn) {
            this.showCloseBtn = showCloseBtn;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        /**
         * Returns what the payload sent; this class does not decrement it when quantities change.
         */
        public double getSurplusWeight() {
            return surplusWeight;
        }

        public void setSurplusWeight(double surplusWeight) {
            this.surplusWeight = surplusWeight;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getValuationType() {
            return valuationType;
        }

        public void setValuationType(String valuationType) {
            this.valuationType = valuationType;
        }

        public String getVarietyName() {
            return varietyName;
        }

        public void setVarietyName(String varietyName) {
            this.varietyName = varietyName;
        }

        public String getVarietyPic() {
            return varietyPic;
        }

        public void setVarietyPic(String varietyPic) {
            this.varietyPic = varietyPic;
        }

        public String getWarehouseCmpAddress() {
            return warehouseCmpAddress;
        }

        public void setWarehouseCmpAddress(String warehouseCmpAddress) {
            this.warehouseCmpAddress = warehouseCmpAddress;
        }

        public String getWarehouseCmpName() {
            return warehouseCmpName;
        }

        public void setWarehouseCmpName(String warehouseCmpName) {
            this.warehouseCmpName = warehouseCmpName;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        /**
         * Stores the label only and does not touch any weight value.
         */
        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }

        /**
         * Open-ended attribute bag for the listing in which every field is a String. Gson keeps
         * any JSON number or boolean under these keys as its text, so 3.5 becomes "3.5" and true
         * becomes "true". A JSON object or array under one of these keys makes the parse fail.
         * Fields are declared in several blocks between the accessors, which makes no difference
         * to Java or Gson. The class is static and holds no link back to the listing that contains
         * it.
         */
        public static class DetailDynamicVOBean {

            /**
             * Maps the JSON key class onto classX, since class is reserved in Java. A getter named
             * getClass could not be written either, because Object.getClass is final, so this
             * attribute is read through getClassX.
             */
            @SerializedName("class")
            private String classX;
            /**
             * Also present on the outer listing; the two are filled from different JSON objects
             * and are not linked.
             */
            private String productModel;
            /**
             * Kept as text exactly as received. Any comparison against a standard has to parse or
             * match the string itself.
             */
            private String qualityStandard;
            private String seedclass;
            private String cleanliness;

            /**
             * Same name as the outer listing's netContent. Each copy comes from its own JSON
             * object, so either may be null while the other is set.
             */
            private String netContent;

            private String standardNumber;

            private String productionLicense;
            /**
             * The three product-registration attributes below are plain text, null when the
             * payload leaves them out.
             */
            private String toxicity;
            private String dosageForm;
            private String activeIngredient;
            private String deliveryTime;
            private String sowingSeason;

            /**
             * Purity, water and budRate are text, so any number in them must be parsed before it
             * can be compared or computed with.
             */
            private String purity;
            private String water;
            private String budRate;

            /**
             * Reads a field declared just below the accessors; Java allows a field to be used
             * before its declaration in the class body.
             */
            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getPreRule() {
                return preRule;
            }

            public void setPreRule(String preRule) {
                this.preRule = preRule;
            }

            /**
             * Separate from the outer listing's subtitle and preRule. Setting one copy leaves the
             * other unchanged.
             */
            private String subtitle;
            private String preRule;


            /**
             * The only accessor for the JSON class attribute. Both getter and setter use the
             * classX name because of the mapping on the field.
             */
            public String getClassX() {
                return classX;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            public String getQualityStandard() {
                return qualityStandard;
            }

            public void setQualityStandard(String qualityStandard) {
                this.qualityStandard = qualityStandard;
            }

            public String getCleanliness() {
                return cleanliness;
            }

            public void setCleanliness(String cleanliness) {
                this.cleanliness = cleanliness;
            }

            /**
             * The percentage, formula and stuff fields are declared further down, in their own
             * block.
             */
            public String getPercentage() {
                return percentage;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }

            public String getFormula() {
                return formula;
            }

            public void setFormula(String formula) {
                this.formula = formula;
            }

            public String getStuff() {
                return stuff;
            }

            public void setStuff(String stuff) {
                this.stuff = stuff;
            }

            /**
             * Three more text attributes. Like the rest of this class, they default to null when
             * absent.
             */
            private String percentage;
            private String formula;
            private String stuff;


            /**
             * The registration number, maturities and approval number share one field block
             * further down; each is filled on its own.
             */
            public String getRegistNumber() {
                return registNumber;
            }

            public void setRegistNumber(String registNumber) {
                this.registNumber = registNumber;
            }

            public String getProductModel() {
                return productModel;
            }

            public void setProductModel(String productModel) {
                this.productModel = productModel;
            }

            public String getRegistMaturities() {
                return registMaturities;
            }

            public void setRegistMaturities(String registMaturities) {
                this.registMaturities = registMaturities;
            }

            public String getNetContent() {
                return netContent;
            }

            public void setNetContent(String netContent) {
                this.netContent = netContent;
            }

            public String getActiveIngredient() {
                return activeIngredient;
            }

            public void setActiveIngredient(String activeIngredient) {
                this.activeIngredient = activeIngredient;
            }

            public String getToxicity() {
                return toxicity;
            }

            public void setToxicity(String toxicity) {
                this.toxicity = toxicity;
            }

            public String getDosageForm() {
                return dosageForm;
            }

            public void setDosageForm(String dosageForm) {
                this.dosageForm = dosageForm;
            }

            public String getApprovalNumber() {
                return approvalNumber;
            }

            public void setApprovalNumber(String approvalNumber) {
                this.approvalNumber = approvalNumber;
            }

            /**
             * Text attributes that are null unless the payload names them. Nothing here validates
             * their format.
             */
            private String registNumber;
            private String registMaturities;
            private String approvalNumber;

            public String getStandardNumber() {
                return standardNumber;
            }

            public void setStandardNumber(String standardNumber) {
                this.standardNumber = standardNumber;
            }

            /**
             * Reads the form field declared right after this pair of accessors.
             */
            public String getForm() {
                return form;
            }

            public void setForm(String form) {
                this.form = form;
            }

            private String form;

            public String getProductionLicense() {
                return productionLicense;
            }

            public void setProductionLicense(String productionLicense) {
                this.productionLicense = productionLicense;
            }

            public String getPurity() {
                return purity;
            }

            public void setPurity(String purity) {
                this.purity = purity;
            }

            public String getBudRate() {
                return budRate;
            }

            public void setBudRate(String budRate) {
                this.budRate = budRate;
            }

            public String getWater() {
                return water;
            }

            public void setWater(String water) {
                this.water = water;
            }

            public String getSeedclass() {
                return seedclass;
            }

            public void setSeedclass(String seedclass) {
                this.seedclass = seedclass;
            }

            public String getSowingSeason() {
                return sowingSeason;
            }

            public void setSowingSeason(String sowingSeason) {
                this.sowingSeason = sowingSeason;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            /**
             * Returns text, while the outer listing's method of the same name returns an int. This
             * copy may be null or not numeric, so parse it with care.
             */
            public String getActiveUnitPrice() {
                return activeUnitPrice;
            }

            public void setActiveUnitPrice(String activeUnitPrice) {
                this.activeUnitPrice = activeUnitPrice;
            }

            /**
             * Declared after its accessors, like several other fields in this class; the position
             * has no effect.
             */
            private String activeUnitPrice;

            /**
             * The accessors from here down follow the order of the large field block at the end of
             * the class.
             */
            public String getAttributeCode() {
                return attributeCode;
            }

            public void setAttributeCode(String attributeCode) {
                this.attributeCode = attributeCode;
            }

            public String getAttributeDesc() {
                return attributeDesc;
            }

            public void setAttributeDesc(String attributeDesc) {
                this.attributeDesc = attributeDesc;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public String getBillRemark() {
                return billRemark;
            }

            public void setBillRemark(String billRemark) {
                this.billRemark = billRemark;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getBuyType() {
                return buyType;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType;
            }

            public String getCloseOperator() {
                return closeOperator;
            }

            public void setCloseOperator(String closeOperator) {
                this.closeOperator = closeOperator;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            /**
             * The close fields are Strings, so a close time or weight arrives as raw text and
             * needs parsing before use.
             */
            public String getCloseWeight() {
                return closeWeight;
            }

            public void setCloseWeight(String closeWeight) {
                this.closeWeight = closeWeight;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanysData() {
                return companysData;
            }

            public void setCompanysData(String companysData) {
                this.companysData = companysData;
            }

            /**
             * Holds whatever the JSON sent under this key. If that value is a nested JSON object
             * rather than a string or number, the String field cannot take it and the parse fails.
             */
            public String getCompanysJsonData() {
                return companysJsonData;
            }

            public void setCompanysJsonData(String companysJsonData) {
                this.companysJsonData = companysJsonData;
            }

            public String getContractTemplateId() {
                return contractTemplateId;
            }

            public void setContractTemplateId(String contractTemplateId) {
                this.contractTemplateId = contractTemplateId;
            }

            /**
             * Text counterpart of the outer double dealDelist; the two are not synchronised.
             */
            public String getDealDelist() {
                return dealDelist;
            }

            public void setDealDelist(String dealDelist) {
                this.dealDelist = dealDelist;
            }

            public String getDealMsg() {
                return dealMsg;
            }

            public void setDealMsg(String dealMsg) {
                this.dealMsg = dealMsg;
            }

            public String getDeliType() {
                return deliType;
            }

            public void setDeliType(String deliType) {
                this.deliType = deliType;
            }

            public String getDelist() {
                return delist;
            }

            public void setDelist(String delist) {
                this.delist = delist;
            }

            public String getDistributeArea() {
                return distributeArea;
            }

            public void setDistributeArea(String distributeArea) {
                this.distributeArea = distributeArea;
            }

            public String getDistributeMode() {
                return distributeMode;
            }

            public void setDistributeMode(String distributeMode) {
                this.distributeMode = distributeMode;
            }

            public String getErpDesc() {
                return erpDesc;
            }

            public void setErpDesc(String erpDesc) {
                this.erpDesc = erpDesc;
            }

            public String getErpNo() {
                return erpNo;
            }

            public void setErpNo(String erpNo) {
                this.erpNo = erpNo;
            }

            public String getErpSystem() {
                return erpSystem;
            }

            public void setErpSystem(String erpSystem) {
                this.erpSystem = erpSystem;
            }

            public String getFinancingWeight() {
                return financingWeight;
            }

            public void setFinancingWeight(String financingWeight) {
                this.financingWeight = financingWeight;
            }

            /**
             * A String here, while the remark class stores its gmtCreate as a long, so the same
             * key name has two types in this file.
             */
            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public String getGmtModify() {
                return gmtModify;
            }

            public void setGmtModify(String gmtModify) {
                this.gmtModify = gmtModify;
            }

            public String getGoodsDescript() {
                return goodsDescript;
            }

            public void setGoodsDescript(String goodsDescript) {
                this.goodsDescript = goodsDescript;
            }

            public String getGoodsFeatures() {
                return goodsFeatures;
            }

            public void setGoodsFeatures(String goodsFeatures) {
                this.goodsFeatures = goodsFeatures;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            /**
             * Returns the id as text, while the outer listing's getId returns an int. They come
             * from different JSON objects.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * The is-named flags in this block are Strings, not booleans, so a check must compare
             * text and handle null; "false" is a non-null value.
             */
            public String getIsAutoDeliver() {
                return isAutoDeliver;
            }

            public void setIsAutoDeliver(String isAutoDeliver) {
                this.isAutoDeliver = isAutoDeliver;
            }

            public String getIsBargaining() {
                return isBargaining;
            }

            public void setIsBargaining(String isBargaining) {
                this.isBargaining = isBargaining;
            }

            public String getIsCreditPay() {
                return isCreditPay;
            }

            public void setIsCreditPay(String isCreditPay) {
                this.isCreditPay = isCreditPay;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public String getIsDirect() {
                return isDirect;
            }

            public void setIsDirect(String isDirect) {
                this.isDirect = isDirect;
            }

            public String getIsFinancingPay() {
                return isFinancingPay;
            }

            public void setIsFinancingPay(String isFinancingPay) {
                this.isFinancingPay = isFinancingPay;
            }

            public String getIsOnlyNew() {
                return isOnlyNew;
            }

            public void setIsOnlyNew(String isOnlyNew) {
                this.isOnlyNew = isOnlyNew;
            }

            public String getIsReceipt() {
                return isReceipt;
            }

            public void setIsReceipt(String isReceipt) {
                this.isReceipt = isReceipt;
            }

            /**
             * Returns text, while the outer isIsSelfDeliver returns a boolean. The separate
             * selfDeliver field further down is yet another key.
             */
            public String getIsSelfDeliver() {
                return isSelfDeliver;
            }

            public void setIsSelfDeliver(String isSelfDeliver) {
                this.isSelfDeliver = isSelfDeliver;
            }

            public String getIsWholeOrder() {
                return isWholeOrder;
            }

            public void setIsWholeOrder(String isWholeOrder) {
                this.isWholeOrder = isWholeOrder;
            }

            /**
             * Prices in this class are text. A value such as 12.5 is kept exactly as received,
             * unlike the int fields of the outer listing.
             */
            public String getLargeExecutivePrice() {
                return largeExecutivePrice;
            }

            public void setLargeExecutivePrice(String largeExecutivePrice) {
                this.largeExecutivePrice = largeExecutivePrice;
            }

            public String getLargePurchase() {
                return largePurchase;
            }

            public void setLargePurchase(String largePurchase) {
                this.largePurchase = largePurchase;
            }

            public String getLastStatus() {
                return lastStatus;
            }

            public void setLastStatus(String lastStatus) {
                this.lastStatus = lastStatus;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getLengthUnit() {
                return lengthUnit;
            }

            public void setLengthUnit(String lengthUnit) {
                this.lengthUnit = lengthUnit;
            }

            public String getListDirection() {
                return listDirection;
            }

            public void setListDirection(String listDirection) {
                this.listDirection = listDirection;
            }

            public String getListNum() {
                return listNum;
            }

            public void setListNum(String listNum) {
                this.listNum = listNum;
            }

            public String getListUnitPrice() {
                return listUnitPrice;
            }

            public void setListUnitPrice(String listUnitPrice) {
                this.listUnitPrice = listUnitPrice;
            }

            public String getListUnitPriceOld() {
                return listUnitPriceOld;
            }

            public void setListUnitPriceOld(String listUnitPriceOld) {
                this.listUnitPriceOld = listUnitPriceOld;
            }

            /**
             * The accessor keeps the underscore so that it matches the field, whose name is also
             * the JSON key Gson reads.
             */
            public String getListUnitPrice_num() {
                return listUnitPrice_num;
            }

            public void setListUnitPrice_num(String listUnitPrice_num) {
                this.listUnitPrice_num = listUnitPrice_num;
            }

            public String getListWeight() {
                return listWeight;
            }

            public void setListWeight(String listWeight) {
                this.listWeight = listWeight;
            }

            /**
             * Text form of a value the outer listing keeps as a long; this class does not convert
             * between the two.
             */
            public String getListingDatee() {
                return listingDatee;
            }

            public void setListingDatee(String listingDatee) {
                this.listingDatee = listingDatee;
            }

            public String getListingDateeStr() {
                return listingDateeStr;
            }

            public void setListingDateeStr(String listingDateeStr) {
                this.listingDateeStr = listingDateeStr;
            }

            public String getListingDates() {
                return listingDates;
            }

            public void setListingDates(String listingDates) {
                this.listingDates = listingDates;
            }

            public String getListingDatesStr() {
                return listingDatesStr;
            }

            public void setListingDatesStr(String listingDatesStr) {
                this.listingDatesStr = listingDatesStr;
            }

            public String getListingDeposit() {
                return listingDeposit;
            }

            public void setListingDeposit(String listingDeposit) {
                this.listingDeposit = listingDeposit;
            }

            public String getListingType() {
                return listingType;
            }

            public void setListingType(String listingType) {
                this.listingType = listingType;
            }

            public String getManufacuturId() {
                return manufacuturId;
            }

            public void setManufacuturId(String manufacuturId) {
                this.manufacuturId = manufacuturId;
            }

            public String getManufacuturer() {
                return manufacuturer;
            }

            public void setManufacuturer(String manufacuturer) {
                this.manufacuturer = manufacuturer;
            }

            public String getMaterial() {
                return material;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            /**
             * Purchase limits arrive as text. Enforcing them against minQuantity or minWeight is
             * left to the caller.
             */
            public String getMaxBuyCount() {
                return maxBuyCount;
            }

            public void setMaxBuyCount(String maxBuyCount) {
                this.maxBuyCount = maxBuyCount;
            }

            public String getMaxBuyWeight() {
                return maxBuyWeight;
            }

            public void setMaxBuyWeight(String maxBuyWeight) {
                this.maxBuyWeight = maxBuyWeight;
            }

            public String getMeasureType() {
                return measureType;
            }

            public void setMeasureType(String measureType) {
                this.measureType = measureType;
            }

            public String getMinQuantity() {
                return minQuantity;
            }

            public void setMinQuantity(String minQuantity) {
                this.minQuantity = minQuantity;
            }

            public String getMinWeight() {
                return minWeight;
            }

            public void setMinWeight(String minWeight) {
                this.minWeight = minWeight;
            }

            public String getMinWeightUnit() {
                return minWeightUnit;
            }

            public void setMinWeightUnit(String minWeightUnit) {
                this.minWeightUnit = minWeightUnit;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getOrgin() {
                return orgin;
            }

            public void setOrgin(String orgin) {
                this.orgin = orgin;
            }

            public String getPacking() {
                return packing;
            }

            public void setPacking(String packing) {
                this.packing = packing;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public String getProductionDate() {
                return productionDate;
            }

            public void setProductionDate(String productionDate) {
                this.productionDate = productionDate;
            }

            public String getProductionDateD() {
                return productionDateD;
            }

            public void setProductionDateD(String productionDateD) {
                this.productionDateD = productionDateD;
            }

            public String getProjectCode() {
                return projectCode;
            }

            public void setProjectCode(String projectCode) {
                this.projectCode = projectCode;
            }

            public String getReceiptId() {
                return receiptId;
            }

            public void setReceiptId(String receiptId) {
                this.receiptId = receiptId;
            }

            public String getReceiptListUnitPrice() {
                return receiptListUnitPrice;
            }

            public void setReceiptListUnitPrice(String receiptListUnitPrice) {
                this.receiptListUnitPrice = receiptListUnitPrice;
            }

            public String getReceiptNo() {
                return receiptNo;
            }

            public void setReceiptNo(String receiptNo) {
                this.receiptNo = receiptNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(String salesVolume) {
                this.salesVolume = salesVolume;
            }

            /**
             * Separate from isSelfDeliver; both keys are stored independently and may disagree.
             */
            public String getSelfDeliver() {
                return selfDeliver;
            }

            public void setSelfDeliver(String selfDeliver) {
                this.selfDeliver = selfDeliver;
            }

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getServiceUrl() {
                return serviceUrl;
            }

            public void setServiceUrl(String serviceUrl) {
                this.serviceUrl = serviceUrl;
            }

            public String getSettType() {
                return settType;
            }

            public void setSettType(String settType) {
                this.settType = settType;
            }

            public String getSettlementAddr() {
                return settlementAddr;
            }

            public void setSettlementAddr(String settlementAddr) {
                this.settlementAddr = settlementAddr;
            }

            public String getSettlementDate() {
                return settlementDate;
            }

            public void setSettlementDate(String settlementDate) {
                this.settlementDate = settlementDate;
            }

            /**
             * Text form of the flag that the outer listing holds as a boolean.
             */
            public String getShowCloseBtn() {
                return showCloseBtn;
            }

            public void setShowCloseBtn(String showCloseBtn) {
                this.showCloseBtn = showCloseBtn;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStopType() {
                return stopType;
            }

            public void setStopType(String stopType) {
                this.stopType = stopType;
            }

            public String getSurplusDeposit() {
                return surplusDeposit;
            }

            public void setSurplusDeposit(String surplusDeposit) {
                this.surplusDeposit = surplusDeposit;
            }

            /**
             * Text copy of a value the outer listing keeps as a double. Reading a number requires
             * parsing, and null must be handled first.
             */
            public String getSurplusWeight() {
                return surplusWeight;
            }

            public void setSurplusWeight(String surplusWeight) {
                this.surplusWeight = surplusWeight;
            }

            public String getThickness() {
                return thickness;
            }

            public void setThickness(String thickness) {
                this.thickness = thickness;
            }

            public String getThicknessUnit() {
                return thicknessUnit;
            }

            public void setThicknessUnit(String thicknessUnit) {
                this.thicknessUnit = thicknessUnit;
            }

            public String getTradeListingVeriety() {
                return tradeListingVeriety;
            }

            public void setTradeListingVeriety(String tradeListingVeriety) {
                this.tradeListingVeriety = tradeListingVeriety;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getVarietyCode() {
                return varietyCode;
            }

            public void setVarietyCode(String varietyCode) {
                this.varietyCode = varietyCode;
            }

            public String getVarietyName() {
                return varietyName;
            }

            public void setVarietyName(String varietyName) {
                this.varietyName = varietyName;
            }

            public String getVarietyPic() {
                return varietyPic;
            }

            public void setVarietyPic(String varietyPic) {
                this.varietyPic = varietyPic;
            }

            public String getVarietyType() {
                return varietyType;
            }

            public void setVarietyType(String varietyType) {
                this.varietyType = varietyType;
            }

            public String getVarietyValidat() {
                return varietyValidat;
            }

            public void setVarietyValidat(String varietyValidat) {
                this.varietyValidat = varietyValidat;
            }

            public String getVedio() {
                return vedio;
            }

            public void setVedio(String vedio) {
                this.vedio = vedio;
            }

            public String getWarehouseCmpAddress() {
                return warehouseCmpAddress;
            }

            public void setWarehouseCmpAddress(String warehouseCmpAddress) {
                this.warehouseCmpAddress = warehouseCmpAddress;
            }

            public String getWarehouseCmpId() {
                return warehouseCmpId;
            }

            public void setWarehouseCmpId(String warehouseCmpId) {
                this.warehouseCmpId = warehouseCmpId;
            }

            public String getWarehouseCmpName() {
                return warehouseCmpName;
            }

            public void setWarehouseCmpName(String warehouseCmpName) {
                this.warehouseCmpName = warehouseCmpName;
            }

            /**
             * Returns the unit label as text; the outer listing has its own weightUnit field.
             */
            public String getWeightUnit() {
                return weightUnit;
            }

            public void setWeightUnit(String weightUnit) {
                this.weightUnit = weightUnit;
            }

            public String getWeightUnitType() {
                return weightUnitType;
            }

            public void setWeightUnitType(String weightUnitType) {
                this.weightUnitType = weightUnitType;
            }

            public String getWeightUnitValidate() {
                return weightUnitValidate;
            }

            public void setWeightUnitValidate(String weightUnitValidate) {
                this.weightUnitValidate = weightUnitValidate;
            }

            public String getWhinventoryItems() {
                return whinventoryItems;
            }

            public void setWhinventoryItems(String whinventoryItems) {
                this.whinventoryItems = whinventoryItems;
            }

            /**
             * The dimension fields are paired with separate unit fields. Nothing here converts
             * between units or checks that a unit is present.
             */
            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getWidthUnit() {
                return widthUnit;
            }

            public void setWidthUnit(String widthUnit) {
                this.widthUnit = widthUnit;
            }

            /**
             * Bulk of the attribute fields, all filled by Gson from keys with the same names.
             * Renaming any field here, however it is spelled, changes which key fills it, and the
             * old key would then be silently ignored.
             */
            private String attributeCode;
            private String attributeDesc;
            private String audio;

            private String batchNo;
            private String billRemark;
            private String brand;

            private String buyType;
            private String closeOperator;
            private String closeTime;

            private String closeWeight;
            private String companyId;
            private String companyName;
            private String companysData;
            private String companysJsonData;
            private String contractTemplateId;
            /**
             * Text versions of dealDelist and dealMsg, separate from the outer listing's typed
             * copies.
             */
            private String dealDelist;
            private String dealMsg;
            private String deliType;
            private String delist;
            private String distributeArea;
            private String distributeMode;
            private String erpDesc;
            private String erpNo;
            private String erpSystem;
            private String financingWeight;
            /**
             * Creation and modification stamps kept as text; this class does not parse or order
             * them.
             */
            private String gmtCreate;
            private String gmtModify;
            private String goodsDescript;
            private String goodsFeatures;
            private String goodsType;
            private String grade;
            /**
             * Text id, independent of the outer listing's int id.
             */
            private String id;
            private String image;
            private String isAutoDeliver;
            private String isBargaining;
            private String isCreditPay;
            private String isDelete;
            private String isDirect;
            private String isFinancingPay;
            private String isOnlyNew;
            private String isReceipt;
            /**
             * String flag; the outer listing keeps the same key as a boolean.
             */
            private String isSelfDeliver;
            private String isWholeOrder;
            private String largeExecutivePrice;
            private String largePurchase;
            private String lastStatus;
            private String length;
            private String lengthUnit;
            private String listDirection;
            private String listNum;
            private String listUnitPrice;
            private String listUnitPriceOld;
            /**
             * Name includes an underscore, and the JSON key must match it exactly.
             */
            private String listUnitPrice_num;


            private String listWeight;
            /**
             * Text forms of the listing times that the outer listing keeps as longs.
             */
            private String listingDatee;
            private String listingDateeStr;
            private String listingDates;
            private String listingDatesStr;
            private String listingDeposit;
            private String listingType;
            /**
             * Field names are used as JSON keys exactly as written here.
             */
            private String manufacuturId;
            private String manufacuturer;
            private String material;
            private String maxBuyCount;
            private String maxBuyWeight;
            private String measureType;
            private String minQuantity;
            private String minWeight;
            private String minWeightUnit;
            private String operator;
            private String orgin;
            private String packing;
            private String priceUnit;

            private String productionDate;
            private String productionDateD;
            private String projectCode;
            private String receiptId;
            private String receiptListUnitPrice;
            private String receiptNo;
            private String remark;
            /**
             * Text, so any count in it must be parsed before arithmetic.
             */
            private String salesVolume;
            private String selfDeliver;
            private String serviceId;
            private String serviceName;
            private String serviceUrl;
            private String settType;
            private String settlementAddr;
            private String settlementDate;
            private String showCloseBtn;
            private String source;
            private String specification;
            private String standard;

            /**
             * Status values are stored as received; nothing here restricts them to a fixed set.
             */
            private String status;
            private String stopType;
            private String surplusDeposit;
            private String surplusWeight;
            private String thickness;


            private String thicknessUnit;
            private String tradeListingVeriety;
            private String userId;
            private String varietyCode;
            private String varietyName;
            private String varietyPic;
            private String varietyType;
            private String varietyValidat;
            private String vedio;

            private String warehouseCmpAddress;
            private String warehouseCmpId;
            private String warehouseCmpName;
            /**
             * Unit fields hold labels only and are never applied to the numbers above.
             */
            private String weightUnit;
            private String weightUnitType;
            private String weightUnitValidate;
            private String whinventoryItems;
            private String width;
            /**
             * Last field of the attribute bag; any JSON key not declared in this class is ignored
             * during parsing.
             */
            private String widthUnit;
        }
    }

    /**
     * One buyer remark per list element. Unlike the other nested types it is an inner class, so
     * each instance holds a reference to an enclosing goodDetailbean. Code outside that class must
     * create one as outer.new Remarklistbean().
     */
    public class Remarklistbean {

        /**
         * Numeric ids are ints and default to 0 when absent, so 0 cannot be told apart from a
         * missing id.
         */
        private int buyerCompanyId;
        private String buyerCompanyName;
        private int buyerUserId;
        private int contractId;
        /**
         * Both stamps are longs here, while the attribute bag keeps its gmtCreate as text.
         */
        private long gmtCreate;
        private long gmtModify;
        private int id;
        private int pieceId;
        /**
         * A long, so it holds values beyond the int range. This class does not format or compare
         * it.
         */
        private long purchaseTime;
        /**
         * Nothing in this class tallies remarks by code, so RemarkDTOBean's counts are never
         * recomputed from the list. A page of 10 elements may sit beside a totalNum of 250.
         */
        private String remarkCode;
        private String remarkComments;
        private String remarkDesc;
        /**
         * Same key name as in the attribute bag, where it is also a String. The two are filled
         * from different JSON objects.
         */
        private String varietyCode;

        public int getBuyerCompanyId() {
            return buyerCompanyId;
        }

        public void setBuyerCompanyId(int buyerCompanyId) {
            this.buyerCompanyId = buyerCompanyId;
        }

        public String getBuyerCompanyName() {
            return buyerCompanyName;
        }

        public void setBuyerCompanyName(String buyerCompanyName) {
            this.buyerCompanyName = buyerCompanyName;
        }

        public int getBuyerUserId() {
            return buyerUserId;
        }

        public void setBuyerUserId(int buyerUserId) {
            this.buyerUserId = buyerUserId;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        /**
         * Returns the raw long stamp, or 0 when the key was absent.
         */
        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public long getGmtModify() {
            return gmtModify;
        }

        public void setGmtModify(long gmtModify) {
            this.gmtModify = gmtModify;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPieceId() {
            return pieceId;
        }

        public void setPieceId(int pieceId) {
            this.pieceId = pieceId;
        }

        /**
         * Returns the purchase time as sent; no conversion is applied.
         */
        public long getPurchaseTime() {
            return purchaseTime;
        }

        public void setPurchaseTime(long purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public String getRemarkCode() {
            return remarkCode;
        }

        public void setRemarkCode(String remarkCode) {
            this.remarkCode = remarkCode;
        }

        /**
         * Free text comment; null when the remark has none.
         */
        public String getRemarkComments() {
            return remarkComments;
        }

        public void setRemarkComments(String remarkComments) {
            this.remarkComments = remarkComments;
        }

        public String getRemarkDesc() {
            return remarkDesc;
        }

        public void setRemarkDesc(String remarkDesc) {
            this.remarkDesc = remarkDesc;
        }

        public String getVarietyCode() {
            return varietyCode;
        }

        /**
         * Stores the code without checking it against the listing's varietyCode.
         */
        public void setVarietyCode(String varietyCode) {
            this.varietyCode = varietyCode;
        }
    }
}
