/*
 * Builds an options chain view from either the ETF or the stock schema output, with the two
 * constructors running the same steps on parallel generated types. Each one copies the expiration
 * date items into a Date array and then wraps every put/call pair item in an
 * OptionsChainPutCallPair. The constructors never look at the error text, so callers use the
 * static isError checks to test a response first.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.nortazo.schemas.v2.etfs.optionschain.Dates;
import com.nortazo.schemas.v2.etfs.optionschain.DatesItem;
import com.nortazo.schemas.v2.etfs.optionschain.ExpirationDates;
import com.nortazo.schemas.v2.etfs.optionschain.OptionsChain;
import com.nortazo.schemas.v2.etfs.optionschain.OptionsChainOutputBase;
import com.nortazo.schemas.v2.etfs.optionschain.Pairs;
import com.nortazo.schemas.v2.etfs.optionschain.PairsItem;

import java.util.Date;

public class OptionsChainData {
	/**
	 * One entry per date item in the response, in the response's order.
	 */
	private Date[] availableExpirationDates;	
	/**
	 * After construction this holds the expiration date of the last pair read, or null when the
	 * response has no pairs.
	 */
	private Date expirationDate;		
	private OptionsChainPutCallPair[] putAndCallPairs;
	
	/**
	 * Each step dereferences the result of the previous getter, so a null container (expiration
	 * dates, dates, chain or pairs) throws NullPointerException. Empty arrays just produce empty
	 * results.
	 */
	public OptionsChainData(OptionsChainOutputBase etfsData)
	{
		ExpirationDates expDates = etfsData.getExpirationDates();
		
		Dates dates = expDates.getDates();
		
		DatesItem[] datesItems = dates.getDatesItem();
		
		// The array is allocated first and then filled through the getter, which returns this same
		// array.
		this.setAvailableExpirationDates(new Date[datesItems.length]);
		
		for(int i=0;i<datesItems.length;i++)
		{
			this.getAvailableExpirationDates()[i] = datesItems[i].getDateTime();
		}
		
		OptionsChain optionsChain = etfsData.getOptionsChain();
		
		Pairs pairs = optionsChain.getPairs();
		
		PairsItem[] pairsItems = pairs.getPairsItem();
		
		this.putAndCallPairs = new OptionsChainPutCallPair[pairsItems.length];
		
		for(int i=0;i<pairsItems.length;i++)
		{
			this.putAndCallPairs[i] = new OptionsChainPutCallPair(pairsItems[i].getPutCallPairedOutput());
			// Overwritten on every pass, so for pairs A, B and C the field ends as C's call
			// expiration date. With zero pairs the loop never runs and the field stays null.
			this.setExpirationDate(this.putAndCallPairs[i].getExpirationDate());
		}
	}	
	
	/**
	 * Mirrors the ETF constructor step for step on the stock schema types, with the same null
	 * behavior and the same last-pair rule for expirationDate.
	 */
	public OptionsChainData(com.nortazo.schemas.v2.stocks.optionschain.OptionsChainOutputBase stocksData)
	{
		com.nortazo.schemas.v2.stocks.optionschain.ExpirationDates expDates = stocksData.getExpirationDates();
		
		com.nortazo.schemas.v2.stocks.optionschain.Dates dates = expDates.getDates();
		
		com.nortazo.schemas.v2.stocks.optionschain.DatesItem[] datesItems = dates.getDatesItem();
		
		this.setAvailableExpirationDates(new Date[datesItems.length]);
		
		for(int i=0;i<datesItems.length;i++)
		{
			this.getAvailableExpirationDates()[i] = datesItems[i].getDateTime();
		}
		
		com.nortazo.schemas.v2.stocks.optionschain.OptionsChain optionsChain = stocksData.getOptionsChain();
		
		com.nortazo.schemas.v2.stocks.optionschain.Pairs pairs = optionsChain.getPairs();
		
		com.nortazo.schemas.v2.stocks.optionschain.PairsItem[] pairsItems = pairs.getPairsItem();
		
		this.putAndCallPairs = new OptionsChainPutCallPair[pairsItems.length];
		
		for(int i=0;i<pairsItems.length;i++)
		{
			this.putAndCallPairs[i] = new OptionsChainPutCallPair(pairsItems[i].getPutCallPairedOutput());
			this.setExpirationDate(this.putAndCallPairs[i].getExpirationDate());
		}
	}
	
	/**
	 * True only when the chain's error text has length greater than zero. A null chain or null
	 * error text throws NullPointerException instead of returning.
	 */
	public static boolean isError(OptionsChainOutputBase etfsData)
	{	
		return etfsData.getOptionsChain().getError().length() > 0;
	}	
	
	/**
	 * Stock-schema twin of the check above, following the same rules.
	 */
	public static boolean isError(com.nortazo.schemas.v2.stocks.optionschain.OptionsChainOutputBase stocksData)
	{	
		return stocksData.getOptionsChain().getError().length() > 0;
	}	
	
	public void setAvailableExpirationDates(Date[] availableExpirationDates) {
		this.availableExpirationDates = availableExpirationDates;
	}

	public Date[] getAvailableExpirationDates() {
		return availableExpirationDates;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setPutAndCallPairs(OptionsChainPutCallPair[] putAndCallPairs) {
		this.putAndCallPairs = putAndCallPairs;
	}

	public OptionsChainPutCallPair[] getPutAndCallPairs() {
		return putAndCallPairs;
	}
	
}
