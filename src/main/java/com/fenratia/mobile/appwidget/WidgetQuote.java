/*
 * Holds one symbol's display data for a widget: symbol, description, price fields kept as
 * ready-made strings, and two Calendar times. PriceUpdater fills lastPrice, change, changePercent
 * and both times from a service Quote, while WidgetConfig clones the defaults and clears prices by
 * setting fields back to null.
 */
package com.fenratia.mobile.appwidget;

import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Simplified quote class for appwidgets
 */
public class WidgetQuote {
	
	private String symbol;
	private String description;
	private String lastPrice;
	private String bidPrice;
	private String askPrice;
	private String openPrice;
	private String highPrice;
	private String lowPrice;
	private String closePrice;
	private String volume;
	private String netChange;
	private String change;
	private String changePercent;
	/**
	 * Time the service gave for the price; updateTime below is the device clock at the moment
	 * PriceUpdater applied the quote.
	 */
	private Calendar priceTime;		// Calendar time of price
	private Calendar updateTime;	// Calendar time quote updated

	/**
	 * Empty constructor, used for cloning and loading. Use fromQuote() to create an instance from a Quote
	 */
	public WidgetQuote() {
	}
	
	/**
	 * Simple constructor with symbol and description
	 * @param symbol Quote symbol
	 * @param description Quote description or company name
	 */
	public WidgetQuote(String symbol, String description) {
		this.symbol = symbol;
		this.description = description;
	}
	
	/**
	 * Copy the widget quote
	 */
	@Override
	protected Object clone() {
		// Builds a new object field by field instead of calling super.clone. Strings are immutable
		// and can be shared, but each Calendar is cloned so changing a copy's time leaves the
		// original untouched; a null time stays null. Protected access still lets WidgetConfig in
		// the same package call it.
		WidgetQuote widgetQuote = new WidgetQuote();
		widgetQuote.setSymbol(symbol);
		widgetQuote.setDescription(description);
		widgetQuote.setLastPrice(lastPrice);
		widgetQuote.setBidPrice(bidPrice);
		widgetQuote.setAskPrice(askPrice);
		widgetQuote.setOpenPrice(openPrice);
		widgetQuote.setHighPrice(highPrice);
		widgetQuote.setLowPrice(lowPrice);
		widgetQuote.setClosePrice(closePrice);
		widgetQuote.setVolume(volume);
		widgetQuote.setNetChange(netChange);
		widgetQuote.setChange(change);
		widgetQuote.setChangePercent(changePercent);
		if (priceTime != null) {
			widgetQuote.setPriceTime((Calendar)priceTime.clone());
		}
		if (getUpdateTime() != null) {
			widgetQuote.setUpdateTime((Calendar)updateTime.clone());
		}
		return widgetQuote;
	}
	
	/**
	 * Get a new WidgetQuote from a Quote object
	 * @param q Quote object
	 * @return WidgetQuote
	 */
	public static WidgetQuote fromQuote(Quote q) 
	{
		// Copies only the symbol and three price values; the description and other prices stay
		// null. Each present BigDecimal becomes its toString form with its scale kept, so 12.50
		// gives "12.50"; a null value leaves the field null.
		WidgetQuote wq = new WidgetQuote();
		wq.setSymbol(q.getSymbol());
		BigDecimal bd = q.getLastPrice();
		if (bd != null) {
			wq.setLastPrice(bd.toString());
		}
		bd = q.getChange();
		if (bd != null) {
			wq.setChange(bd.toString());
		}
		bd = q.getChangePercent();
		if (bd != null) {
			wq.setChangePercent(bd.toString());
		}
		
		return wq;
	}

	public void setSymbol(String symbol) 
	{
		this.symbol = symbol;
	}

	public String getSymbol() 
	{
		return symbol;
	}
	
	public void setDescription(String description) 
	{
		this.description = description;
	}

	public String getDescription() 
	{
		return description;
	}
	
	public void setLastPrice(String lastPrice) 
	{
		this.lastPrice = lastPrice;
	}

	public String getLastPrice() 
	{
		return lastPrice;
	}
	
	public void setBidPrice(String bidPrice) 
	{
		this.bidPrice = bidPrice;
	}

	public String getBidPrice() 
	{
		return bidPrice;
	}	
	
	public void setAskPrice(String askPrice) 
	{
		this.askPrice = askPrice;
	}

	public String getAskPrice() 
	{
		return askPrice;
	}	

	public void setOpenPrice(String openPrice) 
	{
		this.openPrice = openPrice;
	}

	public String getOpenPrice() 
	{
		return openPrice;
	}	

	public void setHighPrice(String highPrice) 
	{
		this.highPrice = highPrice;
	}

	public String getHighPrice() 
	{
		return highPrice;
	}	

	public void setLowPrice(String lowPrice) 
	{
		this.lowPrice = lowPrice;
	}

	public String getLowPrice() 
	{
		return lowPrice;
	}	

	public void setClosePrice(String closePrice) 
	{
		this.closePrice = closePrice;
	}

	public String getClosePrice() 
	{
		return closePrice;
	}	

	public void setVolume(String volume) 
	{
		this.volume = volume;
	}

	public String getVolume() 
	{
		return volume;
	}
	
	public void setNetChange(String netChange) 
	{
		this.netChange = netChange;
	}

	public String getNetChange() 
	{
		return netChange;
	}

	public void setChange(String change) 
	{
		this.change = change;
	}

	public String getChange() 
	{
		return change;
	}
	
	public void setChangePercent(String changePercent) 
	{
		this.changePercent = changePercent;
	}

	public String getChangePercent() 
	{
		return changePercent;
	}

	/**
	 * Null until a quote is applied, and again after clearQuotes, so readers must check before
	 * formatting it.
	 */
	public Calendar getPriceTime() {
		return priceTime;
	}

	public void setPriceTime(Calendar priceTime) {
		this.priceTime = priceTime;
	}

	public Calendar getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Calendar updateTime) {
		this.updateTime = updateTime;
	}
	
}
