/*
 * Reads a request id string from the ReqId key of a service reply, and leaves it null when that
 * key is absent.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class RequestIdResponse extends ServiceResponse implements Serializable {

	@SerializedName("ReqId")
	String reqId;
	
	/**
	 * @return the parsed request id
	 */
	public String getReqId() {
		return reqId;
	}

}
