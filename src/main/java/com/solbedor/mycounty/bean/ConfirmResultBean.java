/*
 * Holds a result, a tips string and a list of contract entries, each with a contract number, a
 * contract id and a pick number.
 */
package com.solbedor.mycounty.bean;

import java.util.ArrayList;

public class ConfirmResultBean {

    String result;
    String tips;
    /**
     * Declared as ArrayList rather than List; the setter and getter store and return the same
     * reference.
     */
    ArrayList<contract> contractList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public ArrayList<contract> getContractList() {
        return contractList;
    }

    public void setContractList(ArrayList<contract> contractList) {
        this.contractList = contractList;
    }

    /**
     * Non-static inner class, so each entry needs an enclosing ConfirmResultBean; contractId has a
     * getter but, unlike the other two fields, no setter.
     */
    public class contract{
       String contractNo;
       String contractId;
       String pickNo;

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getPickNo() {
            return pickNo;
        }

        public void setPickNo(String pickNo) {
            this.pickNo = pickNo;
        }

        public String getContractId() {
            return contractId;
        }
    }

}
