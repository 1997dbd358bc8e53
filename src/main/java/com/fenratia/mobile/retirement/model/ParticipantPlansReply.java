/*
 * ServiceResponse carrying an array of ParticipantPlanInfo, an array of AgreementAcceptance and
 * two Boolean flags, all read-only once Gson fills them.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ParticipantPlansReply extends ServiceResponse {

	
	@SerializedName("Plans")
	private ParticipantPlanInfo[] plans;
	
	/**
	 * Boolean wrappers stay null when the key is absent, so unboxing them without a check throws
	 * NullPointerException.
	 */
	@SerializedName("ShowDisclosureAgreement")
	private Boolean showDisclosureAgreement;

	@SerializedName("PendingTransactions")
	private Boolean pendingTransactions;
	
	@SerializedName("Agreements")
	private AgreementAcceptance[] agreements;
	
	public ParticipantPlanInfo[] getPlans() {
		return plans;
	}
	
	public Boolean getShowDisclosureAgreement() {
		return showDisclosureAgreement;
	}

	public Boolean getPendingTransactions() {
		return pendingTransactions;
	}

	public AgreementAcceptance[] getAgreements() {
		return agreements;
	}

	/**
	 * Arrays.toString prints a null array as "null", so this works even when the arrays were never
	 * set.
	 */
	@Override
	public String toString() {
		return "ParticipantPlansReply{" +
				"plans=" + Arrays.toString(plans) +
				", showDisclosureAgreement=" + showDisclosureAgreement +
				", pendingTransactions=" + pendingTransactions +
				", agreements=" + Arrays.toString(agreements) +
				'}';
	}
}
