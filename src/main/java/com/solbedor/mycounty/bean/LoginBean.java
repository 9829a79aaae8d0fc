/*
 * Holds a token string, readable through getToken and with no setter.
 */
package com.solbedor.mycounty.bean;

public class LoginBean {
    String token;

    public String getToken() {
        return token;
    }
}
