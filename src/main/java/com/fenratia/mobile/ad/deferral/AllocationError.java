package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class acts as the POJO for allocation errors
 */
public class AllocationError implements Serializable {

	private static final long serialVersionUID = 5470905790257097183L;
	
	@SerializedName("ErrorString")
	String errorString;
	
	/**
	 * hasError is a primitive, so a reply without HasError reads as false, and errorString is then
	 * usually null.
	 */
	@SerializedName("HasError")
	boolean hasError;
	
	/**
	 * Empty constructor
	 */
	public AllocationError() {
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
	 * @return Boolean if an error is present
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
