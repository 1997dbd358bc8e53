/*
 * Builds an options summary view from four sources: ETF and stock summary outputs, and ETF and
 * stock symbol-lookup option results. Each constructor runs the same three steps on its own
 * generated types. It copies the expiration date items into a Date array, wraps each pair item in
 * an OptionsSummaryPutCallPair, and then converts the option and underlying quotes through Quote
 * factories. getSymbol reads the option quote, so it depends on optionsQuote having been set by
 * construction or by the setter. The four constructors are separate copies, so an edit to one flow
 * does not reach the others.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.nortazo.schemas.v2.etfs.optionssummary.Dates;
import com.nortazo.schemas.v2.etfs.optionssummary.DatesItem;
import com.nortazo.schemas.v2.etfs.optionssummary.ExpirationDates;
import com.nortazo.schemas.v2.etfs.optionssummary.OptionsChain;
import com.nortazo.schemas.v2.etfs.optionssummary.OptionsSummaryOutputBase;
import com.nortazo.schemas.v2.etfs.optionssummary.Pairs;
import com.nortazo.schemas.v2.etfs.optionssummary.PairsItem;
import com.nortazo.schemas.v2.symbollookup.ETFsOptions;
import com.nortazo.schemas.v2.symbollookup.StocksOptions;

import java.util.Date;

public class OptionsSummaryData {
	/**
	 * Sized to the response's date items, with one Date per item in order.
	 */
	private Date[] availableExpirationDates;
	/**
	 * Ends as the expiration of the last pair read, or null when there are no pairs.
	 */
	private Date expirationDate;
	/**
	 * Built by Quote.fromOptionQuote. getSymbol takes the symbol from this quote's name.
	 */
	private Quote optionsQuote;
	/**
	 * Built by Quote.fromUnderlyingQuote from the same response.
	 */
	private Quote underlyingQuote;
	/**
	 * One wrapper per pair item, in the response's order.
	 */
	private OptionsSummaryPutCallPair[] putAndCallPairs;
	
	/**
	 * Any null container along the getter chain throws NullPointerException. Empty date or pair
	 * arrays produce empty arrays here.
	 */
	public OptionsSummaryData(OptionsSummaryOutputBase etfsData)
	{
		ExpirationDates expDates = etfsData.getExpirationDates();
		
		Dates dates = expDates.getDates();
		
		DatesItem[] datesItems = dates.getDatesItem();
		
		// Created first and then filled through getAvailableExpirationDates, which returns this
		// same array.
		this.setAvailableExpirationDates(new Date[datesItems.length]);
		
		for(int i=0;i<datesItems.length;i++)
		{
			this.getAvailableExpirationDates()[i] = datesItems[i].getDateTime();
		}
		
		OptionsChain optionsChain = etfsData.getOptionsChain();
		
		Pairs pairs = optionsChain.getPairs();
		
		PairsItem[] pairsItems = pairs.getPairsItem();
		
		this.putAndCallPairs = new OptionsSummaryPutCallPair[pairsItems.length];
		
		for(int i=0;i<pairsItems.length;i++)
		{
			this.putAndCallPairs[i] = new OptionsSummaryPutCallPair(pairsItems[i].getPutCallSummaryPairedOutput());
			// Overwritten on each pass, so with pairs for three dates the field keeps only the
			// third pair's date. With zero pairs it stays null.
			this.setExpirationDate(this.putAndCallPairs[i].getExpirationDate());
		}
		
		// The quotes are converted only after every pair has been built, so an exception in a pair
		// constructor leaves both quote fields unset. Each factory's result is stored as returned.
		this.optionsQuote = Quote.fromOptionQuote(etfsData.getOptionQuote());
		this.underlyingQuote = Quote.fromUnderlyingQuote(etfsData.getUnderlyingQuote());
	}
	
	/**
	 * The same steps for the symbol-lookup ETF options type, whose nested types come from their
	 * own package rather than the summary one.
	 */
	public OptionsSummaryData(ETFsOptions etfsData)
	{
		com.nortazo.schemas.v2.symbollookup.etfsoptions.ExpirationDates expDates = etfsData.getExpirationDates();
		
		com.nortazo.schemas.v2.symbollookup.etfsoptions.Dates dates = expDates.getDates();
		
		com.nortazo.schemas.v2.symbollookup.etfsoptions.DatesItem[] datesItems = dates.getDatesItem();
		
		this.setAvailableExpirationDates(new Date[datesItems.length]);
		
		for(int i=0;i<datesItems.length;i++)
		{
			this.getAvailableExpirationDates()[i] = datesItems[i].getDateTime();
		}
		
		com.nortazo.schemas.v2.symbollookup.etfsoptions.OptionsChain optionsChain = etfsData.getOptionsChain();
		
		com.nortazo.schemas.v2.symbollookup.etfsoptions.Pairs pairs = optionsChain.getPairs();
		
		com.nortazo.schemas.v2.symbollookup.etfsoptions.PairsItem[] pairsItems = pairs.getPairsItem();
		
		this.putAndCallPairs = new OptionsSummaryPutCallPair[pairsItems.length];
		
		for(int i=0;i<pairsItems.length;i++)
		{
			this.putAndCallPairs[i] = new OptionsSummaryPutCallPair(pairsItems[i].getPutCallSummaryPairedOutput());
			this.setExpirationDate(this.putAndCallPairs[i].getExpirationDate());
		}
		
		this.optionsQuote = Quote.fromOptionQuote(etfsData.getOptionQuote());
		this.underlyingQuote = Quote.fromUnderlyingQuote(etfsData.getUnderlyingQuote());
	}
	
	/**
	 * Stock summary output, with the same steps and the same last-pair rule for expirationDate.
	 */
	public OptionsSummaryData(com.nortazo.schemas.v2.stocks.optionssummary.OptionsSummaryOutputBase stocksData)
	{
		com.nortazo.schemas.v2.stocks.optionssummary.ExpirationDates expDates = stocksData.getExpirationDates();
		
		com.nortazo.schemas.v2.stocks.optionssummary.Dates dates = expDates.getDates();
		
		com.nortazo.schemas.v2.stocks.optionssummary.DatesItem[] datesItems = dates.getDatesItem();
		
		this.setAvailableExpirationDates(new Date[datesItems.length]);
		
		for(int i=0;i<datesItems.length;i++)
		{
			this.getAvailableExpirationDates()[i] = datesItems[i].getDateTime();
		}
		
		com.nortazo.schemas.v2.stocks.optionssummary.OptionsChain optionsChain = stocksData.getOptionsChain();
		
		com.nortazo.schemas.v2.stocks.optionssummary.Pairs pairs = optionsChain.getPairs();
		
		com.nortazo.schemas.v2.stocks.optionssummary.PairsItem[] pairsItems = pairs.getPairsItem();
		
		this.putAndCallPairs = new OptionsSummaryPutCallPair[pairsItems.length];
		
		for(int i=0;i<pairsItems.length;i++)
		{
			this.putAndCallPairs[i] = new OptionsSummaryPutCallPair(pairsItems[i].getPutCallSummaryPairedOutput());
			this.setExpirationDate(this.putAndCallPairs[i].getExpirationDate());
		}
		
		this.optionsQuote = Quote.fromOptionQuote(stocksData.getOptionQuote());
		this.underlyingQuote = Quote.fromUnderlyingQuote(stocksData.getUnderlyingQuote());
	}
	
	/**
	 * Symbol-lookup stock options, again with the same three steps and the same quote conversion.
	 */
	public OptionsSummaryData(StocksOptions stocksData)
	{
		com.nortazo.schemas.v2.symbollookup.stocksoptions.ExpirationDates expDates = stocksData.getExpirationDates();
		
		com.nortazo.schemas.v2.symbollookup.stocksoptions.Dates dates = expDates.getDates();
		
		com.nortazo.schemas.v2.symbollookup.stocksoptions.DatesItem[] datesItems = dates.getDatesItem();
		
		this.setAvailableExpirationDates(new Date[datesItems.length]);
		
		for(int i=0;i<datesItems.length;i++)
		{
			this.getAvailableExpirationDates()[i] = datesItems[i].getDateTime();
		}
		
		com.nortazo.schemas.v2.symbollookup.stocksoptions.OptionsChain optionsChain = stocksData.getOptionsChain();
		
		com.nortazo.schemas.v2.symbollookup.stocksoptions.Pairs pairs = optionsChain.getPairs();
		
		com.nortazo.schemas.v2.symbollookup.stocksoptions.PairsItem[] pairsItems = pairs.getPairsItem();
		
		this.putAndCallPairs = new OptionsSummaryPutCallPair[pairsItems.length];
		
		for(int i=0;i<pairsItems.length;i++)
		{
			this.putAndCallPairs[i] = new OptionsSummaryPutCallPair(pairsItems[i].getPutCallSummaryPairedOutput());
			this.setExpirationDate(this.putAndCallPairs[i].getExpirationDate());
		}
		
		this.optionsQuote = Quote.fromOptionQuote(stocksData.getOptionQuote());
		this.underlyingQuote = Quote.fromUnderlyingQuote(stocksData.getUnderlyingQuote());
	}
	
	/**
	 * Returns the option quote's name, not the underlying's. It throws NullPointerException if
	 * optionsQuote is null, for example after setOptionsQuote(null).
	 */
	public String getSymbol()
	{
		return this.optionsQuote.getName();
	}
	
	/**
	 * Stores the array reference without copying it. The getter returns that same array, so
	 * callers share the stored dates and can change them.
	 */
	public void setAvailableExpirationDates(Date[] availableExpirationDates) {
		this.availableExpirationDates = availableExpirationDates;
	}

	public Date[] getAvailableExpirationDates() {
		return availableExpirationDates;
	}

	/**
	 * Independent of the pairs: setting it neither filters nor reorders putAndCallPairs.
	 */
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setPutAndCallPairs(OptionsSummaryPutCallPair[] putAndCallPairs) {
		this.putAndCallPairs = putAndCallPairs;
	}

	public OptionsSummaryPutCallPair[] getPutAndCallPairs() {
		return putAndCallPairs;
	}

	public void setUnderlyingQuote(Quote underlyingQuote) {
		this.underlyingQuote = underlyingQuote;
	}

	public Quote getUnderlyingQuote() {
		return underlyingQuote;
	}

	/**
	 * getSymbol reads this quote, so replacing it also changes the symbol that getSymbol reports.
	 */
	public void setOptionsQuote(Quote optionsQuote) {
		this.optionsQuote = optionsQuote;
	}

	public Quote getOptionsQuote() {
		return optionsQuote;
	}

}
