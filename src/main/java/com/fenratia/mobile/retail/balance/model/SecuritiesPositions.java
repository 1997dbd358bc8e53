/*
 * Gson-mapped summary of positions, used for both the InvstSecurities and InvstOptions sections of
 * a brokerage balance. It holds a BigDecimal total market value, a ShortExists flag, and Amount
 * values giving totals for the long and short sides, each split under Mrgn and NonMrgn keys.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;
import java.math.BigDecimal;

public class SecuritiesPositions implements Serializable {

	/**
	 * Only the overall total is a bare BigDecimal; every breakdown below is an Amount.
	 */
	@SerializedName("MktValTot")
	private BigDecimal mktValTot;
	/**
	 * A primitive boolean, so a reply without the ShortExists key leaves it false rather than
	 * null.
	 */
	@SerializedName("ShortExists")
	private boolean shortExists;
	@SerializedName("NonMrgnMktValTot")
	private Amount nonMrgnMktValTot;
	@SerializedName("MrgnMktValTot")
	private Amount mrgnMktValTot;
	@SerializedName("MktValLongTot")
	private Amount mktValLongTot;
	@SerializedName("NonMrgnMktValLong")
	private Amount nonMrgnMktValLong;
	@SerializedName("MrgnMktValLong")
	private Amount mrgnMktValLong;
	@SerializedName("MktValShortTot")
	private Amount mktValShortTot;
	@SerializedName("NonMrgnMktValShort")
	private Amount nonMrgnMktValShort;
	@SerializedName("MrgnMktValShort")
	private Amount mrgnMktValShort;

	/**
	 * Eight Amount parameters in a row can be swapped without a compile error, so callers must
	 * follow the field order exactly.
	 */
	public SecuritiesPositions(BigDecimal mktValTot, boolean shortExists,
			Amount nonMrgnMktValTot, Amount mrgnMktValTot,
			Amount mktValLongTot, Amount nonMrgnMktValLong,
			Amount mrgnMktValLong, Amount mktValShortTot,
			Amount nonMrgnMktValShort, Amount mrgnMktValShort) {
		super();
		this.mktValTot = mktValTot;
		this.shortExists = shortExists;
		this.nonMrgnMktValTot = nonMrgnMktValTot;
		this.mrgnMktValTot = mrgnMktValTot;
		this.mktValLongTot = mktValLongTot;
		this.nonMrgnMktValLong = nonMrgnMktValLong;
		this.mrgnMktValLong = mrgnMktValLong;
		this.mktValShortTot = mktValShortTot;
		this.nonMrgnMktValShort = nonMrgnMktValShort;
		this.mrgnMktValShort = mrgnMktValShort;
	}

	public BigDecimal getMktValTot() {
		return mktValTot;
	}

	public boolean isShortExists() {
		return shortExists;
	}

	/**
	 * Each getter returns the stored Amount reference unchanged, null when its key was missing.
	 */
	public Amount getNonMrgnMktValTot() {
		return nonMrgnMktValTot;
	}

	public Amount getMrgnMktValTot() {
		return mrgnMktValTot;
	}

	public Amount getMktValLongTot() {
		return mktValLongTot;
	}

	public Amount getNonMrgnMktValLong() {
		return nonMrgnMktValLong;
	}

	public Amount getMrgnMktValLong() {
		return mrgnMktValLong;
	}

	public Amount getMktValShortTot() {
		return mktValShortTot;
	}

	public Amount getNonMrgnMktValShort() {
		return nonMrgnMktValShort;
	}

	public Amount getMrgnMktValShort() {
		return mrgnMktValShort;
	}
}
