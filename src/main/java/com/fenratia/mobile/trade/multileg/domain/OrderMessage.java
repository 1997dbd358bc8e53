/*
 * Holds one order message that Gson maps from the JSON keys named in the annotations: an
 * identifier, a numeric type, the text and an external error code, each with a plain getter and
 * setter.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderMessage implements Serializable {
	
	/**
	 * Codes for messageType. Nothing checks the field against them, so any int is kept as given,
	 * and a message whose JSON lacks messageType reads 0, which is the same as TYPE_ERROR_ENTRY.
	 */
	public static final int TYPE_ERROR_ENTRY = 0;
	public static final int TYPE_ERROR_VERIFY = 1;
	public static final int TYPE_WARNING = 2;
	public static final int TYPE_IMPORTANT = 3;
	public static final int TYPE_INFORMATIONAL = 4;
	public static final int TYPE_CUSTOMERACKNOWLEDGE = 5;
	public static final int TYPE_AFFIRMATIVEDETERMINATION = 6;
	public static final int TYPE_ETFPROSPECTUS = 7;

	private static final long serialVersionUID = -131294839669756427L;

	@SerializedName("identifier")
	private String identifier;

	@SerializedName("messageType")
	private int messageType;

	@SerializedName("message")
	private String message;

	@SerializedName("externalErrorCode")
	private String externalErrorCode;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String value) {
		identifier = value;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int value) {
		messageType = value;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		message = value;
	}

	public String getExternalErrorCode() {
		return externalErrorCode;
	}

	public void setExternalErrorCode(String value) {
		externalErrorCode = value;
	}
}
