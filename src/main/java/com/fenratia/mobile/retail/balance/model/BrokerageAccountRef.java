/*
 * Holds one brokerage account id that Gson maps to and from the BrkrAcctId key.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

public class BrokerageAccountRef {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	public BrokerageAccountRef(String brkrAcctId) {
		super();
		this.brkrAcctId = brkrAcctId;
	}

	public String getBrkrAcctId() {
		return brkrAcctId;
	}

}
