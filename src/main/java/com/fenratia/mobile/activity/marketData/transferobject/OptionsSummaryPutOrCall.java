/*
 * Holds one side of an option quote, put or call, as a flat bean so callers see one shape whatever
 * schema the data came from. There are eight constructors, one for each generated Put or Call type
 * in the symbol-lookup stocks/ETF options schemas and the stocks/ETF options-summary schemas. Each
 * copies the same twenty-four fields through the source's getters. No parsing or formatting
 * happens here: every value stays text except expirationDate, which is a Date. The object does not
 * record whether it is a put or a call; that is known only from which field of
 * OptionsSummaryPutCallPair holds it.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.nortazo.schemas.v2.symbollookup.etfsoptions.Call;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.Put;

import java.util.Date;

public class OptionsSummaryPutOrCall {
	
	private String bid;
	private String ask;
	/**
	 * Kept as text; OptionsSummaryPutCallPair parses the call side's value into its numeric strike
	 * and keeps this text for display.
	 */
	private String strikePrice;
	/**
	 * The only Date-typed value; asOfDate, by contrast, is held as the string the source supplied.
	 */
	private Date expirationDate;
	private String volume;
	private String openInterest;
	private String last;
	private String change;
	
	/**
	 * Sizes, day and 52-week range, greeks, theoretical value and snapshot time, stored exactly as
	 * supplied without validation.
	 */
	private String askSize;
	private String bidSize;
	private String changePercent;
	private String delta;
	private String gamma;
	private String high;
	private String high52Week;
	private String low;
	private String low52Week;
	private String name;
	private String open;
	private String symbol;
	private String theoreticalValue;
	private String theta;
	private String vega;
	private String asOfDate;
	
	/**
	 * The unqualified Put resolves through the import to the symbol-lookup stocks-options Put;
	 * every other Put constructor names its package in full. A null argument throws
	 * NullPointerException at the first getter, as in all eight constructors.
	 */
	public OptionsSummaryPutOrCall(Put put) {
		this.bid = put.getBid();
		this.ask = put.getAsk();
		this.strikePrice = put.getStrikePrice();
		this.expirationDate = put.getExpirationDate();
		this.volume = put.getVolume();
		this.openInterest = put.getOpenInterest();
		this.last = put.getLast();
		this.change = put.getChange();
		
		this.askSize = put.getAskSize();
		this.bidSize = put.getBidSize();
		this.changePercent = put.getChangePercent();
		this.delta = put.getDelta();
		this.gamma = put.getGamma();
		this.high = put.getHigh();
		this.high52Week = put.getHigh52Week();
		this.low = put.getLow();
		this.low52Week = put.getLow52Week();
		this.name = put.getName();
		this.open = put.getOpen();
		this.symbol = put.getSymbol();
		this.theoreticalValue = put.getTheoreticalValue();
		this.theta = put.getTheta();
		this.vega = put.getVega();
		this.asOfDate = put.getAsOfDate();
	}
	
	/**
	 * Symbol-lookup ETF-options Put. The body is the same twenty-four-field copy as above, so a
	 * field added to this class must be copied in every one of the eight constructors.
	 */
	public OptionsSummaryPutOrCall(com.nortazo.schemas.v2.symbollookup.etfsoptions.Put put) {
		this.bid = put.getBid();
		this.ask = put.getAsk();
		this.strikePrice = put.getStrikePrice();
		this.expirationDate = put.getExpirationDate();
		this.volume = put.getVolume();
		this.openInterest = put.getOpenInterest();
		this.last = put.getLast();
		this.change = put.getChange();
		
		this.askSize = put.getAskSize();
		this.bidSize = put.getBidSize();
		this.changePercent = put.getChangePercent();
		this.delta = put.getDelta();
		this.gamma = put.getGamma();
		this.high = put.getHigh();
		this.high52Week = put.getHigh52Week();
		this.low = put.getLow();
		this.low52Week = put.getLow52Week();
		this.name = put.getName();
		this.open = put.getOpen();
		this.symbol = put.getSymbol();
		this.theoreticalValue = put.getTheoreticalValue();
		this.theta = put.getTheta();
		this.vega = put.getVega();
		this.asOfDate = put.getAsOfDate();
	}
	
	/**
	 * The unqualified Call resolves through the import to the symbol-lookup ETF-options Call, not
	 * the stocks-options Call, which is named in full in the next constructor.
	 */
	public OptionsSummaryPutOrCall(Call call) {
		this.bid = call.getBid();
		this.ask = call.getAsk();
		this.strikePrice = call.getStrikePrice();
		this.expirationDate = call.getExpirationDate();
		this.volume = call.getVolume();
		this.openInterest = call.getOpenInterest();
		this.last = call.getLast();
		this.change = call.getChange();
		
		this.askSize = call.getAskSize();
		this.bidSize = call.getBidSize();
		this.changePercent = call.getChangePercent();
		this.delta = call.getDelta();
		this.gamma = call.getGamma();
		this.high = call.getHigh();
		this.high52Week = call.getHigh52Week();
		this.low = call.getLow();
		this.low52Week = call.getLow52Week();
		this.name = call.getName();
		this.open = call.getOpen();
		this.symbol = call.getSymbol();
		this.theoreticalValue = call.getTheoreticalValue();
		this.theta = call.getTheta();
		this.vega = call.getVega();
		this.asOfDate = call.getAsOfDate();
	}
	
	/**
	 * Symbol-lookup stocks-options Call, used for the call side of OptionsSummaryPutCallPair's
	 * stocks-options constructor.
	 */
	public OptionsSummaryPutOrCall(
			com.nortazo.schemas.v2.symbollookup.stocksoptions.Call call) {
		this.bid = call.getBid();
		this.ask = call.getAsk();
		this.strikePrice = call.getStrikePrice();
		this.expirationDate = call.getExpirationDate();
		this.volume = call.getVolume();
		this.openInterest = call.getOpenInterest();
		this.last = call.getLast();
		this.change = call.getChange();
		
		this.askSize = call.getAskSize();
		this.bidSize = call.getBidSize();
		this.changePercent = call.getChangePercent();
		this.delta = call.getDelta();
		this.gamma = call.getGamma();
		this.high = call.getHigh();
		this.high52Week = call.getHigh52Week();
		this.low = call.getLow();
		this.low52Week = call.getLow52Week();
		this.name = call.getName();
		this.open = call.getOpen();
		this.symbol = call.getSymbol();
		this.theoreticalValue = call.getTheoreticalValue();
		this.theta = call.getTheta();
		this.vega = call.getVega();
		this.asOfDate = call.getAsOfDate();
	}
	
	/**
	 * Stocks options-summary Put, used with the stocks options-summary Call constructor by
	 * OptionsSummaryPutCallPair's stocks constructor.
	 */
	public OptionsSummaryPutOrCall(
			com.nortazo.schemas.v2.stocks.optionssummary.Put stockPut) {
		this.bid = stockPut.getBid();
		this.ask = stockPut.getAsk();
		this.strikePrice = stockPut.getStrikePrice();
		this.expirationDate = stockPut.getExpirationDate();
		this.volume = stockPut.getVolume();
		this.openInterest = stockPut.getOpenInterest();
		this.last = stockPut.getLast();
		this.change = stockPut.getChange();
		
		this.askSize = stockPut.getAskSize();
		this.bidSize = stockPut.getBidSize();
		this.changePercent = stockPut.getChangePercent();
		this.delta = stockPut.getDelta();
		this.gamma = stockPut.getGamma();
		this.high = stockPut.getHigh();
		this.high52Week = stockPut.getHigh52Week();
		this.low = stockPut.getLow();
		this.low52Week = stockPut.getLow52Week();
		this.name = stockPut.getName();
		this.open = stockPut.getOpen();
		this.symbol = stockPut.getSymbol();
		this.theoreticalValue = stockPut.getTheoreticalValue();
		this.theta = stockPut.getTheta();
		this.vega = stockPut.getVega();
		this.asOfDate = stockPut.getAsOfDate();
	}
	
	/**
	 * ETF options-summary Put, used with the ETF options-summary Call constructor by
	 * OptionsSummaryPutCallPair's ETF constructor.
	 */
	public OptionsSummaryPutOrCall(
			com.nortazo.schemas.v2.etfs.optionssummary.Put etfPut) {
		this.bid = etfPut.getBid();
		this.ask = etfPut.getAsk();
		this.strikePrice = etfPut.getStrikePrice();
		this.expirationDate = etfPut.getExpirationDate();
		this.volume = etfPut.getVolume();
		this.openInterest = etfPut.getOpenInterest();
		this.last = etfPut.getLast();
		this.change = etfPut.getChange();
		
		this.askSize = etfPut.getAskSize();
		this.bidSize = etfPut.getBidSize();
		this.changePercent = etfPut.getChangePercent();
		this.delta = etfPut.getDelta();
		this.gamma = etfPut.getGamma();
		this.high = etfPut.getHigh();
		this.high52Week = etfPut.getHigh52Week();
		this.low = etfPut.getLow();
		this.low52Week = etfPut.getLow52Week();
		this.name = etfPut.getName();
		this.open = etfPut.getOpen();
		this.symbol = etfPut.getSymbol();
		this.theoreticalValue = etfPut.getTheoreticalValue();
		this.theta = etfPut.getTheta();
		this.vega = etfPut.getVega();
		this.asOfDate = etfPut.getAsOfDate();
	}
	
	/**
	 * Stocks options-summary Call; its strike and expiration become the pair's strike and
	 * expiration when it sits on the call side.
	 */
	public OptionsSummaryPutOrCall(
			com.nortazo.schemas.v2.stocks.optionssummary.Call stockCall) {
		this.bid = stockCall.getBid();
		this.ask = stockCall.getAsk();
		this.strikePrice = stockCall.getStrikePrice();
		this.expirationDate = stockCall.getExpirationDate();
		this.volume = stockCall.getVolume();
		this.openInterest = stockCall.getOpenInterest();
		this.last = stockCall.getLast();
		this.change = stockCall.getChange();
		
		this.askSize = stockCall.getAskSize();
		this.bidSize = stockCall.getBidSize();
		this.changePercent = stockCall.getChangePercent();
		this.delta = stockCall.getDelta();
		this.gamma = stockCall.getGamma();
		this.high = stockCall.getHigh();
		this.high52Week = stockCall.getHigh52Week();
		this.low = stockCall.getLow();
		this.low52Week = stockCall.getLow52Week();
		this.name = stockCall.getName();
		this.open = stockCall.getOpen();
		this.symbol = stockCall.getSymbol();
		this.theoreticalValue = stockCall.getTheoreticalValue();
		this.theta = stockCall.getTheta();
		this.vega = stockCall.getVega();
		this.asOfDate = stockCall.getAsOfDate();
	}
	
	/**
	 * ETF options-summary Call, copied field for field like the other seven sources.
	 */
	public OptionsSummaryPutOrCall(
			com.nortazo.schemas.v2.etfs.optionssummary.Call etfCall) {
		this.bid = etfCall.getBid();
		this.ask = etfCall.getAsk();
		this.strikePrice = etfCall.getStrikePrice();
		this.expirationDate = etfCall.getExpirationDate();
		this.volume = etfCall.getVolume();
		this.openInterest = etfCall.getOpenInterest();
		this.last = etfCall.getLast();
		this.change = etfCall.getChange();
		
		this.askSize = etfCall.getAskSize();
		this.bidSize = etfCall.getBidSize();
		this.changePercent = etfCall.getChangePercent();
		this.delta = etfCall.getDelta();
		this.gamma = etfCall.getGamma();
		this.high = etfCall.getHigh();
		this.high52Week = etfCall.getHigh52Week();
		this.low = etfCall.getLow();
		this.low52Week = etfCall.getLow52Week();
		this.name = etfCall.getName();
		this.open = etfCall.getOpen();
		this.symbol = etfCall.getSymbol();
		this.theoreticalValue = etfCall.getTheoreticalValue();
		this.theta = etfCall.getTheta();
		this.vega = etfCall.getVega();
		this.asOfDate = etfCall.getAsOfDate();
	}

	/**
	 * The setters only replace the stored text. Nothing in this class checks or normalises the new
	 * value, and a pair already built from this object keeps any values it copied.
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getBid() {
		return bid;
	}

	public void setAsk(String ask) {
		this.ask = ask;
	}

	public String getAsk() {
		return ask;
	}

	/**
	 * Changing the strike after a pair is built does not touch that pair's strikePrice or
	 * strikePriceForDisplay, which were copied when the pair was constructed.
	 */
	public void setStrikePrice(String strikePrice) {
		this.strikePrice = strikePrice;
	}

	/**
	 * OptionsSummaryPutCallPair reads this only for its call side, converting it to a BigDecimal
	 * and substituting zero when that conversion yields null.
	 */
	public String getStrikePrice() {
		return strikePrice;
	}

	/**
	 * Unlike setStrikePrice, a change here is visible through a pair holding this object as its
	 * call, because the pair reads the date on each request.
	 */
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * Returned directly as the pair's expiration date when this object is the pair's call.
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getVolume() {
		return volume;
	}

	public void setOpenInterest(String openInterest) {
		this.openInterest = openInterest;
	}

	public String getOpenInterest() {
		return openInterest;
	}

	public void setLast(String last) {
		this.last = last;
	}

	public String getLast() {
		return last;
	}

	public void setChange(String change) {
		this.change = change;
	}

	public String getChange() {
		return change;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setBidSize(String bidSize) {
		this.bidSize = bidSize;
	}

	public String getBidSize() {
		return bidSize;
	}

	public void setAskSize(String askSize) {
		this.askSize = askSize;
	}

	public String getAskSize() {
		return askSize;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getOpen() {
		return open;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getHigh() {
		return high;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getLow() {
		return low;
	}

	public void setHigh52Week(String high52Week) {
		this.high52Week = high52Week;
	}

	public String getHigh52Week() {
		return high52Week;
	}

	public void setLow52Week(String low52Week) {
		this.low52Week = low52Week;
	}

	public String getLow52Week() {
		return low52Week;
	}

	public void setTheoreticalValue(String theoreticalValue) {
		this.theoreticalValue = theoreticalValue;
	}

	public String getTheoreticalValue() {
		return theoreticalValue;
	}

	/**
	 * The greeks are text as received. Callers needing arithmetic must parse them and handle
	 * values that do not parse.
	 */
	public void setDelta(String delta) {
		this.delta = delta;
	}

	public String getDelta() {
		return delta;
	}

	public void setGamma(String gamma) {
		this.gamma = gamma;
	}

	public String getGamma() {
		return gamma;
	}

	public void setTheta(String theta) {
		this.theta = theta;
	}

	public String getTheta() {
		return theta;
	}

	public void setVega(String vega) {
		this.vega = vega;
	}

	public String getVega() {
		return vega;
	}

	public void setChangePercent(String changePercent) {
		this.changePercent = changePercent;
	}

	public String getChangePercent() {
		return changePercent;
	}

	public void setAsOfDate(String asOfDate) {
		this.asOfDate = asOfDate;
	}

	/**
	 * Returned as the string received, unlike expirationDate, which is a Date, so code showing
	 * both must handle the two types separately.
	 */
	public String getAsOfDate() {
		return asOfDate;
	}
	
}
