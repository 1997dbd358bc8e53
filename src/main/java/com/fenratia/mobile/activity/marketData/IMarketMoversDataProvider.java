package com.fenratia.mobile.activity.marketData;

/**
 * The category argument selects which market movers list is requested.
 */
public interface IMarketMoversDataProvider
{
	/** Provides ability to trigger request for data. **/
	public void getMarketMoversData(String category);
}
