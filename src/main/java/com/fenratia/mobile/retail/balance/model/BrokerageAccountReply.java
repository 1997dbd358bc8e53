/*
 * One element of a batch brokerage reply, pairing an account id with that account's balance; built
 * by Gson or by BalanceService from cached entries.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

public class BrokerageAccountReply {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;
	@SerializedName("Reply")
	private BrokerageAccountBalance reply;

	public BrokerageAccountReply(String brkrAcctId,
			BrokerageAccountBalance reply) {
		super();
		this.brkrAcctId = brkrAcctId;
		this.reply = reply;
	}

	public String getBrkrAcctId() {
		return brkrAcctId;
	}

	public BrokerageAccountBalance getReply() {
		return reply;
	}

}
