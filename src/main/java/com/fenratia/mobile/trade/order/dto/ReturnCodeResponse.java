/*
 * Pairs the ServiceResponse error with one return code string read from the ReturnCd key. The code
 * is null when the key is absent.
 */
package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class ReturnCodeResponse extends ServiceResponse {
	
	@SerializedName("ReturnCd")
	private String returnCd;
	
	public ReturnCodeResponse(Error error, String returnCd) {
		super(error);
		this.returnCd = returnCd;
	}
	
	public String getReturnCd() {
		return returnCd;
	}
}
