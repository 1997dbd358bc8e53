package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class acts as the POJO for deferral errors
 */
public class DeferralError implements Serializable {

	private static final long serialVersionUID = 1839186853224140173L;
	
	@SerializedName("ErrorString")
	String errorString;
	
	/**
	 * hasError is a primitive, so a missing HasError key reads as false, and errorString is then
	 * usually null.
	 */
	@SerializedName("HasError")
	boolean hasError;
	
	/**
	 * Empty constructor
	 */
	public DeferralError() {
		super();
	}
	
	/**
	 * @return The error string
	 */
	public String getErrorString() {
		return errorString;
	}
	
	/**
	 * @param errorString the error string
	 */
	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}
	
	/**
	 * @return Boolean if there is an error
	 */
	public boolean isHasError() {
		return hasError;
	}

	/**
	 * @param hasError the has error
	 */
	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}

}
