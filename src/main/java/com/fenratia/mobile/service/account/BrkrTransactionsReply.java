/*
 * A transactions reply that also remembers the account id and filter options of its request, so
 * getHandle can join them with the reply's bookmark into a paging handle.
 */
package com.fenratia.mobile.service.account;

import schwab.mobile.account.brkrhistoryservice.FilterOptions;
import schwab.mobile.account.brkrhistoryservice.GetTransactionsReply;

public class BrkrTransactionsReply extends GetTransactionsReply 
{
	private static final long serialVersionUID = -6950503277416517182L;

	private String brokerageAccountId;
	private FilterOptions filterOptions;

	public BrkrTransactionsHandle getHandle() 
	{
		// Both fields are null until setHandleInfo runs, and each call builds a new handle.
		return new BrkrTransactionsHandle(brokerageAccountId, filterOptions, getBookmark());
	}
	
	public void setHandleInfo(String brokerageAccountId, FilterOptions filterOptions)
	{
		this.brokerageAccountId = brokerageAccountId;
		this.filterOptions = filterOptions;
	}
	
}
