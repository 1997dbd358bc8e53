/*
 * Wraps the ParticipantPlatforms JSON array; unlike the other replies here, it does not extend
 * ServiceResponse.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class ParticipantPlatformsReply {

	@SerializedName("ParticipantPlatforms")
	private ParticipantPlatform[] participantPlatforms;

	public ParticipantPlatform[] getParticipantPlatforms() {
			return participantPlatforms;
	}
}
