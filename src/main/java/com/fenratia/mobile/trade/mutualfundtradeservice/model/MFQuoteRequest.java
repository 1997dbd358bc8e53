package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body for a fund quote: the account and the fund's symbol.
 */
public class MFQuoteRequest {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	@SerializedName("Symbol")
	private String symbol;

	public MFQuoteRequest(String brkrAcctId, String symbol) {
		this.brkrAcctId = brkrAcctId;
		this.symbol = symbol;
	}
}
