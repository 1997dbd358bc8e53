/*
 * Holds one ParticipantPlanId read from the JSON key of that name; PlanChartRequest extends it.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class ParticipantPlanRef {
	@SerializedName("ParticipantPlanId")
	private ParticipantPlanId participantPlanId;

	public ParticipantPlanId getParticipantPlanId() {
		return participantPlanId;
	}
}
