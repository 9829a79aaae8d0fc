/*
 * Event wrapping an int code: LOGIN_CODE is 1, UPDATE_SHOPPING_CAR is 10002 and FAST_LOGIN_SUCCESS
 * is 10003.
 */
package com.solbedor.mycounty.message;

public class UpdateMsg {


    public static final int LOGIN_CODE = 1;

    public UpdateMsg(int code) {
        this.code = code;
    }

    /**
     * Package-private, so same-package code can change it after construction.
     */
    int code = -1;

    public int getCode() {
        return code;
    }

    public static final int UPDATE_SHOPPING_CAR = 10002;
    public static final int FAST_LOGIN_SUCCESS = 10003;

}
