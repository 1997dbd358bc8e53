package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class acts as the POJO for the deferral enrollment data
 */
public class DeferralEnrollmentData implements Serializable {

	private static final long serialVersionUID = -6980825291433973587L;
	
	/**
	 * The key is Request_Id with an underscore. If it does not match the payload exactly,
	 * requestId stays 0 without any error.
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
	public DeferralEnrollmentData() {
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
	 * @param sourceId the source id
	 */
	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * @return the source number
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
