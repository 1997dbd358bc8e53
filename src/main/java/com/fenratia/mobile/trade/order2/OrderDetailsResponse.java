/*
 * Carries the order-detail service reply: an error passed up to ServiceResponse, an update time,
 * and the OrderDetail2 array that Gson reads from the aioOrderDetails key.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class OrderDetailsResponse extends ServiceResponse {

	@SerializedName("updateTs")
	private Calendar updateTime;

	@SerializedName("aioOrderDetails")
	private OrderDetail2[] orderDetails;

	public OrderDetailsResponse(Error error, Calendar updateTime,
			OrderDetail2[] orderDetails) {
		super(error);
		this.updateTime = updateTime;
		this.orderDetails = orderDetails;
	}

	public Calendar getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Calendar updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Returns the held array itself, not a copy.
	 */
	public OrderDetail2[] getOrderDetails() {
		return orderDetails;
	}
}
