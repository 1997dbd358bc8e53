/*
 * Holds the reply to a saved enrollment. Gson fills each package-private field from the JSON key
 * in its annotation, and the fields have no accessors. For each of the deferral, auto savings and
 * allocation parts, an enrollment data object is paired with its own error object, and user data
 * sits alongside them.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

/**
 * This class acts as the JSON reply for a saved enrollment
 */
public class EnrollmentResponse extends ServiceResponse implements Serializable{

	private static final long serialVersionUID = -445432285022297657L;
	
	@SerializedName("UserData")
	UserData userData;
	
	@SerializedName("DeferralEnrollmentData")
	DeferralEnrollmentData deferralEnrollmentData;
	
	/**
	 * Each error object has its own HasError flag and text, so the reply can report each part's
	 * outcome separately.
	 */
	@SerializedName("DeferralError")
	DeferralError deferralError;
	
	@SerializedName("AutoSavingsEnrollmentData")
	AutoSavingsEnrollmentData autoSavingsEnrollmentData;
	
	@SerializedName("AutoSavingsError")
	AutoSavingsError autoSavingsError;
	
	@SerializedName("AllocationEnrollmentData")	
	AllocationEnrollmentData allocationEnrollmentData;

	@SerializedName("AllocationError")	
	AllocationError allocationError;

	/**
	 * Empty constructor
	 */
	public EnrollmentResponse() {
		super();
	}
	
}
