/*
 * Holds one fund entry: a name from the MmfNm key and a BigDecimal from the Value key, both set
 * once and read through getters.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MoneyMarketFund implements Serializable {

	@SerializedName("MmfNm")
	private String mmfName;
	
	@SerializedName("Value")
	private BigDecimal value;
	
	public MoneyMarketFund(String mmfName, BigDecimal value) {
		this.mmfName = mmfName;
		this.value = value;
	}

	public String getMmfName() {
		return mmfName;
	}

	public BigDecimal getValue() {
		return value;
	}
	
}
