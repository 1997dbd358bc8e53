/*
 * Adds to the history response the account and filter to reuse, so buildRequest can pair them with
 * the response's bookmark for the next call.
 */
package com.fenratia.mobile.retail.transactions;

import com.fenratia.mobile.domainmodel.history.HistoryRequest;

public class TransactionHistoryQuery extends TransactionHistoryResponse {
	
	private String accountId;
	private HistoryRequest filter;
	
	/**
	 * Call setAccountAndFilter first; otherwise the request carries a null account and a null
	 * filter.
	 */
	public PagedAccountRequest buildRequest() {
		return new PagedAccountRequest(accountId, filter, getBookmark());
	}
	
	public void setAccountAndFilter(String accountId, HistoryRequest filter) {
		this.accountId = accountId;
		this.filter = filter;
	}
}
