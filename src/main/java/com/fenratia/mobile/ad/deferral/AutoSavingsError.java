package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class acts as the POJO for auto savings errors
 */
public class AutoSavingsError implements Serializable {

	private static final long serialVersionUID = 4851177596589379419L;
	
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
	public AutoSavingsError() {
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
