/*
 * Describes one retirement plan as deserialized by Gson: its value, its name, its plan details and
 * an array of linked PersonalRetirementAccount records.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RetirementPlan {

    /**
     * A bare BigDecimal, so "PlanValue" is a plain JSON number, unlike the Amount-wrapped balances
     * used by the account classes.
     */
    @SerializedName("PlanValue")
    private BigDecimal planValue;
    @SerializedName("PlanName")
    private String planName;
    @SerializedName("LinkedPcraAccts")
    private PersonalRetirementAccount[] linkedPcraAccts;
    @SerializedName("PlanDetails")
    private PlanDetails planDetails;

    public RetirementPlan(BigDecimal planValue, String planName, PersonalRetirementAccount[] linkedPcraAccts, PlanDetails planDetails) {
        this.planValue = planValue;
        this.planName = planName;
        this.linkedPcraAccts = linkedPcraAccts;
        this.planDetails = planDetails;
    }

    public BigDecimal getPlanValue() {
        return planValue;
    }

    public String getPlanName() {
        return planName;
    }

    /**
     * Returns the stored array itself, so changes made through it are seen by this plan; it is
     * null when the key is absent.
     */
    public PersonalRetirementAccount[] getLinkedPcraAccts() {
        return linkedPcraAccts;
    }

    public PlanDetails getPlanDetails() {
        return planDetails;
    }
}
