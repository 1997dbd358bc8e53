/*
 * Base for layers stacked on another brokerage history service: every method, clearCache included,
 * forwards its arguments unchanged to the wrapped service. A subclass overrides only the calls it
 * changes and inherits pass-through for the rest.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.transport.IMomTransport;

import java.math.BigDecimal;
import java.util.Calendar;

import schwab.mobile.account.brkrhistoryservice.FilterOptions;
import schwab.mobile.account.brkrhistoryservice.GetTradeDetailReply;
import schwab.mobile.account.brkrhistoryservice.TradeDetailSelector;

public abstract class  BrkrHistoryServiceDecorator implements IBrkrHistoryService
{
	/**
	 * Protected so subclasses can call the wrapped service directly, as the caching layer does
	 * when it fills its cache.
	 */
	protected IBrkrHistoryService decoratedService;
	
	public BrkrHistoryServiceDecorator(IBrkrHistoryService decoratedService)
	{
		this.decoratedService = decoratedService;
	}
	
	@Override
	public BrkrTransactionsReply performGetTransactions(
			String brokerageAccountId, FilterOptions filterOptions, boolean forceRefresh,
			IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performGetTransactions(brokerageAccountId, filterOptions, forceRefresh, requestOwner);
	}

	@Override
	public BrkrTransactionsReply performGetMoreTransactions(
			BrkrTransactionsHandle handle, boolean forceRefresh,
			com.fenratia.mobile.service.transport.IMomTransport.RequestOwner requestOwner) 
	{
		return decoratedService.performGetMoreTransactions(handle, forceRefresh, requestOwner);
	}

	@Override
	public GetTradeDetailReply performGetTradeDetail(
			String brokerageAccountId, TradeDetailSelector tradeDetailSelector,
			Calendar orderEntryTs, String refNum, BigDecimal sharesFilled,
			BigDecimal executedPrice, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performGetTradeDetail(brokerageAccountId, tradeDetailSelector, 
				orderEntryTs, refNum, sharesFilled, executedPrice, requestOwner);
	}
	
	@Override
	public void clearCache()
	{
		// Forwarding lets caches further down the chain be cleared even when this layer has none
		// of its own.
		decoratedService.clearCache();
	}
}
