/*
 * Carries the order-summary service reply: per-security summaries, the total order count as a
 * BigInteger and per-type order counts, with the error passed up to ServiceResponse. Gson fills it
 * by key, and the full constructor builds the same state by hand.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigInteger;
import java.util.Calendar;

public class OrderSummaryResponse extends ServiceResponse {

	@SerializedName("updateTs")
	private Calendar updateTime;

	@SerializedName("aioSummaryOrders")
	private OrderSummary2[] summaryOrders;

	@SerializedName("TotOrders")
	private BigInteger totalOrders;

	@SerializedName("SecurityTypeCounts")
	private SecurityTypeCount[] securityTypeCounts;

	/**
	 * Leaves all four fields of this class null; Gson can build an instance through it and then
	 * fill the fields by key.
	 */
	public OrderSummaryResponse() {
	}

	public OrderSummaryResponse(Error err, Calendar updateTime,
			OrderSummary2[] aioSummaryOrders, BigInteger totalOrders,
			SecurityTypeCount[] securityTypeCounts) {
		super(err);
		this.updateTime = updateTime;
		summaryOrders = aioSummaryOrders;
		this.totalOrders = totalOrders;
		this.securityTypeCounts = securityTypeCounts;
	}

	public Calendar getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Calendar updateTime) {
		this.updateTime = updateTime;
	}

	public OrderSummary2[] getSummaryOrders() {
		return summaryOrders;
	}

	public BigInteger getTotalOrders() {
		return totalOrders;
	}

	public SecurityTypeCount[] getSecurityTypeCounts() {
		return securityTypeCounts;
	}
}
