/*
 * Holds the request body for the order-details call. Gson writes accountId as BrkrAcctId and
 * orderIds as OrderIds. OrderViewService.getOrderDetails builds one per call.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * GetOrdersDetails API request object.
 */
public class OrderDetailsRequest implements Serializable
{
	@SerializedName(value = "BrkrAcctId")
	private String accountId;
	@SerializedName(value = "OrderIds")
	private String[] orderIds;
	
	/**
	 * Allocates a GetOrdersDetails request object.
	 */
	public OrderDetailsRequest(String accountId, String[] orderIds)
	{
		this.accountId = accountId;
		// The array is stored as passed, not copied, so later changes by the caller show up in the
		// body.
		this.orderIds = orderIds;
	}
	
	public String getAccountId()
	{
		return accountId;
	}
	public void setAccountId(String accountId)
	{
		this.accountId = accountId;
	}
	public String[] getOrderIds()
	{
		return orderIds;
	}
	public void setOrderIds(String[] orderIds)
	{
		this.orderIds = orderIds;
	}
}
