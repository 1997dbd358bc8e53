package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

/**
 * This class acts as the POJO for the JSON enrollment reply
 * @see EnrollmentData
 */
public class EnrollmentInfo extends ServiceResponse implements Serializable {
	
	/**
	 * Both sections stay null when the reply lacks that key. There are no setters, so Gson fills
	 * them during deserialization.
	 */
	@SerializedName("EnrollmentData")
	EnrollmentData enrollmentData;
	
	@SerializedName("UserData")
	UserData userData;
	
	/**
	 * Empty constructor
	 */
	public EnrollmentInfo() {
		super();
	}
	
	/**
	 * Gets the enrollment data.
	 * @return the enrollment data
	 */
	public EnrollmentData getEnrollmentData() {
		return enrollmentData;
	}
	
	/**
	 * Gets the user data.
	 * @return the user data
	 */
	public UserData getUserData() {
		return userData;
	}
}
