/*
 * Converts the many generated quote types from the lookup and options-summary schemas into one
 * flat, all-String record. Each static factory builds a fresh Quote and copies fields through the
 * setters. Which fields get filled depends on the factory. The option and underlying-quote
 * factories copy all eleven core fields, including volume pace and FSI. The fromQuoteOutput
 * variants leave volumePace null and put null or empty strings in some fields. No factory sets
 * bid, ask or expiration, and getBidInfo and getAskInfo combine those fields as "price/size".
 */
package com.fenratia.mobile.activity.marketData.transferobject;

public class Quote {
	
	private String symbol;
	private String name;
	private String exchange;
	private String lastPrice;
	private String change;
	private String changePercent;
	private String volume;
	/**
	 * Only the option and underlying-quote factories copy volumePace; every fromQuoteOutput
	 * variant leaves it null.
	 */
	private String volumePace;
	private String asOfDate;
	/**
	 * fsiCode and fsiDescription are read from a nested FSI object on the source; the ETF, mutual
	 * fund and index fund fromQuoteOutput variants set both to null explicitly.
	 */
	private String fsiCode;
	private String fsiDescription;
	/**
	 * These five fields start as empty strings and no factory touches them, so until their setters
	 * are called getBidInfo returns "/" and getExpiration returns "" rather than null.
	 */
	private String bid = "";
	private String bidSize = "";
	private String ask = "";
	private String askSize = "";
	private String expiration = "";
	
	/**
	 * Copies all eleven core fields from a symbol-lookup stock option quote. getFSI() must return
	 * an object, because its code and description are read from it directly and a null would throw
	 * NullPointerException.
	 */
	public static Quote fromOptionQuote(com.nortazo.schemas.v2.symbollookup.stocksoptions.OptionQuote quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setVolumePace(quoteIn.getVolumePace());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(quoteIn.getFSI().getCode());
		newQuote.setFSIDescription(quoteIn.getFSI().getDescription());
		
		return newQuote;
	}

	/**
	 * Does the same full copy for the stock options-summary type. The overloads differ only in the
	 * parameter's package, so the compile-time type of the argument picks which one runs.
	 */
	public static Quote fromOptionQuote(com.nortazo.schemas.v2.stocks.optionssummary.OptionQuote quoteIn) {
				
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setVolumePace(quoteIn.getVolumePace());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(quoteIn.getFSI().getCode());
		newQuote.setFSIDescription(quoteIn.getFSI().getDescription());
		
		return newQuote;
	}
	
	/**
	 * Does the same full copy, including volume pace and FSI, for the ETF options-summary option
	 * quote; getFSI() must be non-null.
	 */
	public static Quote fromOptionQuote(com.nortazo.schemas.v2.etfs.optionssummary.OptionQuote quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setVolumePace(quoteIn.getVolumePace());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(quoteIn.getFSI().getCode());
		newQuote.setFSIDescription(quoteIn.getFSI().getDescription());
		
		return newQuote;
	}	

	/**
	 * Does the same full copy for the symbol-lookup ETF option quote; getFSI() must be non-null.
	 */
	public static Quote fromOptionQuote(com.nortazo.schemas.v2.symbollookup.etfsoptions.OptionQuote quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setVolumePace(quoteIn.getVolumePace());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(quoteIn.getFSI().getCode());
		newQuote.setFSIDescription(quoteIn.getFSI().getDescription());
		
		return newQuote;
	}
	
	/**
	 * Copies every core field except volume pace and FSI: both FSI fields are set to null and
	 * volumePace is never set, so it stays null.
	 */
	public static Quote fromQuoteOutput(com.nortazo.schemas.v2.symbollookup.etfs.QuoteOutput quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(null);
		newQuote.setFSIDescription(null);
		
		return newQuote;
	}	
	
	/**
	 * Exchange and volume are not read from the source but set to empty strings. The FSI fields
	 * are null and volumePace stays null.
	 */
	public static Quote fromQuoteOutput(com.nortazo.schemas.v2.symbollookup.mutualfunds.QuoteOutput quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange("");
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume("");
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(null);
		newQuote.setFSIDescription(null);
		
		return newQuote;
	}	
	
	/**
	 * Only name, last price, change, change percent and as-of date come from the source. Symbol,
	 * exchange and volume are set to empty strings, and the FSI fields to null.
	 */
	public static Quote fromQuoteOutput(com.nortazo.schemas.v2.symbollookup.indexfunds.QuoteOutput quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol("");
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange("");
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume("");
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(null);
		newQuote.setFSIDescription(null);
		
		return newQuote;
	}	
	
	/**
	 * Copies FSI from getFSI(), which must be non-null, but never sets volumePace, so it stays
	 * null, unlike the option factories.
	 */
	public static Quote fromQuoteOutput(com.nortazo.schemas.v2.symbollookup.stocks.QuoteOutput quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(quoteIn.getFSI().getCode());
		newQuote.setFSIDescription(quoteIn.getFSI().getDescription());
		
		return newQuote;
	}	
	
	/**
	 * Makes the same eleven-field copy as fromOptionQuote for the underlying stock of a
	 * symbol-lookup option quote; getFSI() must be non-null.
	 */
	public static Quote fromUnderlyingQuote(com.nortazo.schemas.v2.symbollookup.stocksoptions.UnderlyingQuote quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setVolumePace(quoteIn.getVolumePace());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(quoteIn.getFSI().getCode());
		newQuote.setFSIDescription(quoteIn.getFSI().getDescription());
		
		return newQuote;
	}	
	
	/**
	 * Makes the same full copy for the underlying of a symbol-lookup ETF option.
	 */
	public static Quote fromUnderlyingQuote(com.nortazo.schemas.v2.symbollookup.etfsoptions.UnderlyingQuote quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setVolumePace(quoteIn.getVolumePace());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(quoteIn.getFSI().getCode());
		newQuote.setFSIDescription(quoteIn.getFSI().getDescription());
		
		return newQuote;
	}	
	
	/**
	 * Makes the same full copy for the underlying of a stock options-summary response.
	 */
	public static Quote fromUnderlyingQuote(com.nortazo.schemas.v2.stocks.optionssummary.UnderlyingQuote quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setVolumePace(quoteIn.getVolumePace());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(quoteIn.getFSI().getCode());
		newQuote.setFSIDescription(quoteIn.getFSI().getDescription());
		
		return newQuote;
	}	

	/**
	 * Makes the same full copy for the underlying of an ETF options-summary response.
	 */
	public static Quote fromUnderlyingQuote(com.nortazo.schemas.v2.etfs.optionssummary.UnderlyingQuote quoteIn) {
		
		Quote newQuote = new Quote();
		
		newQuote.setSymbol(quoteIn.getSymbol());
		newQuote.setName(quoteIn.getName());
		newQuote.setExchange(quoteIn.getExchange());
		newQuote.setLastPrice(quoteIn.getLastPrice());
		newQuote.setChange(quoteIn.getChange());
		newQuote.setChangePercent(quoteIn.getChangePercent());
		newQuote.setVolume(quoteIn.getVolume());
		newQuote.setVolumePace(quoteIn.getVolumePace());
		newQuote.setAsOfDate(quoteIn.getAsOfDate());
		newQuote.setFSICode(quoteIn.getFSI().getCode());
		newQuote.setFSIDescription(quoteIn.getFSI().getDescription());
		
		return newQuote;
	}	

	public String getAsOfDate() {
		return asOfDate;
	}
	public String getChange() {
		return change;
	}
	public String getChangePercent() {
		return changePercent;
	}
	public String getExchange() {
		return exchange;
	}
	public String getFSICode() {
		return fsiCode;
	}
	public String getFSIDescription() {
		return fsiDescription;
	}
	public String getLastPrice() {
		return lastPrice;
	}
	public String getName() {
		return name;
	}
	public String getSymbol() {
		return symbol;
	}
	public String getVolume() {
		return volume;
	}
	public String getVolumePace() {
		return volumePace;
	}

	public void setAsOfDate(String asOfDate) {
		this.asOfDate = asOfDate;
	}
	public void setChange(String change) {
		this.change = change;
	}
	public void setChangePercent(String changePercent) {
		this.changePercent = changePercent;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setFSICode(String fsiCode) {
		this.fsiCode = fsiCode;
	}
	public void setFSIDescription(String fsiDescription) {
		this.fsiDescription = fsiDescription;
	}
	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public void setVolumePace(String volumePace) {
		this.volumePace = volumePace;
	}
	
	/**
	 * Joins price and size with a slash: bid "1.25" and bidSize "300" give "1.25/300", and the
	 * defaults give "/". Because this is string concatenation, a null passed to setBid shows up as
	 * "null".
	 */
	public String getBidInfo() {
		return bid + "/" + bidSize;
	}

	/**
	 * Builds the ask the same way as getBidInfo: ask "1.30" with askSize "200" gives "1.30/200",
	 * and the defaults give "/".
	 */
	public String getAskInfo() {
		return ask + "/" + askSize;
	}
	
	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	public String getExpiration() {
		return expiration;
	}

	/**
	 * @param bid the bid to set
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

	/**
	 * @return the bid
	 */
	public String getBid() {
		return bid;
	}

	/**
	 * @param bidSize the bidSize to set
	 */
	public void setBidSize(String bidSize) {
		this.bidSize = bidSize;
	}

	/**
	 * @return the bidSize
	 */
	public String getBidSize() {
		return bidSize;
	}

	/**
	 * @param ask the ask to set
	 */
	public void setAsk(String ask) {
		this.ask = ask;
	}

	/**
	 * @return the ask
	 */
	public String getAsk() {
		return ask;
	}

	/**
	 * @param askSize the askSize to set
	 */
	public void setAskSize(String askSize) {
		this.askSize = askSize;
	}

	/**
	 * @return the askSize
	 */
	public String getAskSize() {
		return askSize;
	}
}
