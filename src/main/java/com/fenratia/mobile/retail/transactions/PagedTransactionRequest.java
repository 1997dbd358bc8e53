/*
 * Request body for a paged history call: Gson writes the account id, filter options, bookmark and
 * page size under the JSON names given.
 */
package com.fenratia.mobile.retail.transactions;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.history.HistoryRequest;

public class PagedTransactionRequest {

	/**
	 * Unlike TransactionHistoryRequest this also carries a bookmark; a null bookmark is stored as
	 * is, and by default Gson leaves null fields out of the JSON.
	 */
	public PagedTransactionRequest(String accountId, HistoryRequest filter, Bookmark bookmark, short pageSize) {
		this.accountId = accountId;
		this.filter = filter;
		this.bookmark = bookmark;
		this.pageSize = pageSize;
	}
	
	@SerializedName("BrkrAcctId")
	private String accountId;

	public String getAccountId() {
		return accountId;
	}
	
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	
	@SerializedName("FilterOptions")
	private HistoryRequest filter;
	
	public HistoryRequest getFilter() {
		return filter;
	}

	public void setFilter(HistoryRequest filter) {
		this.filter = filter;
	}
	
	@SerializedName("Bookmark")
	private Bookmark bookmark;

	public Bookmark getBookmark() {
		return bookmark;
	}

	public void setBookmark(Bookmark bookmark) {
		this.bookmark = bookmark;
	}

	/**
	 * pageSize is a short, so callers passing an int must cast it, and values above 32767 cannot
	 * be sent.
	 */
	@SerializedName("PageSize")
	private short pageSize;
	
	public short getPageSize() {
		return pageSize;
	}

	public void setPageSize(short pageSize) {
		this.pageSize = pageSize;
	}
}
