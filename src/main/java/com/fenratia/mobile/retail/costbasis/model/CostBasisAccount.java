/*
 * Holds one account from a positions response, read by Gson from the service's abbreviated JSON
 * keys. It carries the account's identity, total value, day change, overall totals and one
 * PositionSection for each of seven asset classes: cash, ETF, equity, fixed income, mutual fund,
 * option and other. The class has no constructor or setters, so its fields are set only by
 * deserialization. Each getter returns the parsed value as it is, so a key missing from the JSON
 * comes back null.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;

public class CostBasisAccount {
	@SerializedName("AccNickNm")
	private String nickname;
	@SerializedName("AcctId")
	private String accountId;
	@SerializedName("AcctTotlVal")
	private BigDecimal totalValue;
	/**
	 * Each section holds its own totals and positions; any section an account lacks is null, so
	 * check before use.
	 */
	@SerializedName("CashPostns")
	private PositionSection cashPositions;
	@SerializedName("EtfPostns")
	private PositionSection etfPositions;
	@SerializedName("EqtyPostns")
	private PositionSection equityPositions;
	@SerializedName("FixedPostns")
	private PositionSection fixedIncomePositions;
	@SerializedName("MFPostns")
	private PositionSection mutualFundPositions;
	@SerializedName("OptPostns")
	private PositionSection optionPositions;
	@SerializedName("OtrPostns")
	private PositionSection otherPositions;
	@SerializedName("Status")
	private Status status;
	/**
	 * Day change is an Amount, while its percentage below is a plain BigDecimal.
	 */
	@SerializedName("TotlDayChg")
	private Amount dayChange;
	@SerializedName("TotlDayChgPct")
	private BigDecimal dayChangePct;
	@SerializedName("Tots")
	private CostBasisTotals totals;

	public String getNickname() {
		return nickname;
	}

	public String getAccountId() {
		return accountId;
	}

	public BigDecimal getTotalValue() {
		return totalValue;
	}

	public PositionSection getCashPositions() {
		return cashPositions;
	}

	public PositionSection getEtfPositions() {
		return etfPositions;
	}

	public PositionSection getEquityPositions() {
		return equityPositions;
	}

	public PositionSection getFixedIncomePositions() {
		return fixedIncomePositions;
	}

	public PositionSection getMutualFundPositions() {
		return mutualFundPositions;
	}

	public PositionSection getOptionPositions() {
		return optionPositions;
	}

	public PositionSection getOtherPositions() {
		return otherPositions;
	}

	public Status getStatus() {
		return status;
	}

	public Amount getDayChange() {
		return dayChange;
	}

	public BigDecimal getDayChangePct() {
		return dayChangePct;
	}

	public CostBasisTotals getTotals() {
		return totals;
	}
}
