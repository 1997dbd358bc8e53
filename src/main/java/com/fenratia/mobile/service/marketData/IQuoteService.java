/*
 * Declares a trade quote call that takes an array of symbols and a request owner and returns one
 * GetTradeQuoteReply; ICachable adds clearCache.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.quoteservice.GetTradeQuoteReply;

public abstract interface IQuoteService extends ICachable
{
  public static final String SERVICE_NAME = "MarketData/TradeQuote/Service.svc/";

  public abstract GetTradeQuoteReply performGetTradeQuote(String[] symbolList, IMomTransport.RequestOwner requestOwner);
}
