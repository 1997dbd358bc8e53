/*
 * Summarises one plan account: its participant plan id, a PlanBalance, a RetirementReadiness,
 * participation and service dates, as-of text and a terminated flag, all read by Gson. It maps the
 * same JSON keys as PlanStatus, but as a nested Serializable value inside ParticipantPlanInfo
 * rather than as a service response.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Summary plans info
 */
public class PlanAccount implements Serializable{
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
	 * A nullable Boolean; an absent IsTerminated key leaves it null rather than false.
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
