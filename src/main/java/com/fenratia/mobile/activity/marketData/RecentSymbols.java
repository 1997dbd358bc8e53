/*
 * Stores recent symbols in the customer context instead of a database, behind the same
 * IRecentSymbols interface. Only mode 0 is stored or returned; insert returns 1 for every mode,
 * and selectAll returns null for any other mode.
 */
package com.fenratia.mobile.activity.marketData;

import com.google.inject.Inject;
import com.fenratia.mobile.service.ICustomerContext;

import java.util.List;

import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;

public class RecentSymbols implements IRecentSymbols {

	ICustomerContext customerContext;

	@Inject
	public RecentSymbols(ICustomerContext customerContext) {
		this.customerContext = customerContext;
	}

	@Override
	public int insert(SymbolMatch symbolMatch, int mode) {

		if (mode == 0) {
			this.customerContext.addRecentSymbol(symbolMatch);
		}
		return 1;
	}

	@Override
	public List<SymbolMatch> selectAll(int mode) {

		if (mode == 0) {
			return this.customerContext.getRecentSymbols();
		} else {
			return null;
		}
	}
}
