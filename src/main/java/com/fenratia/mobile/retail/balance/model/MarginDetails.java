/*
 * Gson-mapped margin section of a brokerage balance: equity, equity percentage, trade-date
 * balance, balance subject to interest and month-to-date interest, all as BigDecimal.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MarginDetails implements Serializable {

	@SerializedName("Eqty")
	private BigDecimal eqty;
	/**
	 * EqtyPct is kept as sent; no conversion between fraction and percent happens here.
	 */
	@SerializedName("EqtyPct")
	private BigDecimal eqtyPct;
	@SerializedName("TrdDtBal")
	private BigDecimal trdDtBal;
	@SerializedName("BalSubjInt")
	private BigDecimal balSubjInt;
	@SerializedName("MtdInt")
	private BigDecimal mtdInt;

	/**
	 * All five parameters are BigDecimal, so their order must follow the fields exactly.
	 */
	public MarginDetails(BigDecimal eqty, BigDecimal eqtyPct,
			BigDecimal trdDtBal, BigDecimal balSubjInt, BigDecimal mtdInt) {
		super();
		this.eqty = eqty;
		this.eqtyPct = eqtyPct;
		this.trdDtBal = trdDtBal;
		this.balSubjInt = balSubjInt;
		this.mtdInt = mtdInt;
	}

	public BigDecimal getEqty() {
		return eqty;
	}

	public BigDecimal getEqtyPct() {
		return eqtyPct;
	}

	public BigDecimal getTrdDtBal() {
		return trdDtBal;
	}

	public BigDecimal getBalSubjInt() {
		return balSubjInt;
	}

	public BigDecimal getMtdInt() {
		return mtdInt;
	}

}
