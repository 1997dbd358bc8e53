/*
 * Gson fills the fields by their serialized names and leaves any member missing from the reply
 * null. Serializable lets the bank be stored or passed with Java serialization.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An intermediary bank of a wire: its account, name and address lines.
 */
public class IntermediaryBank implements Serializable {

    @SerializedName("AccountId")
    private String accountId;
    /**
     * The name and address arrive as numbered lines and are kept as separate fields.
     */
    @SerializedName("IntermediaryName1")
    private String intermediaryName1;
    @SerializedName("IntermediaryName2")
    private String intermediaryName2;
    @SerializedName("Addr1")
    private String addr1;
    @SerializedName("Addr2")
    private String addr2;
    @SerializedName("Addr3")
    private String addr3;

    public String getAccountId() {
        return accountId;
    }

    public String getIntermediaryName1() {
        return intermediaryName1;
    }

    public String getIntermediaryName2() {
        return intermediaryName2;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public String getAddr3() {
        return addr3;
    }
}
