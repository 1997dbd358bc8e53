/*
 * A single validation result: an int error type, a message, the leg it refers to, and whether it
 * is a hard error. All four are mapped by Gson.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidationError implements Serializable {
	private static final long serialVersionUID = -4886575559904372447L;
	
	@SerializedName("errorType")
	private int errorType;
	
	@SerializedName("errorMessage")
	private String errorMessage;
	
	/**
	 * When the JSON has no "legId", the value stays at Java's default of 0.
	 */
	@SerializedName("legId")
	private int legId;
	
	@SerializedName("hardError")
	private boolean hardError;
	
	/**
	 * Returns the errorType field; reading it as one of the ValidationType codes is up to the
	 * caller, and nothing here checks the range.
	 */
	public int getValidationType() {
		return errorType;
	}
	
	public void setValidationType(int errorType) {
		this.errorType = errorType;
	}
		
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public int getLegId() {
		return legId;
	}
	
	public void setLegId(int legId) {
		this.legId = legId;
	}
	
	public boolean isHardError() {
		return hardError;
	}

	public void setIsHardError(boolean hardError) {
		this.hardError = hardError;
	}
}
