package com.fenratia.mobile.branch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A branch's opening hours on one day: the morning and the afternoon hours as shown.
 */
public class DayHours implements Serializable {

    @SerializedName("Am")
    private String amHours;

    @SerializedName("Pm")
    private String pmHours;

    public String getAmHours() {
        return amHours;
    }

    public String getPmHours() {
        return pmHours;
    }
}
