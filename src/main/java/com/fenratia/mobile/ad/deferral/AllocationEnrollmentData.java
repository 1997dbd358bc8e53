package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class acts as the POJO for the allocation enrollment data
 */
public class AllocationEnrollmentData implements Serializable {

	private static final long serialVersionUID = -3874338288694592619L;
	
	/**
	 * The key is Request_Id, with an underscore, unlike SourceID. Renaming it to match the others
	 * would stop Gson from filling requestId, which would stay 0.
	 */
	@SerializedName("Request_Id")
	int requestId;
	
	@SerializedName("SourceID")
	int sourceId;
	
	@SerializedName("SourceNumber")
	int sourceNumber;

	/**
	 * Empty constructor
	 */
	public AllocationEnrollmentData() {
		super();
	}
	
	/**
	 * @return The request id
	 */
	public int getRequestId() {
		return requestId;
	}

	/**
	 * @param requestId the request id
	 */
	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	/**
	 * @return The source id
	 */
	public int getSourceId() {
		return sourceId;
	}

	/**
	 * @param sourceId the source id
	 */
	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * @return The source number
	 */
	public int getSourceNumber() {
		return sourceNumber;
	}

	/**
	 * @param sourceNumber the source number
	 */
	public void setSourceNumber(int sourceNumber) {
		this.sourceNumber = sourceNumber;
	}

}
