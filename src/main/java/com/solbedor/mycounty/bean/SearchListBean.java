/*
 * Holds one page of search results as plain mutable state. The outer bean carries four paging
 * integers and a list of ListBean entries, and each ListBean carries a flat set of listing
 * attributes behind matching getters and setters. No method computes, validates or cross-checks
 * anything. Every getter returns what the matching setter last stored, or the Java default if that
 * setter was never called (0, 0L, false or null). Both classes implement Serializable, so an
 * instance serializes as a whole only when every value it reaches is serializable too, including
 * the list and the contents of any Object field.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and a stream written before the change then fails to
 * read back with InvalidClassException. There is no explicit constructor, so a fresh instance has
 * all four counters at 0 and list at null until the setters run.
 */
public class SearchListBean implements Serializable {

    /**
     * The four paging values are independent and none is derived from another. For example, after
     * setTotalNum(45) and setPageSize(20), getTotalPage() still returns 0, or whatever
     * setTotalPage last stored, rather than 3. Code reading totalPage gets only what a setter
     * stored.
     */
    private int totalNum;
    private int pageNo;
    private int pageSize;
    private int totalPage;

    /**
     * Null until setList is called, so code iterating it has to handle null as well as an empty
     * list. The field is typed as the List interface, so serializing the outer bean also
     * serializes whatever List implementation was stored, and that implementation must itself be
     * serializable.
     */
    private List<ListBean> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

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

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored reference itself. Adding or removing entries through the returned list
     * changes this bean's contents, and two beans given the same list by setList share it.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference without copying it, so later changes the caller makes
     * to that list show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it holds no reference to an enclosing SearchListBean and can be created
     * and serialized on its own. It has to stay Serializable: the outer bean's list holds these
     * entries, and serializing a SearchListBean whose list contains a non-serializable element
     * throws NotSerializableException. Like the outer class, it declares no serialVersionUID, so
     * its field layout is part of its serialized identity.
     */
    public static class ListBean implements Serializable {
        /**
         * The int and long fields in this class start at 0 and cannot hold null. An entry whose
         * id, userId, companyId or similar values were never set therefore looks the same as one
         * explicitly set to 0.
         */
        private int id;
        private String listingType;
        private int userId;
        /**
         * companyId and companyName are stored separately. Changing the id through setCompanyId
         * leaves the name as it was, so the two can describe different things.
         */
        private int companyId;
        private String companyName;
        private String projectCode;
        private int receiptId;
        /**
         * Fields declared as Object accept any value, so their getters give no type guarantee. A
         * caller must check the runtime type before casting, because a wrong cast throws
         * ClassCastException. A non-serializable value in any such field also makes serializing
         * the entry fail.
         */
        private Object receiptNo;
        private String packing;
        /**
         * warehouseCmpId, warehouseCmpName and warehouseCmpAddress are independent fields. Setting
         * the id does not refresh the name or address, and the reverse is also true.
         */
        private int warehouseCmpId;
        private String warehouseCmpName;
        private String warehouseCmpAddress;
        /**
         * varietyCode and varietyName are set separately, and no lookup ties one to the other
         * inside this class.
         */
        private String varietyCode;
        private String varietyName;
        private String material;
        private String manufacuturer;
        private String orgin;
        private Object grade;
        private String brand;
        private String standard;
        /**
         * listUnitPrice is an int, while listUnitPrice_num, listUnitPriceOld, receiptListUnitPrice
         * and activeUnitPrice are separate fields. No method keeps them in step, so setting one
         * leaves the others unchanged. As an int, listUnitPrice holds only whole numbers.
         */
        private int listUnitPrice;
        private Object listUnitPrice_num;
        /**
         * minWeight and listWeight are ints with no range check. Nothing stops minWeight from
         * exceeding listWeight, or either from being negative.
         */
        private int minWeight;
        private int listWeight;
        /**
         * listNum, length, width and thickness are Object-typed and start null. Their units live
         * in the separate lengthUnit, widthUnit and thicknessUnit fields further down, and no
         * method pairs a value with its unit or converts between units.
         */
        private Object listNum;
        private Object length;
        private Object width;
        private Object thickness;
        private String specification;
        private String buyType;
        private String isDirect;
        /**
         * The String fields listingDatesStr and listingDateeStr are stored apart from the long
         * fields listingDates and listingDatee below. Setting either form never updates the other,
         * so the two can disagree.
         */
        private String listingDatesStr;
        private String listingDateeStr;
        private long listingDates;
        private long listingDatee;
        /**
         * productionDate here and productionDateD further down are two unrelated Object fields.
         * Each has its own getter and setter, and neither is derived from the other.
         */
        private Object productionDate;
        private String settlementDate;
        private String settlementAddr;
        private Object billRemark;
        /**
         * status is a String with no set of allowed values enforced here, so setStatus accepts any
         * text or null.
         */
        private String status;

        /**
         * closeOperator and closeTime are Object-typed and stay null until set, so code reading
         * them must tolerate null.
         */
        private Object closeOperator;
        private Object closeTime;
        private int dealDelist;
        /**
         * listingDeposit and surplusDeposit are independent ints. The class does not subtract, cap
         * or otherwise relate them.
         */
        private int listingDeposit;
        private int surplusDeposit;
        private Object image;
        private Object remark;

        /**
         * gmtCreate and gmtModify are plain longs with no ordering enforced between them, and both
         * read 0 when unset.
         */
        private long gmtCreate;
        private long gmtModify;
        private String operator;
        private String measureType;
        /**
         * Several fields with an is prefix, such as isWholeOrder, isBargaining, isDirect,
         * isReceipt, isAutoDeliver, isOnlyNew and isCreditPay, are declared as String rather than
         * boolean. They can be null, they must be compared as text, and their getters are named
         * getIsX rather than isX.
         */
        private String isWholeOrder;
        private String settType;
        private String deliType;
        private Object batchNo;
        private String isBargaining;
        private String source;
        private String goodsType;
        /**
         * contractTemplateId is an int defaulting to 0, so an entry without one cannot be told
         * apart from one pointing at 0.
         */
        private int contractTemplateId;
        private Object stopType;
        private Object lengthUnit;
        private Object widthUnit;
        private Object thicknessUnit;
        private String weightUnit;
        private String priceUnit;
        private Object minWeightUnit;
        private String listDirection;
        private String distributeMode;
        private Object distributeArea;
        /**
         * isFinancingPay and isDelete are declared as Object, unlike the String is-fields, so
         * their getters may return any type or null.
         */
        private Object isFinancingPay;
        /**
         * financingWeight is an int that nothing here compares with listWeight or surplusWeight.
         */
        private int financingWeight;
        private Object serviceId;
        private Object serviceName;
        private Object serviceUrl;
        private Object audio;
        private Object vedio;
        private Object manufacuturId;
        private Object weightUnitValidate;
        /**
         * lastStatus is stored independently of status. setStatus does not move the previous value
         * here, so lastStatus changes only through its own setter.
         */
        private Object lastStatus;
        private String isReceipt;
        private Object receiptListUnitPrice;
        private int activeUnitPrice;
        private String isAutoDeliver;
        /**
         * minQuantity is an int, while maxBuyWeight and maxBuyCount below are Object. No check
         * relates a minimum to a maximum, and the maxima may be null.
         */
        private int minQuantity;
        private Object largePurchase;
        private Object largeExecutivePrice;
        private String isOnlyNew;
        private Object maxBuyWeight;
        private Object maxBuyCount;
        private Object varietyPic;
        /**
         * companysJsonData and companysData are two separate Object fields. Neither is parsed or
         * built from the other inside this class.
         */
        private Object companysJsonData;
        private Object companysData;

        /**
         * selfDeliver, an Object, and the boolean isSelfDeliver below are two separate fields with
         * separate accessors. Setting one leaves the other untouched, so they can disagree.
         */
        private Object selfDeliver;
        private Object erpDesc;
        private Object erpNo;
        private Object erpSystem;
        private Object whinventoryItems;
        private Object isDelete;
        private String varietyType;
        private Object closeWeight;
        private Object attributeCode;
        private Object attributeDesc;
        private Object delist;
        private Object tradeListingVeriety;
        private Object goodsDescript;
        private Object goodsFeatures;
        private Object varietyValidat;
        private Object listUnitPriceOld;
        private String isCreditPay;
        /**
         * surplusWeight is not derived from listWeight, closeWeight or dealDelist. It holds only
         * what setSurplusWeight stored.
         */
        private int surplusWeight;
        private Object productionDateD;
        /**
         * Because the field name itself starts with is, its getter is isIsSelfDeliver and its
         * setter setIsSelfDeliver. Under JavaBeans naming, both map to a property called
         * isSelfDeliver, which is distinct from the selfDeliver property above. The field defaults
         * to false.
         */
        private boolean isSelfDeliver;

        /**
         * weightUnitType is a String kept separate from weightUnit and weightUnitValidate, and
         * none of the three is checked against the others.
         */
        private String weightUnitType;

        /**
         * Both fields are plain state with no logic attached: dealMsg is null and showCloseBtn is
         * false until their setters run.
         */
        private String dealMsg; // 摘牌订单的成交信息
        private boolean showCloseBtn; // 我的挂牌列表是否显示关闭订单按钮

        /**
         * Every accessor in this class directly reads or writes one field, with no validation,
         * conversion or side effect. A setter accepts null for reference types and any value for
         * int or long.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getListingType() {
            return listingType;
        }

        public void setListingType(String listingType) {
            this.listingType = listingType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public int getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(int receiptId) {
            this.receiptId = receiptId;
        }

        /**
         * getReceiptNo returns an Object that may be null, while receiptId above is an int that
         * reads 0 when unset. The two are never reconciled.
         */
        public Object getReceiptNo() {
            return receiptNo;
        }

        public void setReceiptNo(Object receiptNo) {
            this.receiptNo = receiptNo;
        }

        public String getPacking() {
            return packing;
        }

        public void setPacking(String packing) {
            this.packing = packing;
        }

        public int getWarehouseCmpId() {
            return warehouseCmpId;
        }

        public void setWarehouseCmpId(int warehouseCmpId) {
            this.warehouseCmpId = warehouseCmpId;
        }

        public String getWarehouseCmpName() {
            return warehouseCmpName;
        }

        public void setWarehouseCmpName(String warehouseCmpName) {
            this.warehouseCmpName = warehouseCmpName;
        }

        public String getWarehouseCmpAddress() {
            return warehouseCmpAddress;
        }

        public void setWarehouseCmpAddress(String warehouseCmpAddress) {
            this.warehouseCmpAddress = warehouseCmpAddress;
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

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getManufacuturer() {
            return manufacuturer;
        }

        public void setManufacuturer(String manufacuturer) {
            this.manufacuturer = manufacuturer;
        }

        public String getOrgin() {
            return orgin;
        }

        public void setOrgin(String orgin) {
            this.orgin = orgin;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        /**
         * Returns the int exactly as stored. No unit conversion happens here, and priceUnit is not
         * consulted.
         */
        public int getListUnitPrice() {
            return listUnitPrice;
        }

        public void setListUnitPrice(int listUnitPrice) {
            this.listUnitPrice = listUnitPrice;
        }

        /**
         * Returns the raw Object. Unlike getListUnitPrice, the result may be null or of any
         * runtime type.
         */
        public Object getListUnitPrice_num() {
            return listUnitPrice_num;
        }

        public void setListUnitPrice_num(Object listUnitPrice_num) {
            this.listUnitPrice_num = listUnitPrice_num;
        }

        public int getMinWeight() {
            return minWeight;
        }

        public void setMinWeight(int minWeight) {
            this.minWeight = minWeight;
        }

        public int getListWeight() {
            return listWeight;
        }

        public void setListWeight(int listWeight) {
            this.listWeight = listWeight;
        }

        public Object getListNum() {
            return listNum;
        }

        public void setListNum(Object listNum) {
            this.listNum = listNum;
        }

        public Object getLength() {
            return length;
        }

        public void setLength(Object length) {
            this.length = length;
        }

        public Object getWidth() {
            return width;
        }

        public void setWidth(Object width) {
            this.width = width;
        }

        public Object getThickness() {
            return thickness;
        }

        public void setThickness(Object thickness) {
            this.thickness = thickness;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public String getIsDirect() {
            return isDirect;
        }

        public void setIsDirect(String isDirect) {
            this.isDirect = isDirect;
        }

        public String getListingDatesStr() {
            return listingDatesStr;
        }

        public void setListingDatesStr(String listingDatesStr) {
            this.listingDatesStr = listingDatesStr;
        }

        public String getListingDateeStr() {
            return listingDateeStr;
        }

        public void setListingDateeStr(String listingDateeStr) {
            this.listingDateeStr = listingDateeStr;
        }

        /**
         * Reads 0L if the setter was never called, so a zero here does not show that a value was
         * supplied.
         */
        public long getListingDates() {
            return listingDates;
        }

        public void setListingDates(long listingDates) {
            this.listingDates = listingDates;
        }

        public long getListingDatee() {
            return listingDatee;
        }

        public void setListingDatee(long listingDatee) {
            this.listingDatee = listingDatee;
        }

        public Object getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(Object productionDate) {
            this.productionDate = productionDate;
        }

        public String getSettlementDate() {
            return settlementDate;
        }

        public void setSettlementDate(String settlementDate) {
            this.settlementDate = settlementDate;
        }

        public String getSettlementAddr() {
            return settlementAddr;
        }

        public void setSettlementAddr(String settlementAddr) {
            this.settlementAddr = settlementAddr;
        }

        public Object getBillRemark() {
            return billRemark;
        }

        public void setBillRemark(Object billRemark) {
            this.billRemark = billRemark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getCloseOperator() {
            return closeOperator;
        }

        public void setCloseOperator(Object closeOperator) {
            this.closeOperator = closeOperator;
        }

        public Object getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(Object closeTime) {
            this.closeTime = closeTime;
        }

        public int getDealDelist() {
            return dealDelist;
        }

        public void setDealDelist(int dealDelist) {
            this.dealDelist = dealDelist;
        }

        public int getListingDeposit() {
            return listingDeposit;
        }

        public void setListingDeposit(int listingDeposit) {
            this.listingDeposit = listingDeposit;
        }

        public int getSurplusDeposit() {
            return surplusDeposit;
        }

        public void setSurplusDeposit(int surplusDeposit) {
            this.surplusDeposit = surplusDeposit;
        }

        public Object getImage() {
            return image;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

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

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getMeasureType() {
            return measureType;
        }

        public void setMeasureType(String measureType) {
            this.measureType = measureType;
        }

        public String getIsWholeOrder() {
            return isWholeOrder;
        }

        public void setIsWholeOrder(String isWholeOrder) {
            this.isWholeOrder = isWholeOrder;
        }

        public String getSettType() {
            return settType;
        }

        public void setSettType(String settType) {
            this.settType = settType;
        }

        public String getDeliType() {
            return deliType;
        }

        public void setDeliType(String deliType) {
            this.deliType = deliType;
        }

        public Object getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(Object batchNo) {
            this.batchNo = batchNo;
        }

        public String getIsBargaining() {
            return isBargaining;
        }

        public void setIsBargaining(String isBargaining) {
            this.isBargaining = isBargaining;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public int getContractTemplateId() {
            return contractTemplateId;
        }

        public void setContractTemplateId(int contractTemplateId) {
            this.contractTemplateId = contractTemplateId;
        }

        public Object getStopType() {
            return stopType;
        }

        public void setStopType(Object stopType) {
            this.stopType = stopType;
        }

        /**
         * The unit getters return whatever Object was stored, and neither the matching dimension
         * field nor any conversion is applied.
         */
        public Object getLengthUnit() {
            return lengthUnit;
        }

        public void setLengthUnit(Object lengthUnit) {
            this.lengthUnit = lengthUnit;
        }

        public Object getWidthUnit() {
            return widthUnit;
        }

        public void setWidthUnit(Object widthUnit) {
            this.widthUnit = widthUnit;
        }

        public Object getThicknessUnit() {
            return thicknessUnit;
        }

        public void setThicknessUnit(Object thicknessUnit) {
            this.thicknessUnit = thicknessUnit;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public Object getMinWeightUnit() {
            return minWeightUnit;
        }

        public void setMinWeightUnit(Object minWeightUnit) {
            this.minWeightUnit = minWeightUnit;
        }

        public String getListDirection() {
            return listDirection;
        }

        public void setListDirection(String listDirection) {
            this.listDirection = listDirection;
        }

        public String getDistributeMode() {
            return distributeMode;
        }

        public void setDistributeMode(String distributeMode) {
            this.distributeMode = distributeMode;
        }

        public Object getDistributeArea() {
            return distributeArea;
        }

        public void setDistributeArea(Object distributeArea) {
            this.distributeArea = distributeArea;
        }

        public Object getIsFinancingPay() {
            return isFinancingPay;
        }

        public void setIsFinancingPay(Object isFinancingPay) {
            this.isFinancingPay = isFinancingPay;
        }

        public int getFinancingWeight() {
            return financingWeight;
        }

        public void setFinancingWeight(int financingWeight) {
            this.financingWeight = financingWeight;
        }

        public Object getServiceId() {
            return serviceId;
        }

        public void setServiceId(Object serviceId) {
            this.serviceId = serviceId;
        }

        public Object getServiceName() {
            return serviceName;
        }

        public void setServiceName(Object serviceName) {
            this.serviceName = serviceName;
        }

        public Object getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(Object serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public Object getAudio() {
            return audio;
        }

        public void setAudio(Object audio) {
            this.audio = audio;
        }

        public Object getVedio() {
            return vedio;
        }

        public void setVedio(Object vedio) {
            this.vedio = vedio;
        }

        public Object getManufacuturId() {
            return manufacuturId;
        }

        public void setManufacuturId(Object manufacuturId) {
            this.manufacuturId = manufacuturId;
        }

        public Object getWeightUnitValidate() {
            return weightUnitValidate;
        }

        public void setWeightUnitValidate(Object weightUnitValidate) {
            this.weightUnitValidate = weightUnitValidate;
        }

        public Object getLastStatus() {
            return lastStatus;
        }

        public void setLastStatus(Object lastStatus) {
            this.lastStatus = lastStatus;
        }

        public String getIsReceipt() {
            return isReceipt;
        }

        public void setIsReceipt(String isReceipt) {
            this.isReceipt = isReceipt;
        }

        public Object getReceiptListUnitPrice() {
            return receiptListUnitPrice;
        }

        public void setReceiptListUnitPrice(Object receiptListUnitPrice) {
            this.receiptListUnitPrice = receiptListUnitPrice;
        }

        public int getActiveUnitPrice() {
            return activeUnitPrice;
        }

        public void setActiveUnitPrice(int activeUnitPrice) {
            this.activeUnitPrice = activeUnitPrice;
        }

        public String getIsAutoDeliver() {
            return isAutoDeliver;
        }

        public void setIsAutoDeliver(String isAutoDeliver) {
            this.isAutoDeliver = isAutoDeliver;
        }

        public int getMinQuantity() {
            return minQuantity;
        }

        public void setMinQuantity(int minQuantity) {
            this.minQuantity = minQuantity;
        }

        public Object getLargePurchase() {
            return largePurchase;
        }

        public void setLargePurchase(Object largePurchase) {
            this.largePurchase = largePurchase;
        }

        public Object getLargeExecutivePrice() {
            return largeExecutivePrice;
        }

        public void setLargeExecutivePrice(Object largeExecutivePrice) {
            this.largeExecutivePrice = largeExecutivePrice;
        }

        public String getIsOnlyNew() {
            return isOnlyNew;
        }

        public void setIsOnlyNew(String isOnlyNew) {
            this.isOnlyNew = isOnlyNew;
        }

        public Object getMaxBuyWeight() {
            return maxBuyWeight;
        }

        public void setMaxBuyWeight(Object maxBuyWeight) {
            this.maxBuyWeight = maxBuyWeight;
        }

        public Object getMaxBuyCount() {
            return maxBuyCount;
        }

        public void setMaxBuyCount(Object maxBuyCount) {
            this.maxBuyCount = maxBuyCount;
        }

        public Object getVarietyPic() {
            return varietyPic;
        }

        public void setVarietyPic(Object varietyPic) {
            this.varietyPic = varietyPic;
        }

        public Object getCompanysJsonData() {
            return companysJsonData;
        }

        public void setCompanysJsonData(Object companysJsonData) {
            this.companysJsonData = companysJsonData;
        }

        public Object getCompanysData() {
            return companysData;
        }

        public void setCompanysData(Object companysData) {
            this.companysData = companysData;
        }

        public Object getSelfDeliver() {
            return selfDeliver;
        }

        public void setSelfDeliver(Object selfDeliver) {
            this.selfDeliver = selfDeliver;
        }

        public Object getErpDesc() {
            return erpDesc;
        }

        public void setErpDesc(Object erpDesc) {
            this.erpDesc = erpDesc;
        }

        public Object getErpNo() {
            return erpNo;
        }

        public void setErpNo(Object erpNo) {
            this.erpNo = erpNo;
        }

        public Object getErpSystem() {
            return erpSystem;
        }

        public void setErpSystem(Object erpSystem) {
            this.erpSystem = erpSystem;
        }

        public Object getWhinventoryItems() {
            return whinventoryItems;
        }

        public void setWhinventoryItems(Object whinventoryItems) {
            this.whinventoryItems = whinventoryItems;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public String getVarietyType() {
            return varietyType;
        }

        public void setVarietyType(String varietyType) {
            this.varietyType = varietyType;
        }

        public Object getCloseWeight() {
            return closeWeight;
        }

        public void setCloseWeight(Object closeWeight) {
            this.closeWeight = closeWeight;
        }

        public Object getAttributeCode() {
            return attributeCode;
        }

        public void setAttributeCode(Object attributeCode) {
            this.attributeCode = attributeCode;
        }

        public Object getAttributeDesc() {
            return attributeDesc;
        }

        public void setAttributeDesc(Object attributeDesc) {
            this.attributeDesc = attributeDesc;
        }

        public Object getDelist() {
            return delist;
        }

        public void setDelist(Object delist) {
            this.delist = delist;
        }

        public Object getTradeListingVeriety() {
            return tradeListingVeriety;
        }

        public void setTradeListingVeriety(Object tradeListingVeriety) {
            this.tradeListingVeriety = tradeListingVeriety;
        }

        public Object getGoodsDescript() {
            return goodsDescript;
        }

        public void setGoodsDescript(Object goodsDescript) {
            this.goodsDescript = goodsDescript;
        }

        public Object getGoodsFeatures() {
            return goodsFeatures;
        }

        public void setGoodsFeatures(Object goodsFeatures) {
            this.goodsFeatures = goodsFeatures;
        }

        public Object getVarietyValidat() {
            return varietyValidat;
        }

        public void setVarietyValidat(Object varietyValidat) {
            this.varietyValidat = varietyValidat;
        }

        public Object getListUnitPriceOld() {
            return listUnitPriceOld;
        }

        public void setListUnitPriceOld(Object listUnitPriceOld) {
            this.listUnitPriceOld = listUnitPriceOld;
        }

        public String getIsCreditPay() {
            return isCreditPay;
        }

        public void setIsCreditPay(String isCreditPay) {
            this.isCreditPay = isCreditPay;
        }

        public int getSurplusWeight() {
            return surplusWeight;
        }

        public void setSurplusWeight(int surplusWeight) {
            this.surplusWeight = surplusWeight;
        }

        public Object getProductionDateD() {
            return productionDateD;
        }

        public void setProductionDateD(Object productionDateD) {
            this.productionDateD = productionDateD;
        }

        /**
         * Returns false for an entry whose setter was never called, which looks the same as an
         * explicit false.
         */
        public boolean isIsSelfDeliver() {
            return isSelfDeliver;
        }

        public void setIsSelfDeliver(boolean isSelfDeliver) {
            this.isSelfDeliver = isSelfDeliver;
        }

        public String getDealMsg() {
            return dealMsg;
        }

        public void setDealMsg(String dealMsg) {
            this.dealMsg = dealMsg;
        }

        /**
         * Only reports the stored flag. Nothing in this class sets it from status or any other
         * field, so it stays false unless setShowCloseBtn(true) is called.
         */
        public boolean isShowCloseBtn() {
            return showCloseBtn;
        }

        public void setShowCloseBtn(boolean showCloseBtn) {
            this.showCloseBtn = showCloseBtn;
        }

        /**
         * The weightUnitType accessors sit after the others, although the field is declared before
         * dealMsg. Their position has no effect on behavior.
         */
        public String getWeightUnitType() {
            return weightUnitType;
        }

        public void setWeightUnitType(String weightUnitType) {
            this.weightUnitType = weightUnitType;
        }
    }
}
