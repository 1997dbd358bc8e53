/*
 * Holds a list of completion strings and one initiation string from JSON; getTriggers returns the
 * "Completion" array and getEventName returns the "Initiation" value.
 */
package com.fenratia.mobile.domainmodel.configuration.app;

import com.google.gson.annotations.SerializedName;

public class PaymentSchedule {
    @SerializedName("Completion")
    private String completion[];
    @SerializedName("Initiation")
    private String initiation;

    public PaymentSchedule(String[] completion, String initiation) {
        this.completion = completion;
        this.initiation = initiation;
    }

    public String[] getTriggers() {
        return completion;
    }

    public String getEventName() {
        return initiation;
    }
}
