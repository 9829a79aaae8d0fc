/*
 * Carries one integer code, set in the constructor and read back through getCode.
 */
package com.solbedor.mycounty.evnent;

public class ChangeAreaEvent {
    int code;
    public ChangeAreaEvent(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }
}
