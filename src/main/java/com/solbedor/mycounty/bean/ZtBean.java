/*
 * Wraps a list of Country.Countryitem entries behind one getter.
 */
package com.solbedor.mycounty.bean;

import java.util.ArrayList;

public class ZtBean {

    ArrayList<Country.Countryitem> list;

    public ArrayList<Country.Countryitem> getList() {
        return list;
    }
}
