/*
 * Gson-mapped pair of a PlatformId and a ParticipantId, both strings that stay null if their keys
 * are missing.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class ParticipantPlatform {
	@SerializedName("PlatformId")
	private String platformId;

	@SerializedName("ParticipantId")
	private String participantId;

	public String getPlatformId() {
		return platformId;
	}

	public String getParticipantId() {
		return participantId;
	}
}
