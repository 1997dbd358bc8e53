/*
 * Declares symbol matching: a match string, an array of FilterType values and a request owner go
 * in, and a GetSymbolMatchesReply comes back; ICachable adds clearCache.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.marketdata.symbollookupservice.FilterType;
import schwab.mobile.marketdata.symbollookupservice.GetSymbolMatchesReply;

public abstract interface ISymbolLookupService extends ICachable
{
  public static final String SERVICE_NAME = "MarketData/SymbolLookup/Service.svc/";

  public abstract GetSymbolMatchesReply performGetSymbolMatches(String match, FilterType[] filter, IMomTransport.RequestOwner requestOwner);
}
