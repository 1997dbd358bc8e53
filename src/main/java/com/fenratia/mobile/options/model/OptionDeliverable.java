/*
 * Describes a root's deliverable, which Gson reads from each root's Deliverable key. It is
 * Serializable so that OptionRoot2.deepCopy can write it along with its root. Cash and multiplier
 * stay strings as received.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionDeliverable implements Serializable {

    @SerializedName("Cash") private String cash;
    /**
     * The getter returns this array itself, not a copy, so changes to the returned array show
     * here.
     */
    @SerializedName("Deliverables") private String[] deliverables;
    @SerializedName("Multiplier") private String multiplier;

    public OptionDeliverable() {}

    public OptionDeliverable(String cash, String[] deliverables, String multiplier) {
        this.cash = cash;
        this.deliverables = deliverables;
        this.multiplier = multiplier;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String[] getDeliverables() {
        return deliverables;
    }

    public String getMultiplier() {
        return multiplier;
    }

}
