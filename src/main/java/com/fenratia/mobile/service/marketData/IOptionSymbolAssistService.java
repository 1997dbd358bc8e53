/*
 * Declares the option symbol lookup: a partial symbol and a request owner go in and a
 * GetOptionMatchesReply comes back; through ICachable, implementations also supply clearCache.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.optionsymbolassistservice.GetOptionMatchesReply;

public abstract interface IOptionSymbolAssistService extends ICachable
{
  public static final String SERVICE_NAME = "MarketData/OptionSymbolAssist/Service.svc/";

  public abstract GetOptionMatchesReply performGetOptionMatches(String partialSymbol, IMomTransport.RequestOwner requestOwner);
}
