/*
 * Carries an audit result as three strings (a message, a status description and a status), each
 * with a getter and a setter.
 */
package com.solbedor.mycounty.bean;

public class ApplyWhiteBean {
    /**
     * Each field stays null until its setter is called.
     */
    String auditMessage;
    String auditStatusDesc;
    String auditStauts;

    public String getAuditMessage() {
        return auditMessage;
    }

    public void setAuditMessage(String auditMessage) {
        this.auditMessage = auditMessage;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public String getAuditStauts() {
        return auditStauts;
    }

    public void setAuditStauts(String auditStauts) {
        this.auditStauts = auditStauts;
    }
}
