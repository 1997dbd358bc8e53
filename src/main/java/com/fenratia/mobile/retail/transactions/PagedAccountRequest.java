/*
 * Bundles an account id, a history filter and a bookmark for a paged history call. Its constructor
 * and setBookmark are protected, so only this package or subclasses can create one or change its
 * bookmark.
 */
package com.fenratia.mobile.retail.transactions;

import com.fenratia.mobile.domainmodel.history.HistoryRequest;

public class PagedAccountRequest {

	private final String accountId;
	private final HistoryRequest filter;
	private Bookmark bookmark;
	
	protected PagedAccountRequest(String accountId, HistoryRequest filter, Bookmark bookmark) {
		this.accountId = accountId;
		this.filter = filter;
		this.bookmark = bookmark;
	}
	
	public String getAccountId() {
		return accountId;
	}
	
	public HistoryRequest getFilter() {
		return filter;
	}

	public Bookmark getBookmark() {
		return bookmark;
	}
	
	protected void setBookmark(Bookmark bookmark) {
		this.bookmark = bookmark;
	}
}
