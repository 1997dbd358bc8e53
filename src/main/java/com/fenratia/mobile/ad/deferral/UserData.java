package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

/**
 * The participant block that the deferral and enrolment replies carry.
 */
public class UserData {

	@SerializedName("FirstName")
	private String firstName;

	@SerializedName("LastName")
	private String lastName;
}
