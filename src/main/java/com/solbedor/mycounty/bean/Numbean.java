/*
 * Holds the order count for each of four contract statuses; the SerializedName annotations map the
 * numeric JSON keys, which cannot be Java field names, onto the _$ fields.
 */
package com.solbedor.mycounty.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The user's order counts, keyed by contract status code "20" to "23".
 */
public class Numbean {

    @SerializedName("20")
    private int _$20;
    @SerializedName("21")
    private int _$21;
    @SerializedName("22")
    private int _$22;
    @SerializedName("23")
    private int _$23;

    public int get_$20() {
        return _$20;
    }

    public int get_$21() {
        return _$21;
    }

    public int get_$22() {
        return _$22;
    }

    public int get_$23() {
        return _$23;
    }
}
