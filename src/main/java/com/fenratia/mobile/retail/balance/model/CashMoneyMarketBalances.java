/*
 * Gson-mapped cash and money market section of a brokerage balance, mixing BigDecimal figures,
 * Amount values and an array of sweep funds.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Java serialization of this object needs every nested type it holds, Amount and MoneyMarketFund,
 * to be serializable too.
 */
public class CashMoneyMarketBalances implements Serializable {

	@SerializedName("SchBankSweep")
	private Amount schBankSweep;
	@SerializedName("SweepMmfs")
	private MoneyMarketFund[] sweepMmfs;
	@SerializedName("Margin")
	private Amount margin;
	@SerializedName("Cash")
	private BigDecimal cash;
	/**
	 * Tot is taken from the reply as sent; nothing here sums the other fields into it.
	 */
	@SerializedName("Tot")
	private BigDecimal tot;
	@SerializedName("InsuredBankNetwork")
	private Amount insuredBankNetwork;

	public CashMoneyMarketBalances(Amount schBankSweep, MoneyMarketFund[] sweepMmfs, Amount margin,
			BigDecimal cash, BigDecimal tot, Amount insuredBankNetwork) {
		super();
		this.schBankSweep = schBankSweep;
		this.sweepMmfs = sweepMmfs;
		this.margin = margin;
		this.cash = cash;
		this.tot = tot;
		this.insuredBankNetwork = insuredBankNetwork;
	}

	public Amount getSchBankSweep() {
		return schBankSweep;
	}

	public MoneyMarketFund[] getSweepMmfs() {
		return sweepMmfs;
	}

	public Amount getMargin() {
		return margin;
	}

	public BigDecimal getCash() {
		return cash;
	}

	public BigDecimal getTot() {
		return tot;
	}

	public Amount getInsuredBankNetwork() {
		return insuredBankNetwork;
	}

}
