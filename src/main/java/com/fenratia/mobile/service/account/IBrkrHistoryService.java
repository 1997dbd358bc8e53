/*
 * Contract for brokerage account history, used both by the plain service and by decorators stacked
 * on it. It covers a first page of transactions, later pages from a handle built from an earlier
 * reply, and trade details for one trade, plus clearCache inherited from ICachable.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.math.BigDecimal;
import java.util.Calendar;

import schwab.mobile.account.brkrhistoryservice.FilterOptions;
import schwab.mobile.account.brkrhistoryservice.GetTradeDetailReply;
import schwab.mobile.account.brkrhistoryservice.TradeDetailSelector;

public interface IBrkrHistoryService extends ICachable
{
	public final static String SERVICE_NAME = "Account/BrkrHistory/Service.svc/";


	public abstract BrkrTransactionsReply performGetTransactions(
			String brokerageAccountId, FilterOptions filterOptions, boolean offline, IMomTransport.RequestOwner requestOwner);

	/**
	 * The handle comes from BrkrTransactionsReply.getHandle of a previous reply.
	 */
	public abstract BrkrTransactionsReply performGetMoreTransactions(
			BrkrTransactionsHandle handle, boolean offline, IMomTransport.RequestOwner requestOwner);

	public abstract GetTradeDetailReply performGetTradeDetail(
			String brokerageAccountId, TradeDetailSelector tradeDetailSelector,
			Calendar orderEntryTs, String refNum, BigDecimal sharesFilled,
			final BigDecimal executedPrice, final IMomTransport.RequestOwner requestOwner);

}
