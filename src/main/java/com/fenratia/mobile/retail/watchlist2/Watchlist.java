/*
 * Describes one watchlist by its name, numeric id, symbols and two account ids, mapped by Gson to
 * capitalized JSON keys. All values are set once in the constructor and only read afterwards.
 */
package com.fenratia.mobile.retail.watchlist2;

import com.google.gson.annotations.SerializedName;

public class Watchlist {
	@SerializedName(value="Name")
	private String name;

	@SerializedName(value="Id")
	private int id;

	@SerializedName(value="Symbols")
	private String[] symbols;

	@SerializedName(value="EmailAlertAcctId")
	private String emailAlertAcctId;

	@SerializedName(value="PositionsAcctId")
	private String positionsAcctId;

	public Watchlist(String watchlistName, int watchlistId, String[] symbolArray, String emailAlertAcctId, String posAcctId) {
		this.name = watchlistName;
		this.id = watchlistId;
		this.symbols = symbolArray;
		this.emailAlertAcctId = emailAlertAcctId;
		this.positionsAcctId = posAcctId;
	}

	public String getName() {return name;}
	public int getId() {return id;}
	/**
	 * Returns the stored array itself, so changing its elements changes this watchlist.
	 */
	public String[] getSymbols() {return symbols;}
	public String getEmailAlertAcctId() {return emailAlertAcctId;}
	public String getPositionsAcctId() {return positionsAcctId;}
}
