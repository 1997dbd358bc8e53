/*
 * Reply that carries only a return code string, plus the error from ServiceResponse.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class MFReturnCodeReply extends ServiceResponse {
	@SerializedName("ReturnCd")
	private String	returnCd;

	public MFReturnCodeReply(Error error, String returnCd) {
		super(error);
		this.returnCd = returnCd;
	}

	public String getReturnCd() {
		return returnCd;
	}
}
