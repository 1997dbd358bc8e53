package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class acts as the POJO for the enrollment data
 * @see EnrollmentInfo
 */
public class EnrollmentData implements Serializable {

	/**
	 * Request_Id must match the payload exactly. sourceId and sourceName have no setters, so their
	 * values come from deserialization.
	 */
	@SerializedName("Request_Id")
	int requestId;
	
	@SerializedName("SourceID")
	int sourceId;

	@SerializedName("SourceName")
	String sourceName;

	/**
	 * Empty constructor
	 */
	public EnrollmentData() {
		super();
	}
	
	/**
	 * @return The request id
	 */
	public int getRequestId() {
		return requestId;
	}

	/**
	 * @param requestId the request id.
	 */
	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	/**
	 * @return The source id.
	 */
	public int getSourceId() {
		return sourceId;
	}
	
	/**
	 * @return The source name
	 */
	public String getSourceName() {
		return sourceName;
	}

}
