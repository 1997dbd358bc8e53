/*
 * Request body for the balance call; Gson writes the account id under the key BrkrAcctId.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

public class AvailToTradeBalRequest {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	public AvailToTradeBalRequest(String brkrAcctId) {
		this.brkrAcctId = brkrAcctId;
	}
	
	public String getBrkrAcctId() {
		return brkrAcctId;
	}

}
