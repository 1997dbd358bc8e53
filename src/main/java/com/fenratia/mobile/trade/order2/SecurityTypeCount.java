/*
 * Pairs a numeric security type with its order count, as Gson reads them from a summary response;
 * the count stays as the text that was sent.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecurityTypeCount implements Serializable {

	@SerializedName("SecurityType")
	private int securityType;

	@SerializedName("OrderCount")
	private String orderCount;

	public SecurityTypeCount(int securityType, String orderCount) {
		this.securityType = securityType;
		this.orderCount = orderCount;
	}

	public int getSecurityType() {
		return securityType;
	}

	public String getOrderCount() {
		return orderCount;
	}
}
