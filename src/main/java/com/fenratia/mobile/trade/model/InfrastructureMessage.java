package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.annotations.ExcludeFromJson;

import java.io.Serializable;

public class InfrastructureMessage implements Serializable {
	
	@SerializedName("message")
	private String message;

	@SerializedName("refId")
	private String refId;

	/**
	 * Plain int code. A missing key leaves it 0.
	 */
	@SerializedName("type")
	private int type;
	
	/**
	 * Unlike the other fields, detail has no SerializedName key and is marked ExcludeFromJson.
	 */
	@ExcludeFromJson
	private String detail;

	/**
	 * @return the message
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(final String message) {
		this.message = message;
	}

	/**
	 * @return the refId
	 */
	public String getRefId() {
		return this.refId;
	}

	/**
	 * @param refId
	 *            the refId to set
	 */
	public void setRefId(final String refId) {
		this.refId = refId;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return this.type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(final int type) {
		this.type = type;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
