package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One transaction fee of a fund order: its kind and amount.
 */
public class MutualFundAmount implements Serializable {

	private static final long serialVersionUID = 7150936338042195217L;

	@SerializedName("FeeType")
	private String feeType;

	@SerializedName("FeeAm")
	private BigDecimal feeAmount;

	public String getFeeType() {
		return feeType;
	}

	public BigDecimal getFeeAmount() {
		return feeAmount;
	}
}
