/*
 * Models a page of comments. RemarkDTOBean carries the summary counts, the rate and the paging
 * numbers, and remarkList carries the individual remarks as Remarklistbean entries. Both are plain
 * holders, filled through setters and read back through getters, and no method computes or checks
 * any value. RemarkDTOBean is static and can exist on its own, while Remarklistbean is an inner
 * class tied to an enclosing CommentBean.
 */
package com.solbedor.mycounty.bean;

import java.util.List;

public class CommentBean {

    /**
     * Null until setRemarkDTO is called; getRemarkDTO returns whatever was last stored, including
     * null.
     */
    private RemarkDTOBean remarkDTO;
    /**
     * The setter stores the list reference and the getter returns it as is, so changes made
     * through either reference are seen by both.
     */
    private List<Remarklistbean> remarkList;

    public RemarkDTOBean getRemarkDTO() {
        return remarkDTO;
    }

    public void setRemarkDTO(RemarkDTOBean remarkDTO) {
        this.remarkDTO = remarkDTO;
    }

    /**
     * Static nested, so it can be created without a CommentBean instance.
     */
    public static class RemarkDTOBean {

        /**
         * praiseRate is only stored; nothing here derives it from praiseNum, neutralNum and
         * negativeCommentNum, so any agreement between them rests on whoever sets them.
         */
        private double praiseRate;
        private int praiseNum;
        private int neutralNum;
        private int negativeCommentNum;
        /**
         * pageNo, pageSize and totalNum are stored as given, with no range checks, so zero or
         * negative values pass through unchanged.
         */
        private int pageNo;
        private int pageSize;
        private int totalNum;

        public double getPraiseRate() {
            return praiseRate;
        }

        public void setPraiseRate(double praiseRate) {
            this.praiseRate = praiseRate;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getNeutralNum() {
            return neutralNum;
        }

        public void setNeutralNum(int neutralNum) {
            this.neutralNum = neutralNum;
        }

        public int getNegativeCommentNum() {
            return negativeCommentNum;
        }

        public void setNegativeCommentNum(int negativeCommentNum) {
            this.negativeCommentNum = negativeCommentNum;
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

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

    public List<Remarklistbean> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<Remarklistbean> remarkList) {
        this.remarkList = remarkList;
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing CommentBean, so
     * creating one outside needs an outer instance, as in commentBean.new Remarklistbean().
     */
    public class Remarklistbean {

        private int id;
        private int buyerUserId;
        private int buyerCompanyId;
        private String buyerCompanyName;
        /**
         * gmtCreate, gmtModify and purchaseTime are long, while the id fields are int.
         */
        private long gmtCreate;
        private long gmtModify;
        private String varietyCode;
        private int contractId;
        private int pieceId;
        private long purchaseTime;
        private String remarkComments;
        private String remarkDesc;
        private String remarkCode;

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

        public void setVarietyCode(String varietyCode) {
            this.varietyCode = varietyCode;
        }
    }
}
