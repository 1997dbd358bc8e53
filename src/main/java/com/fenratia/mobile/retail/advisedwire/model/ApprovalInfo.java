/*
 * Holds the approval date of an approved wire, kept as the server's unparsed string.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApprovalInfo implements Serializable {

	@SerializedName("ApprovalDate")
	private String approvalDate;

	public String getApprovalDate() {
		return approvalDate;
	}
	
}
