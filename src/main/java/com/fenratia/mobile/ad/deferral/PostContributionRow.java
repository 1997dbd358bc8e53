/*
 * Values of a posted contribution, filled by Gson and read directly by code in this package
 * because the fields have no accessors.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

public class PostContributionRow {

	@SerializedName("DeferralAmount")
	int deferralAmount;

	@SerializedName("DeferralPct")
	int deferralPct;

	@SerializedName("ASIAmount")
	int asiAmount;

	@SerializedName("ASAIDate")
	String asaiDate;
}
