/*
 * Models one leg entry inside OrderDetail's Legs array, filled by Gson from short JSON keys.
 * OrderDetail reads the symbol and quantity status of each counted leg. It also reads the first
 * leg's quantity, unit and order time for several display choices.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderSummary implements Serializable
{

	@SerializedName("sym")
	private String symbol;
	@SerializedName("oId")
	private long orderId;
	/**
	 * Raw time text from oTs. OrderDetail.getDisplayDescription may return this for the first leg.
	 */
	@SerializedName("oTs")
	private String orderTime;
	@SerializedName("stat")
	private int status;
	@SerializedName("act")
	private int action;
	@SerializedName("oQty")
	private String oQty;
	@SerializedName("qStat")
	private String qStat;
	@SerializedName("qtyUnit")
	private String qtyUnit;
	@SerializedName("remQty")
	private String remQty;
	/**
	 * Event entries for this leg. This is null when the JSON has no events key.
	 */
	@SerializedName("events")
	private OrderFill[] events;

	public String getSymbol()
	{
		return symbol;
	}

	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}

	public long getOrderId()
	{
		return orderId;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public String getOrderTime()
	{
		return orderTime;
	}


	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public int getAction()
	{
		return action;
	}

	public void setAction(int action)
	{
		this.action = action;
	}

	public String getOQty()
	{
		return oQty;
	}

	public String getQStat()
	{
		return qStat;
	}

	public String getQtyUnit()
	{
		return qtyUnit;
	}

	public String getRemQty()
	{
		return remQty;
	}

	public OrderFill[] getEvents()
	{
		return events;
	}

}
