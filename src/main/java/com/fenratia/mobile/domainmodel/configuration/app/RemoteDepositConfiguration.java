/*
 * Holds an amount and a message, read from JSON, for deposits that require an endorsement.
 */
package com.fenratia.mobile.domainmodel.configuration.app;

import com.google.gson.annotations.SerializedName;

public class RemoteDepositConfiguration {
    /**
     * Integer rather than int, so an absent key gives null, and comparing it with an int then
     * unboxes it and throws NullPointerException.
     */
    @SerializedName("RequiresEndorsementAmount")
    private Integer requiresEndorsementAmount;
    @SerializedName("RequiresEndorsementMessage")
    private String requiresEndorsementMessage;

    public RemoteDepositConfiguration(Integer requiresEndorsementAmount, String requiresEndorsementMessage) {
        this.requiresEndorsementAmount = requiresEndorsementAmount;
        this.requiresEndorsementMessage = requiresEndorsementMessage;
    }

    public Integer getRequiresEndorsementAmount() {
        return requiresEndorsementAmount;
    }

    public String getRequiresEndorsementMessage() {
        return requiresEndorsementMessage;
    }
}
