/*
 * A validation result set made of a hasErrors flag and an array of ValidationError entries. Both
 * values are stored exactly as set or received.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidationModel implements Serializable {
	private static final long serialVersionUID = -8134560507050390420L;
	
	/**
	 * Stored on its own and not worked out from validationErrors, so hasErrors() may be true while
	 * the array is null or empty, and the reverse.
	 */
	@SerializedName("hasErrors")
	private boolean hasErrors;
	
	@SerializedName("validationErrors")
	private ValidationError[] validationErrors;
	
	public ValidationError[] getValidationErrors() {
		return validationErrors;
	}
	
	public void setValidationErrors(ValidationError[] validationErrors) {
		this.validationErrors = validationErrors;
	}

	public boolean hasErrors() {
		return hasErrors;
	}
	
	public void setHasErrors(boolean hasErrors) {
		this.hasErrors = hasErrors;
	}
}
