/*
 * Holds one fund account record: account and bank identifiers, account type, holder identity,
 * mobile number and two boolean flags. The wrapper and the nested FundAccountBean are both
 * Serializable, so the whole record passes through Java serialization together. Every field has a
 * plain getter and setter.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;

/**
 * Serializing this wrapper also writes its fundAccount field. That works only because
 * FundAccountBean is Serializable too; a non-serializable field type would throw
 * NotSerializableException.
 */
public class BankdetailBean implements Serializable {

    private FundAccountBean fundAccount;

    public FundAccountBean getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(FundAccountBean fundAccount) {
        this.fundAccount = fundAccount;
    }

    /**
     * Static, so it holds no hidden reference to a BankdetailBean and can be serialized by itself.
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field changes it, and copies serialized earlier then fail to read.
     */
    public static class FundAccountBean implements Serializable{
        /**
         * Every identifier here, including fundAccount, bankNo and idNo, is kept as a string, so
         * leading zeros are preserved.
         */
        private String fundAccount;
        private String bankNo;
        private String bankProCode;
        private String channelBankNo;
        private String bankName;
        private String channelBankName;
        private String bankAccount;
        private String bankAccountTypeCode;
        private String bankAccountTypeName;
        private String holderName;
        private String idNo;
        private String idKindCode;
        private String idKindName;
        private String mobile;
        /**
         * validate and sign are primitives, so they read false until set. Their getters use the
         * isX naming for booleans.
         */
        private boolean validate;
        private boolean sign;

        public String getFundAccount() {
            return fundAccount;
        }

        /**
         * None of the setters checks format or null. Each stores the value exactly as given.
         */
        public void setFundAccount(String fundAccount) {
            this.fundAccount = fundAccount;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getBankProCode() {
            return bankProCode;
        }

        public void setBankProCode(String bankProCode) {
            this.bankProCode = bankProCode;
        }

        public String getChannelBankNo() {
            return channelBankNo;
        }

        public void setChannelBankNo(String channelBankNo) {
            this.channelBankNo = channelBankNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getChannelBankName() {
            return channelBankName;
        }

        public void setChannelBankName(String channelBankName) {
            this.channelBankName = channelBankName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankAccountTypeCode() {
            return bankAccountTypeCode;
        }

        public void setBankAccountTypeCode(String bankAccountTypeCode) {
            this.bankAccountTypeCode = bankAccountTypeCode;
        }

        public String getBankAccountTypeName() {
            return bankAccountTypeName;
        }

        public void setBankAccountTypeName(String bankAccountTypeName) {
            this.bankAccountTypeName = bankAccountTypeName;
        }

        public String getHolderName() {
            return holderName;
        }

        public void setHolderName(String holderName) {
            this.holderName = holderName;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getIdKindCode() {
            return idKindCode;
        }

        public void setIdKindCode(String idKindCode) {
            this.idKindCode = idKindCode;
        }

        public String getIdKindName() {
            return idKindName;
        }

        public void setIdKindName(String idKindName) {
            this.idKindName = idKindName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isValidate() {
            return validate;
        }

        public void setValidate(boolean validate) {
            this.validate = validate;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }
    }
}
