/*
 * Builds a request body pairing an account id with symbols, written under BrkrAcctId and Symbols.
 * The caller's array is stored and returned as is.
 */
package com.fenratia.mobile.trade.order.model;

import com.google.gson.annotations.SerializedName;

public class SymbolsRequest {
	@SerializedName("BrkrAcctId")
	private String brkrAcctId;
	
	@SerializedName("Symbols")
	private String[] symbols;
	
	public SymbolsRequest(String brkrAcctId, String[] symbols) {
		super();
		this.brkrAcctId = brkrAcctId;
		this.symbols = symbols;
	}

	public String getBrkrAcctId() {
		return brkrAcctId;
	}

	public String[] getSymbols() {
		return symbols;
	}
}
