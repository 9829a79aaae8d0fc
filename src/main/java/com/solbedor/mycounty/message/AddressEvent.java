/*
 * Immutable event carrying one int code; UPDATE_CODE, 102, is the predefined value.
 */
package com.solbedor.mycounty.message;

public class AddressEvent {
    public static final int UPDATE_CODE = 102;
    private final int code;

    public AddressEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
