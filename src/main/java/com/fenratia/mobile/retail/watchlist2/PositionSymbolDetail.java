package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The positions shown with a watchlist: the account they come from, the positions source sent back
 * on update ("Symbol"), and quotes for the held symbols.
 */
public class PositionSymbolDetail implements Serializable {
	@SerializedName(value="AccountId")
	private String accountId;

	@SerializedName(value="AccountName")
	private String accountName;

	@SerializedName(value="Symbol")
	private String symbol;

	@SerializedName(value="SymbolDetails")
	private SymbolQuote[] symbolDetails;

	public String getAccountId() {return accountId;}
	public String getAccountName() {return accountName;}
	public String getSymbol() {return symbol;}
	public SymbolQuote[] getSymbolDetails() {return symbolDetails;}
	public SymbolQuote[] getSymbols() {return symbolDetails;}
}
