/*
 * Reply for the available-to-trade balance call: cash, margin borrowing and buying power figures,
 * with the error carried by ServiceResponse. Gson fills each field from the JSON key in its
 * SerializedName. All fields are boxed types, so a missing key leaves null.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

public class AvailToTradeBalReply extends ServiceResponse {

	@SerializedName("Cash")
	private BigDecimal	cash;

	@SerializedName("MutualFundMrgnBorrowing")
	private BigDecimal	mutualFundMrgnBorrowing;

	@SerializedName("BPMrgn")
	private BigDecimal	bpMrgn;

	@SerializedName("BPNonMrgn")
	private BigDecimal	bpNonMrgn;

	/**
	 * Parsed by the CalendarAdapter registered in the service's Gson.
	 */
	@SerializedName("UpdateTs")
	private Calendar	updateTs;

	@SerializedName("IsIra")
	private Boolean		isIra;

	/**
	 * Gson does not need this constructor to parse a reply, since it fills the fields by name.
	 */
	public AvailToTradeBalReply(Error error, BigDecimal cash, BigDecimal mutualFundMrgnBorrowing,
			BigDecimal bpMrgn, BigDecimal bpNonMrgn, Calendar updateTs, Boolean isIra) {
		super(error);
		this.cash = cash;
		this.mutualFundMrgnBorrowing = mutualFundMrgnBorrowing;
		this.bpMrgn = bpMrgn;
		this.bpNonMrgn = bpNonMrgn;
		this.updateTs = updateTs;
		this.isIra = isIra;
	}

	public BigDecimal getCash() {
		return cash;
	}

	public BigDecimal getMutualFundMrgnBorrowing() {
		return mutualFundMrgnBorrowing;
	}

	public BigDecimal getBpMrgn() {
		return bpMrgn;
	}

	public BigDecimal getBpNonMrgn() {
		return bpNonMrgn;
	}

	public Calendar getUpdateTs() {
		return updateTs;
	}

	public Boolean getIsIra() {
		return isIra;
	}
}
