/*
 * Declares six market summary queries, each taking a request owner and returning its own reply
 * type; two of them also take a boolean startOfDay, one takes a view group and one a list of
 * categories. Extending ICachable means implementations also supply clearCache.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMajorIndicesReply;
import com.fenratia.mobile.service.wsod.GetMarketMoversReply;
import com.fenratia.mobile.service.wsod.GetMarketNewsByCategoryReply;
import com.fenratia.mobile.service.wsod.GetMarketNewsReply;
import com.fenratia.mobile.service.wsod.GetMarketOverviewReply;
import com.fenratia.mobile.service.wsod.GetSectorPerformanceReply;

import java.util.List;

public abstract interface IMarketsSummaryService extends ICachable
{
  /**
   * Unlike the other market data service names, this one is a bare path segment with a slash at
   * both ends.
   */
  public static final String SERVICE_NAME = "/Markets/";

  public abstract GetMarketOverviewReply performGetMarketOverview(IMomTransport.RequestOwner requestOwner);

  public abstract GetMajorIndicesReply performGetMajorIndices(IMomTransport.RequestOwner requestOwner);

  public abstract GetSectorPerformanceReply performGetSectorPerformance(IMomTransport.RequestOwner requestOwner);

  public abstract GetMarketMoversReply performGetMarketMovers(String viewGroup, IMomTransport.RequestOwner requestOwner);

  public abstract GetMarketNewsReply performGetMarketNews(boolean startOfDay, IMomTransport.RequestOwner requestOwner);

  public abstract GetMarketNewsByCategoryReply performGetMarketNewsByCategory(List<String> categories, boolean startOfDay, IMomTransport.RequestOwner requestOwner);
}
