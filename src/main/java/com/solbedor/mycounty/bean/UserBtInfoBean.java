package com.solbedor.mycounty.bean;

public class UserBtInfoBean {

    String auditStauts;

    /**
     * The getter is spelled Status but the field is auditStauts. It returns the raw code string.
     */
    public String getAuditStatus() {
        return auditStauts;//0 未提交 ，2 已通过,3 已关闭 1，提交待审核项目公司 4待完善项目公司 5提交交易订单,6提交竞拍订单
    }
}
