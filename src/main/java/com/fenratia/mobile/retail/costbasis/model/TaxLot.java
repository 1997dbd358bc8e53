/*
 * One tax lot of a position, listed in the long-term or short-term array of a lots response. It
 * holds the acquisition date, the quantity, the cost per share with its display code, and a
 * wash-sale flag.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class TaxLot implements Serializable {
	@SerializedName("AcqDte")
	private Calendar acquisitionDate;
	@SerializedName("CPS")
	private BigDecimal costPerShare;
	@SerializedName("DspCdCPS")
	private Integer costPerShareDisplayCode;
	@SerializedName("Qty")
	private BigDecimal quantity;
	/**
	 * Boxed Boolean; unboxing a missing WashSale throws NullPointerException.
	 */
	@SerializedName("WashSale")
	private Boolean washSale;

	/**
	 * The arguments follow field order; costPerShare and quantity are both BigDecimal, so swapping
	 * them compiles without error.
	 */
	public TaxLot(Calendar acquisitionDate, BigDecimal costPerShare, Integer costPerShareDisplayCode, BigDecimal quantity, Boolean washSale) {
		this.acquisitionDate = acquisitionDate;
		this.costPerShare = costPerShare;
		this.costPerShareDisplayCode = costPerShareDisplayCode;
		this.quantity = quantity;
		this.washSale = washSale;
	}

	public Calendar getAcquisitionDate() {
		return acquisitionDate;
	}

	public BigDecimal getCostPerShare() {
		return costPerShare;
	}

	public Integer getCostPerShareDisplayCode() {
		return costPerShareDisplayCode;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public Boolean getWashSale() {
		return washSale;
	}
}
