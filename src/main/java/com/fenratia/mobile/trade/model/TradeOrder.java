/*
 * The order payload serialized to JSON, built from a ticket's selections by
 * OrderTicket.toTradeOrder. copy duplicates the underlying, the order type and each leg, but
 * shares the optional instructions object with the original. getOrderType also drops an order type
 * whose identifier is null.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TradeOrder implements Serializable
{
	private static final long serialVersionUID = -105743827037720712L;

	@SerializedName("underlying")
	private Underlying underlying;
	@SerializedName("selectedStrategy")
	private String selectedStrategy;
	@SerializedName("legs")
	private OrderLeg[] legs;
	/**
	 * Holds the identifier of the selected price type, not the price type object.
	 */
	@SerializedName("orderTiming")
	private String orderTiming;
	@SerializedName("orderType")
	private OrderType2 orderType;
	@SerializedName("optionalOrderInstructions")
	private OrderQuantityOptions optionalOrderInstructions;

	public Underlying getUnderlying()
	{
		return underlying;
	}

	public void setUnderlying(final Underlying underlying)
	{
		this.underlying = underlying;
	}

	public String getSelectedStrategy()
	{
		return selectedStrategy;
	}

	public void setSelectedStrategy(final String selectedStrategy)
	{
		this.selectedStrategy = selectedStrategy;
	}

	public OrderLeg[] getLegs()
	{
		return legs;
	}

	public void setLegs(final OrderLeg[] legs)
	{
		this.legs = legs;
	}

	/**
	 * Has a side effect: an order type without an identifier is cleared from the field, so this
	 * call and every later one return null for it.
	 */
	public OrderType2 getOrderType()
	{
		if (orderType != null && orderType.getIdentifier() == null)
		{
			orderType = null;
		}

		return orderType;
	}

	public void setOrderType(final OrderType2 orderType)
	{
		this.orderType = orderType;
	}

	public String getOrderTiming()
	{
		return orderTiming;
	}

	public void setOrderTiming(final String orderTiming)
	{
		this.orderTiming = orderTiming;
	}

	public OrderQuantityOptions getOptionalOrderInstructions()
	{
		return optionalOrderInstructions;
	}

	public void setOptionalOrderInstructions(final OrderQuantityOptions optionalOrderInstructions)
	{
		this.optionalOrderInstructions = optionalOrderInstructions;
	}

	/**
	 * Returns null for null input. The underlying is copied with Underlying.copy, which keeps only
	 * the symbol, and the order type with OrderType2.copyOf; strings are shared, which is harmless
	 * as they are immutable.
	 */
	public static TradeOrder copy(final TradeOrder other)
	{
		TradeOrder copied = null;

		if (other != null)
		{
			copied = new TradeOrder();
			copied.underlying = Underlying.copy(other.underlying);

			copied.selectedStrategy = other.selectedStrategy;
			copied.orderType = OrderType2.copyOf(other.orderType);
			copied.orderTiming = other.orderTiming;
			// Not copied: the original and the copy share one OrderQuantityOptions, so changing it
			// through either affects both.
			copied.optionalOrderInstructions = other.optionalOrderInstructions;

			// A null legs array stays null; otherwise each element ends up holding OrderLeg.copy's
			// result for the matching original leg.
			if (other.legs != null)
			{
				copied.legs = new OrderLeg[other.legs.length];

				for (int i = 0; i < other.legs.length; i++)
				{
					copied.legs[i] = new OrderLeg();
					copied.legs[i] = OrderLeg.copy(other.legs[i]);
				}
			}
		}

		return copied;
	}
}
