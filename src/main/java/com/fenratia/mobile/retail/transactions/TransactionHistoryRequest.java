/*
 * Request body for a history call without a bookmark: Gson writes the account id, filter options
 * and page size under the names given. The constructor sets these fields once, and there are no
 * setters.
 */
package com.fenratia.mobile.retail.transactions;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.history.HistoryRequest;

public class TransactionHistoryRequest {

	public TransactionHistoryRequest(String accountId, HistoryRequest filter, short pageSize) {
		this.accountId = accountId;
		this.filter = filter;
		this.pageSize = pageSize;
	}
	
	@SerializedName("BrkrAcctId")
	private String accountId;

	public String getAccountId() {
		return accountId;
	}
	
	@SerializedName("FilterOptions")
	private HistoryRequest filter;
	
	public HistoryRequest getFilter() {
		return filter;
	}
	
	@SerializedName("PageSize")
	private short pageSize;
	
	public short getPageSize() {
		return pageSize;
	}
}
