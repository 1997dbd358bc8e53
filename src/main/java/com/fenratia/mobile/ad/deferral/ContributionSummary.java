/*
 * Read-only holder for a contribution summary filled from JSON: a percentage, an amount,
 * enrollment data and user data.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class ContributionSummary extends ServiceResponse implements Serializable {
	/**
	 * Missing JSON keys leave these ints at 0 and the object fields null.
	 */
	@SerializedName("ContribPct")
	int contribPct;
	@SerializedName("ContribAmt")
	int contribAmt;
	@SerializedName("EnrollmentData")
	EnrollmentData enrollmentData;
	@SerializedName("UserData")
	UserData userData;
	
	public int getContribPct()	{
		return contribPct;
	}
	public int getContribAmt()	{
		return contribAmt;
	}
	public EnrollmentData getEnrollmentData()	{
		return enrollmentData;
	}
	public UserData getUserData()	{
		return userData;
	}
}
