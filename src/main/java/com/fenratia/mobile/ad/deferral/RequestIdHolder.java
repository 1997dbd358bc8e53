package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds the JSON Request ID object
 * @see RequestIdResponse
 */
public class RequestIdHolder {

	/**
	 * Uses the same ReqId key as RequestIdResponse, so a value read there serializes back here
	 * under the same name.
	 */
	@SerializedName("ReqId")
	String reqId;
	
	/**
	 * @return the request id
	 */
	public String getReqId() {
		return reqId;
	}
	
	public void setReqId(String reqId) {
		this.reqId = reqId;
	}
	
	/**
	 * @param reqId the request id
	 */
	public RequestIdHolder(String reqId) {
		super();
		this.reqId = reqId;
	}

}
