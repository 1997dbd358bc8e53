package com.fenratia.mobile.activity.marketData;

import java.util.List;

import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;

/**
 * Both methods take the recent-symbol limit from the caller, so the interface holds no limit of
 * its own.
 */
public interface IRecentSymbols
{	
	/** Record the symbol in the recent symbol quote tracker. */
	public int insert(SymbolMatch symbolMatch, int maxRecentSymbols);
	
	/** Retrieve rows for the N most recent symbols. **/
	public List<SymbolMatch> selectAll(int maxRecentSymbols);
}
