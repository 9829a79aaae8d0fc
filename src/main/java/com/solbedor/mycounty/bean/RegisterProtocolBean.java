/*
 * Holds a success flag and a list of ProtocolBean values, exposing only getters; each non-static
 * ProtocolBean needs an enclosing RegisterProtocolBean instance.
 */
package com.solbedor.mycounty.bean;

import java.util.ArrayList;

public class RegisterProtocolBean {
    String isSuccess ;

    ArrayList<ProtocolBean> conList ;

    public String getIsSuccess() {
        return isSuccess;
    }

    public ArrayList<ProtocolBean> getConList() {
        return conList;
    }

    public class ProtocolBean {
        String value ;

        public String getValue() {
            return value;
        }
    }
}
