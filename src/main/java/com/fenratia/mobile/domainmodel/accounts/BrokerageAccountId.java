/*
 * Wraps a single brokerage account id string under the JSON key BrkrAcctId, stored and returned
 * without any check.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;

public class BrokerageAccountId {
	
	@SerializedName("BrkrAcctId")
	private String brokerageAccountId;
	
	public BrokerageAccountId(String brokerageAccountId) {
		super();
		this.brokerageAccountId = brokerageAccountId;
	}

	public String getBrokerageAccountId() {
		return brokerageAccountId;
	}

}
