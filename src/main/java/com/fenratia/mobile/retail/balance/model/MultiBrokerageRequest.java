/*
 * Request body for the batch brokerage POST; Gson writes the account id array under the
 * BrkrAcctIds key in the caller's order.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

public class MultiBrokerageRequest {

	@SerializedName("BrkrAcctIds")
	private String[] brkrAcctIds;

	public MultiBrokerageRequest(String[] brkrAcctIds) {
		super();
		this.brkrAcctIds = brkrAcctIds;
	}

	public String[] getBrkrAcctIds() {
		return brkrAcctIds;
	}

}
