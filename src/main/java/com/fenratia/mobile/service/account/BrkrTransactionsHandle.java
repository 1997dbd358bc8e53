/*
 * Carries what is needed to ask for the next page of brokerage transactions: the account and
 * filters, fixed at creation, and a bookmark that can be replaced.
 */
package com.fenratia.mobile.service.account;

import schwab.mobile.account.brkrhistoryservice.Bookmark;
import schwab.mobile.account.brkrhistoryservice.FilterOptions;

public class BrkrTransactionsHandle 
{
	private final String brokerageAccountId;
	private final FilterOptions filterOptions;
	private Bookmark bookmark;
	
	/**
	 * Protected, so handles come from this package or subclasses, such as
	 * BrkrTransactionsReply.getHandle.
	 */
	protected BrkrTransactionsHandle(String brokerageAccountId,
			FilterOptions filterOptions,
			Bookmark bookmark)
	{
		this.brokerageAccountId = brokerageAccountId;
		this.filterOptions = filterOptions;
		this.bookmark = bookmark;
	}

	public String getBrokerageAccountId() {
		return brokerageAccountId;
	}

	public FilterOptions getFilterOptions() {
		return filterOptions;
	}

	public Bookmark getBookmark() {
		return bookmark;
	}

	protected void setBookmark(Bookmark bookmark) {
		this.bookmark = bookmark;
	}
}
