package com.fenratia.mobile.activity.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Error payload with a message and a numeric code. A missing "code" key leaves the int at 0, so a
 * zero code cannot be told apart from an absent one.
 */
public class ApiError implements Serializable {

	private static final long serialVersionUID = 1165010119205141049L;

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}

	@SerializedName("message")
	private String message;

	@SerializedName("code")
	private int code;

}
