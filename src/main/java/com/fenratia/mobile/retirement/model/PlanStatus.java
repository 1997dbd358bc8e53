/*
 * Reports a plan's status as a service response: the participant plan id, a PlanBalance, a
 * RetirementReadiness, participation and service dates, as-of text and a terminated flag. Its plan
 * fields use the same JSON keys as PlanAccount, while the inherited ServiceResponse fields add
 * Result, ResultMessage, ExecutionTime and UpdateTs.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class PlanStatus extends ServiceResponse {

    @SerializedName("ParticipantPlanId")
    private ParticipantPlanId participantPlanId;

    @SerializedName("Balance")
    private PlanBalance balance;

	@SerializedName("RetirementReadiness")
	private RetirementReadiness retirementReadiness;

    @SerializedName("ParticipationDate")
    private Calendar participationDate;

    @SerializedName("ServiceDate")
    private Calendar serviceDate;

	@SerializedName("AsOfDateInfo")
	private String asOfDateInfo;

	/**
	 * An absent IsTerminated key leaves this null, so unboxing it throws NullPointerException.
	 */
	@SerializedName("IsTerminated")
	private Boolean isTerminated;

    public ParticipantPlanId getParticipantPlanId() {
        return participantPlanId;
    }

    public PlanBalance getBalance() {
        return balance;
    }

	public RetirementReadiness getRetirementReadiness() {
		return retirementReadiness;
	}

    public Calendar getParticipationDate() {
        return participationDate;
    }

    public Calendar getServiceDate() {
        return serviceDate;
    }

	/**
	 * @return the asOfDateInfo
	 */
	public String getAsOfDateInfo() {
		return asOfDateInfo;
	}

	/**
	 * @return the isTerminated
	 */
	public Boolean getIsTerminated() {
		return isTerminated;
	}

}
