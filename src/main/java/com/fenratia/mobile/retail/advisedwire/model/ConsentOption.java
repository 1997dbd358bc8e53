package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A phone the customer can be called on to approve a wire: its label and number.
 */
public class ConsentOption implements Serializable {

    @SerializedName("Label")
    private String label;
    @SerializedName("PhoneNumber")
    private String phoneNumber;

    public String getLabel() {
        return label;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
