/*
 * Turns each brokerage history call into a request object, wraps it in the matching operation with
 * the caller's request owner, and hands it to the transport given at construction, returning
 * whatever reply comes back. Transaction replies are stamped with the account id and filter
 * options used. The caller can then build a handle from the reply and pass it to
 * performGetMoreTransactions to fetch the next page from the reply's bookmark. Trade detail
 * replies are returned unchanged, and the class keeps no state besides the transport.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.account.operation.GetMoreTransactionsOperation;
import com.fenratia.mobile.service.account.operation.GetTradeDetailOperation;
import com.fenratia.mobile.service.account.operation.GetTransactionsOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.math.BigDecimal;
import java.util.Calendar;

import schwab.mobile.account.brkrhistoryservice.FilterOptions;
import schwab.mobile.account.brkrhistoryservice.GetMoreTransactionsRequest;
import schwab.mobile.account.brkrhistoryservice.GetTradeDetailReply;
import schwab.mobile.account.brkrhistoryservice.GetTradeDetailRequest;
import schwab.mobile.account.brkrhistoryservice.GetTransactionsRequest;
import schwab.mobile.account.brkrhistoryservice.TradeDetailSelector;

public class BrkrHistoryService implements IBrkrHistoryService {

	/**
	 * Shared by all three calls; set once in the constructor and never replaced.
	 */
	private IMomTransport transport;

	public BrkrHistoryService(IMomTransport inTransport) {
		transport = inTransport;
	}

	@Override
	public BrkrTransactionsReply performGetTransactions(String brokerageAccountId,
			FilterOptions filterOptions, boolean forceRefresh,
			IMomTransport.RequestOwner requestOwner) {
		GetTransactionsRequest request = new GetTransactionsRequest();
		request.setBrkrAcctId(brokerageAccountId);
		request.setFilterOptions(filterOptions);
		GetTransactionsOperation operation = new GetTransactionsOperation(request, requestOwner);
		// A reply of another type throws ClassCastException on return. A null
		// result passes through as null.
		BrkrTransactionsReply reply = transport.sendRequest(operation);
		// Stamping only a non-null reply lets a failed send return null instead of throwing, and
		// the stamp is what getHandle later reads to build a paging handle.
		if (reply != null)
		{
			reply.setHandleInfo(brokerageAccountId, filterOptions);
		}
		return reply;
	}

	@Override
	public BrkrTransactionsReply performGetMoreTransactions(
			BrkrTransactionsHandle handle, boolean forceRefresh,
			com.fenratia.mobile.service.transport.IMomTransport.RequestOwner requestOwner) 
	{
		// The handle supplies the account and filters of the first page, so the next page is asked
		// for with the same criteria, and the new reply can be stamped again for further paging.
		String brokerageAccountId = handle.getBrokerageAccountId();
		FilterOptions filterOptions = handle.getFilterOptions();
		
		GetMoreTransactionsRequest request = new GetMoreTransactionsRequest();
		request.setBrkrAcctId(brokerageAccountId);
		request.setFilterOptions(filterOptions);
		request.setBookmark(handle.getBookmark());
		GetMoreTransactionsOperation operation = new GetMoreTransactionsOperation(request, requestOwner);
		BrkrTransactionsReply reply = transport.sendRequest(operation);
		if (reply != null)
		{
			reply.setHandleInfo(brokerageAccountId, filterOptions);
		}
		return reply;
	}

	@Override
	public GetTradeDetailReply performGetTradeDetail(
			String brokerageAccountId, TradeDetailSelector tradeDetailSelector,
			Calendar orderEntryTs, String adjType, BigDecimal adjQty,
			BigDecimal adjAmt, IMomTransport.RequestOwner requestOwner) {
		GetTradeDetailRequest request = new GetTradeDetailRequest(brokerageAccountId, tradeDetailSelector, 
				orderEntryTs, adjType, adjQty, adjAmt);
		GetTradeDetailOperation operation = new GetTradeDetailOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}

	/**
	 * Nothing is cached at this layer, so there is nothing to clear.
	 */
	@Override
	public void clearCache()
	{
		
	}
}
