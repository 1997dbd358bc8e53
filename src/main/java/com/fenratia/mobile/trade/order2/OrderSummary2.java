/*
 * Holds one security's entry in an order summary as Gson reads it: quote figures for the symbol, a
 * SecurityHeader for display, and the orders placed on it as OrderDetail values. The constructor
 * sets the quote fields and the header, and setAioOrders replaces the order array.
 * getFirstOrderCode is a static helper that reads the secType of the first order in a list.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class OrderSummary2 implements Serializable {

	@SerializedName("sym")
	private String symbol;

	@SerializedName("sDesc")
	private String description;

	@SerializedName("lastSale")
	private String lastSale;

	@SerializedName("priceChg")
	private String priceChange;

	@SerializedName("priceChgInd")
	private int priceChangeInd;

	/**
	 * priceChange is display text, while this holds the same change as a number Gson parses into
	 * BigDecimal.
	 */
	@SerializedName("priceChgRaw")
	private BigDecimal priceChangeRaw;

	@SerializedName("aioOrders")
	private OrderDetail[] aioOrders;

	@SerializedName("header")
	private SecurityHeader header;

	public OrderSummary2(String symbol, String description, String lastSale,
			String priceChange, int priceChangeInd,
			BigDecimal priceChangeRaw, SecurityHeader orderHeader) {
		this.symbol = symbol;
		this.description = description;
		this.lastSale = lastSale;
		this.priceChange = priceChange;
		this.priceChangeInd = priceChangeInd;
		this.priceChangeRaw = priceChangeRaw;
		aioOrders = aioOrders;
		header = orderHeader;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getDescription() {
		return description;
	}

	public String getLastSale() {
		return lastSale;
	}

	public String getPriceChange() {
		return priceChange;
	}

	public int getPriceChangeInd() {
		return priceChangeInd;
	}

	public BigDecimal getPriceChangeRaw() {
		return priceChangeRaw;
	}

	public OrderDetail[] getAioOrders() {
		return aioOrders;
	}

	public void setAioOrders(OrderDetail[] aioOrders) {
		this.aioOrders = aioOrders;
	}

	public SecurityHeader getHeader() {
		return header;
	}

	/**
	 * Returns the first element's secType, or -1 for an empty list; the rest of the list is not
	 * read, and a null list throws NullPointerException on iterator().
	 */
	public static int getFirstOrderCode(List<OrderDetail> orderDetails) {
		Iterator<OrderDetail> iterator = orderDetails.iterator();
		if (iterator.hasNext()) {
			return iterator.next().getSecType();
		}
		return -1;
	}
}
