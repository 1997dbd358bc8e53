/*
 * Holds bill pay lists from JSON: category names under "Categories", which getCategoryNames
 * returns, and BillerOption entries under "States".
 */
package com.fenratia.mobile.domainmodel.configuration.app;

import com.google.gson.annotations.SerializedName;

public class BillPayConfiguration {

    @SerializedName("Categories")
    private String categories[];
    @SerializedName("States")
    private BillerOption[] states;

    public BillPayConfiguration(String[] categories, BillerOption[] states) {
        this.categories = categories;
        this.states = states;
    }

    public String[] getCategoryNames() {
        return categories;
    }

    public BillerOption[] getStates() {
        return states;
    }
}
