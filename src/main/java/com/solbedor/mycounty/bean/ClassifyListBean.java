/*
 * Holds one page of results: four counters (totalNum, pageNo, pageSize, totalPage) and a list of
 * nested ListBean rows, each a flat record of fields. No method in either class computes,
 * validates or converts anything. Each setter stores its argument and each getter returns the
 * stored value or reference, so parsing and keeping related fields consistent fall to callers.
 * Both classes implement Serializable, and serialization succeeds only while the list and every
 * Object-typed field hold serializable values or null.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every reference field
 * null and totalPage at 0. A totalPage of 0 therefore reads the same whether it was set to 0 or
 * never set. No serialVersionUID is declared either, so the runtime derives one from the class
 * shape. Adding, removing or retyping a field then makes previously serialized instances fail to
 * deserialize with InvalidClassException.
 */
public class ClassifyListBean implements Serializable {

	/**
	 * Held as text, so arithmetic needs parsing first. Integer.parseInt throws
	 * NumberFormatException for null or non-digit text, and values beyond 2147483647 need
	 * Long.parseLong.
	 */
	private String totalNum;

	/**
	 * No method checks pageNo against totalPage or pageSize, so an out-of-range page number is
	 * stored as given.
	 */
	private String pageNo;

	/**
	 * As text, page sizes sort wrongly: "20".compareTo("5") is negative because '2' sorts before
	 * '5', so parse before comparing.
	 */
	private String pageSize;

	/**
	 * The only numeric counter, and it is not derived here from totalNum and pageSize. With
	 * totalNum "45" and pageSize "10", ceiling division gives 5, but this field holds only what
	 * setTotalPage last received.
	 */
	private int totalPage;

	/**
	 * Null until setList runs, so code iterating it must handle null as well as an empty list.
	 */
	private List<ListBean> list;

	public String getTotalNum() {
		return totalNum;
	}

	/**
	 * Stores the text as given, with no check that it is numeric or that it agrees with the number
	 * of rows in list.
	 */
	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalPage() {
		return totalPage;
	}

	/**
	 * Accepts any int, negative included, since no range check is made.
	 */
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * Returns the stored reference itself, so adding or removing through it changes this bean's
	 * contents.
	 */
	public List<ListBean> getList() {
		return list;
	}

	/**
	 * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
	 * list show up here. Serializing this bean also requires that list class to be serializable,
	 * as java.util.ArrayList is.
	 */
	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Static nested, so a ListBean holds no reference to an enclosing ClassifyListBean and can be
	 * created or serialized on its own. Each of its 117 fields has a getter and setter that only
	 * read or write that field. As in the outer class, no serialVersionUID is declared, so
	 * changing the field set breaks reading older serialized rows.
	 */
	public static class ListBean implements Serializable {
		private String subtitle;
		private String id;
		private String listingType;
		private String userId;
		/**
		 * companyId and companyName are set separately, so one can change without the other and
		 * they may describe different records.
		 */
		private String companyId;
		private String companyName;
		private String projectCode;
		private String receiptId;
		/**
		 * Typed Object while receiptId beside it is String, so a reader must check the runtime
		 * type with instanceof before casting; a wrong cast throws ClassCastException.
		 */
		private Object receiptNo;
		private Object packing;
		/**
		 * warehouseCmpId, warehouseCmpName and warehouseCmpAddress are independent; setting the id
		 * does not fill the name or address.
		 */
		private String warehouseCmpId;
		private String warehouseCmpName;
		private String warehouseCmpAddress;
		private String varietyCode;
		private String varietyName;
		private Object material;
		private String manufacuturer;
		private String orgin;
		private Object grade;
		private String brand;
		private String standard;
		/**
		 * Text form of the price. listUnitPrice_num below is a separate Object field, and neither
		 * setter updates the other, so the two can disagree.
		 */
		private String listUnitPrice;
		private Object listUnitPrice_num;
		/**
		 * minWeight and listWeight are text, and text comparison misorders them:
		 * "9.5".compareTo("10") is positive because '9' sorts after '1', so parse both before
		 * checking one against the other.
		 */
		private String minWeight;
		private String listWeight;
		private Object listNum;
		/**
		 * length, width and thickness are Object, as are their unit fields further down. Nothing
		 * ties a dimension to its unit, so a caller pairing them must read both.
		 */
		private Object length;
		private Object width;
		private Object thickness;
		private String specification;
		private String buyType;
		private String isDirect;
		/**
		 * listingDatesStr and listingDateeStr are kept apart from the long fields listingDates and
		 * listingDatee; setting either form leaves the other untouched.
		 */
		private String listingDatesStr;
		private String listingDateeStr;
		/**
		 * An unset long reads 0, so a caller cannot tell a never-set value from an explicit 0. The
		 * same holds for listingDatee, gmtCreate, gmtModify and productionDateD.
		 */
		private long listingDates;
		private long listingDatee;
		/**
		 * String, independent of the long productionDateD further down; no setter converts between
		 * them.
		 */
		private String productionDate;
		private String settlementDate;
		private String settlementAddr;
		private Object billRemark;
		/**
		 * Any string is accepted here. This class neither limits status to known values nor copies
		 * the old value into lastStatus when it changes.
		 */
		private String status;
		private Object closeOperator;
		private Object closeTime;
		private String dealDelist;
		/**
		 * Deposit amounts are text, so any sum over them needs parsing. A BigDecimal parse keeps
		 * decimal fractions exact where double would round.
		 */
		private String listingDeposit;
		private String surplusDeposit;
		private Object image;
		private Object remark;
		private long gmtCreate;
		private long gmtModify;
		private String operator;
		private String measureType;
		private String isWholeOrder;
		private String settType;
		private String deliType;
		private String batchNo;
		private String isBargaining;
		private String source;
		private String goodsType;
		private String contractTemplateId;
		private Object stopType;
		private Object lengthUnit;
		private Object widthUnit;
		private Object thicknessUnit;
		/**
		 * weightUnit and priceUnit are String while minWeightUnit is Object, so these units cannot
		 * all be read the same way.
		 */
		private String weightUnit;
		private String priceUnit;
		private Object minWeightUnit;
		private String listDirection;
		private String distributeMode;
		private String distributeArea;
		/**
		 * Typed Object, while sibling is-prefixed fields such as isDirect and isReceipt are String
		 * and isSelfDeliver is boolean. Reading each one needs a check suited to its own type, and
		 * == on two String values compares references, not text.
		 */
		private Object isFinancingPay;
		private String financingWeight;
		private Object serviceId;
		private Object serviceName;
		private Object serviceUrl;
		private Object audio;
		private Object vedio;
		private Object manufacuturId;
		private Object weightUnitValidate;
		private Object lastStatus;
		private String isReceipt;
		private Object receiptListUnitPrice;
		private String activeUnitPrice;
		private String isAutoDeliver;
		/**
		 * minQuantity is text while maxBuyWeight and maxBuyCount are Object, and no setter checks
		 * a minimum against a maximum.
		 */
		private String minQuantity;
		private Object largePurchase;
		private Object largeExecutivePrice;
		private String isOnlyNew;
		private Object maxBuyWeight;
		private Object maxBuyCount;
		private String varietyPic;
		private Object salesVolume;
		/**
		 * Both are separate Object fields; nothing here parses companysJsonData into companysData.
		 */
		private Object companysJsonData;
		private Object companysData;
		/**
		 * selfDeliver (Object) and isSelfDeliver (boolean) are separate fields; writing one never
		 * changes the other.
		 */
		private Object selfDeliver;
		private Object erpDesc;
		private Object erpNo;
		private Object erpSystem;
		private Object whinventoryItems;
		/**
		 * Typed Object, so an unset value is null rather than false.
		 */
		private Object isDelete;
		private String varietyType;
		private Object closeWeight;
		private Object attributeCode;
		private Object attributeDesc;
		private Object delist;
		private Object tradeListingVeriety;
		private String goodsDescript;
		private Object goodsFeatures;
		private Object varietyValidat;
		private Object listUnitPriceOld;
		private String isCreditPay;
		private String surplusWeight; // 剩余重量
		private long productionDateD; // 到期日
		/**
		 * A primitive boolean, so it reads false until setIsSelfDeliver(true) runs, and is never
		 * null.
		 */
		private boolean isSelfDeliver; // 是否支持物流
		private String weightUnitType; // 计重方式
		private String dealMsg; // 成交状态提示
		/**
		 * Primitive, so false unless set; a caller that wants true must call setShowCloseBtn(true)
		 * on each instance.
		 */
		private boolean showCloseBtn;  //是否显示去付款的按钮

		public String getSubtitle() {
			return subtitle;
		}

		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getListingType() {
			return listingType;
		}

		public void setListingType(String listingType) {
			this.listingType = listingType;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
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

		public Object getReceiptNo() {
			return receiptNo;
		}

		public void setReceiptNo(Object receiptNo) {
			this.receiptNo = receiptNo;
		}

		public Object getPacking() {
			return packing;
		}

		public void setPacking(Object packing) {
			this.packing = packing;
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

		public Object getMaterial() {
			return material;
		}

		public void setMaterial(Object material) {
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

		public String getListUnitPrice() {
			return listUnitPrice;
		}

		/**
		 * Changes only the text price; listUnitPrice_num, listUnitPriceOld and activeUnitPrice
		 * keep their values.
		 */
		public void setListUnitPrice(String listUnitPrice) {
			this.listUnitPrice = listUnitPrice;
		}

		/**
		 * Returns whatever object was stored, so a caller expecting a number must check for Number
		 * before calling doubleValue on it.
		 */
		public Object getListUnitPrice_num() {
			return listUnitPrice_num;
		}

		public void setListUnitPrice_num(Object listUnitPrice_num) {
			this.listUnitPrice_num = listUnitPrice_num;
		}

		public String getMinWeight() {
			return minWeight;
		}

		public void setMinWeight(String minWeight) {
			this.minWeight = minWeight;
		}

		public String getListWeight() {
			return listWeight;
		}

		public void setListWeight(String listWeight) {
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

		/**
		 * Stores the text only; listingDates keeps its old value.
		 */
		public void setListingDatesStr(String listingDatesStr) {
			this.listingDatesStr = listingDatesStr;
		}

		public String getListingDateeStr() {
			return listingDateeStr;
		}

		public void setListingDateeStr(String listingDateeStr) {
			this.listingDateeStr = listingDateeStr;
		}

		public long getListingDates() {
			return listingDates;
		}

		/**
		 * Stores the long only; listingDatesStr is not reformatted.
		 */
		public void setListingDates(long listingDates) {
			this.listingDates = listingDates;
		}

		public long getListingDatee() {
			return listingDatee;
		}

		public void setListingDatee(long listingDatee) {
			this.listingDatee = listingDatee;
		}

		public String getProductionDate() {
			return productionDate;
		}

		public void setProductionDate(String productionDate) {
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

		/**
		 * Accepts null, which getStatus then returns, so calling equals on the result throws
		 * NullPointerException for an unset row.
		 */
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

		public String getDealDelist() {
			return dealDelist;
		}

		public void setDealDelist(String dealDelist) {
			this.dealDelist = dealDelist;
		}

		public String getListingDeposit() {
			return listingDeposit;
		}

		public void setListingDeposit(String listingDeposit) {
			this.listingDeposit = listingDeposit;
		}

		public String getSurplusDeposit() {
			return surplusDeposit;
		}

		public void setSurplusDeposit(String surplusDeposit) {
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

		public String getBatchNo() {
			return batchNo;
		}

		public void setBatchNo(String batchNo) {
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

		public String getContractTemplateId() {
			return contractTemplateId;
		}

		public void setContractTemplateId(String contractTemplateId) {
			this.contractTemplateId = contractTemplateId;
		}

		public Object getStopType() {
			return stopType;
		}

		public void setStopType(Object stopType) {
			this.stopType = stopType;
		}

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

		public String getDistributeArea() {
			return distributeArea;
		}

		public void setDistributeArea(String distributeArea) {
			this.distributeArea = distributeArea;
		}

		public Object getIsFinancingPay() {
			return isFinancingPay;
		}

		public void setIsFinancingPay(Object isFinancingPay) {
			this.isFinancingPay = isFinancingPay;
		}

		public String getFinancingWeight() {
			return financingWeight;
		}

		public void setFinancingWeight(String financingWeight) {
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

		public String getActiveUnitPrice() {
			return activeUnitPrice;
		}

		public void setActiveUnitPrice(String activeUnitPrice) {
			this.activeUnitPrice = activeUnitPrice;
		}

		public String getIsAutoDeliver() {
			return isAutoDeliver;
		}

		public void setIsAutoDeliver(String isAutoDeliver) {
			this.isAutoDeliver = isAutoDeliver;
		}

		public String getMinQuantity() {
			return minQuantity;
		}

		public void setMinQuantity(String minQuantity) {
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

		public String getVarietyPic() {
			return varietyPic;
		}

		public void setVarietyPic(String varietyPic) {
			this.varietyPic = varietyPic;
		}

		public Object getSalesVolume() {
			return salesVolume;
		}

		public void setSalesVolume(Object salesVolume) {
			this.salesVolume = salesVolume;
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

		public String getGoodsDescript() {
			return goodsDescript;
		}

		public void setGoodsDescript(String goodsDescript) {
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

		/**
		 * Returns the text unchanged. surplusWeight has no link to listWeight, so nothing here
		 * keeps it at or below that value.
		 */
		public String getSurplusWeight() {
			return surplusWeight;
		}

		public void setSurplusWeight(String surplusWeight) {
			this.surplusWeight = surplusWeight;
		}

		public long getProductionDateD() {
			return productionDateD;
		}

		/**
		 * Stores the long only; productionDate keeps its separate text.
		 */
		public void setProductionDateD(long productionDateD) {
			this.productionDateD = productionDateD;
		}

		/**
		 * The field already starts with "is", so the getter becomes isIsSelfDeliver. JavaBeans
		 * introspection pairs it with setIsSelfDeliver as the boolean property isSelfDeliver, so
		 * renaming either method changes or splits that property.
		 */
		public boolean isIsSelfDeliver() {
			return isSelfDeliver;
		}

		public void setIsSelfDeliver(boolean isSelfDeliver) {
			this.isSelfDeliver = isSelfDeliver;
		}

		public String getWeightUnitType() {
			return weightUnitType;
		}

		public void setWeightUnitType(String weightUnitType) {
			this.weightUnitType = weightUnitType;
		}

		/**
		 * dealMsg is stored as given; nothing in this class builds it from status.
		 */
		public String getDealMsg() {
			return dealMsg;
		}

		public void setDealMsg(String dealMsg) {
			this.dealMsg = dealMsg;
		}

		public boolean isShowCloseBtn() {
			return showCloseBtn;
		}

		public void setShowCloseBtn(boolean showCloseBtn) {
			this.showCloseBtn = showCloseBtn;
		}

	}
}
