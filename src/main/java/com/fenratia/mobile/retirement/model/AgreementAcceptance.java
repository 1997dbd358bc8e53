/*
 * Records whether a user accepted a given agreement version; it is built through the constructor
 * and written out by Gson under the annotated keys.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

public class AgreementAcceptance {

	@SerializedName("Accepted")
	private Boolean accepted;
	
	@SerializedName("Agreement")
	private String agreement;
	
	@SerializedName("AgreementID")
	private int agreementId;
	
	@SerializedName("Version")
	private String version;
	
	/**
	 * The primitive accepted argument is boxed into the Boolean field, so an object built here
	 * never holds a null flag.
	 */
	public AgreementAcceptance(boolean accepted, String agreement, int agreementId, String version){
		this.accepted = accepted;
		this.agreement = agreement;
		this.agreementId = agreementId;
		this.version = version;
	}
	
	
	
	public Boolean getAccepted() {
		return accepted;
	}

	public String getAgreement() {
		return agreement;
	}

	public int getAgreementId() {
		return agreementId;
	}

	public String getVersion() {
		return version;
	}

}
