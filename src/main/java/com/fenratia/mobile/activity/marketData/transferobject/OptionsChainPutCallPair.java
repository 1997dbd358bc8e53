/*
 * Groups the call and put quotes of one chain row and derives the row's strike both as display
 * text and as a BigDecimal. Each constructor wraps both sides as OptionsChainPutOrCall and then
 * takes the strike, and later the expiration date, from the call side only. The two constructors
 * differ only in which schema's paired output they accept.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.fenratia.mobile.common.TextFormatter;
import com.nortazo.schemas.v2.etfs.optionschain.PutCallPairedOutput;

import java.math.BigDecimal;
import java.util.Date;

public class OptionsChainPutCallPair {

	private OptionsChainPutOrCall call;
	private OptionsChainPutOrCall put;
	
	private String strikePriceForDisplay;		
	private BigDecimal strikePrice;
	
	public OptionsChainPutCallPair(PutCallPairedOutput etfsData)
	{
		this.call = new OptionsChainPutOrCall(etfsData.getCall());
		this.put  = new OptionsChainPutOrCall(etfsData.getPut());

		// The strike comes from the call alone, and the put's strike is never compared with it.
		this.strikePriceForDisplay = this.call.getStrikePrice();	
		
		this.strikePrice		   = TextFormatter.stringValueToBigDecimal(this.strikePriceForDisplay);
		
		// When the conversion yields null, the numeric strike becomes zero, so a newly built pair
		// never holds a null BigDecimal. The display text keeps whatever the call supplied.
		if(this.strikePrice == null)
			this.strikePrice = new BigDecimal(0);
	}	
	
	/**
	 * Stock-schema version with identical steps and the same zero fallback.
	 */
	public OptionsChainPutCallPair(com.nortazo.schemas.v2.stocks.optionschain.PutCallPairedOutput stocksData)
	{
		this.call = new OptionsChainPutOrCall(stocksData.getCall());
		this.put  = new OptionsChainPutOrCall(stocksData.getPut());

		this.strikePriceForDisplay = this.call.getStrikePrice();	
		
		this.strikePrice		   = TextFormatter.stringValueToBigDecimal(this.strikePriceForDisplay);
		
		if(this.strikePrice == null)
			this.strikePrice = new BigDecimal(0);
	}
	
	public void setPut(OptionsChainPutOrCall put) {
		this.put = put;
	}

	public OptionsChainPutOrCall getPut() {
		return put;
	}

	public void setCall(OptionsChainPutOrCall call) {
		this.call = call;
	}

	public OptionsChainPutOrCall getCall() {
		return call;
	}
	
	/**
	 * Read from the current call side on every call, so setCall changes the result. If call has
	 * been set to null, this throws NullPointerException.
	 */
	public Date getExpirationDate()
	{
		return this.call.getExpirationDate();
	}

	public void setStrikePrice(BigDecimal strikePrice) {
		this.strikePrice = strikePrice;
	}

	public BigDecimal getStrikePrice() {
		return strikePrice;
	}

	public void setStrikePriceForDisplay(String strikePriceForDisplay) {
		this.strikePriceForDisplay = strikePriceForDisplay;
	}

	public String getStrikePriceForDisplay() {
		return strikePriceForDisplay;
	}	
	
}
