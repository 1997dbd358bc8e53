/*
 * Carries a watchlist's name, symbols and two account ids under the same JSON keys as Watchlist,
 * but has no Id. All values are set once in the constructor and only read afterwards.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;

public class WatchlistSettings {
	@SerializedName(value="Name")
	private String name;

	@SerializedName(value="Symbols")
	private String[] symbols;

	@SerializedName(value="EmailAlertAcctId")
	private String emailAlertAcctId;

	@SerializedName(value="PositionsAcctId")
	private String positionsAcctId;

	public WatchlistSettings(String watchlistName, String[] symbolArray, String emailAlertAcctId, String positionsAcctId) {
		this.name = watchlistName;
		this.symbols = symbolArray;
		this.emailAlertAcctId = emailAlertAcctId;
		this.positionsAcctId = positionsAcctId;
	}

	public String getName() {return name;}
	public String[] getSymbols() {return symbols;}
	public String getEmailAlertAcctId() {return emailAlertAcctId;}
	public String getPositionsAcctId() {return positionsAcctId;}
}
