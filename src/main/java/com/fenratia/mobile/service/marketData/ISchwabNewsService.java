/*
 * Declares a news call that takes only a request owner, so any choice of categories is left to the
 * implementation; ICachable adds clearCache.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.news.marketnewsbycatservice.GetMarketNewsByCatReply;

public abstract interface ISchwabNewsService extends ICachable
{
    public static final String SERVICE_NAME = "News/MarketNewsByCat/Service.svc/";

    public abstract GetMarketNewsByCatReply performGetSchwabNews(IMomTransport.RequestOwner requestOwner);
}
