/*
 * Base for wrappers around an IMarketsSummaryService: each interface method, clearCache included,
 * passes its arguments unchanged to the wrapped service and returns its result, so a subclass
 * overrides only the calls it changes. Three extra methods whose names start with "performance"
 * forward to the matching interface calls on the wrapped service.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMajorIndicesReply;
import com.fenratia.mobile.service.wsod.GetMarketMoversReply;
import com.fenratia.mobile.service.wsod.GetMarketNewsByCategoryReply;
import com.fenratia.mobile.service.wsod.GetMarketNewsReply;
import com.fenratia.mobile.service.wsod.GetMarketOverviewReply;
import com.fenratia.mobile.service.wsod.GetSectorPerformanceReply;

import java.util.List;

public abstract class MarketsSummaryServiceDecoator
  implements IMarketsSummaryService
{
  /**
   * Protected and not final, so subclasses can call or replace the wrapped service; it is never
   * null-checked, so a null here fails on the first forwarded call.
   */
  protected IMarketsSummaryService decoratedService;

  public MarketsSummaryServiceDecoator(IMarketsSummaryService decoratedService)
  {
    this.decoratedService = decoratedService;
  }

  public GetMarketOverviewReply performGetMarketOverview(IMomTransport.RequestOwner requestOwner)
  {
    return this.decoratedService.performGetMarketOverview(requestOwner);
  }

  public GetMajorIndicesReply performGetMajorIndices(IMomTransport.RequestOwner requestOwner)
  {
    return this.decoratedService.performGetMajorIndices(requestOwner);
  }

  /**
   * This name differs from performGetSectorPerformance; that interface method is forwarded
   * below.
   */
  public GetSectorPerformanceReply performanceGetSectorPerformance(IMomTransport.RequestOwner requestOwner)
  {
    // Goes to the wrapped service directly, not through this class's performGetSectorPerformance,
    // so a subclass override of that method is skipped when this name is called.
    return this.decoratedService.performGetSectorPerformance(requestOwner);
  }

  public GetSectorPerformanceReply performGetSectorPerformance(IMomTransport.RequestOwner requestOwner)
  {
    return this.decoratedService.performGetSectorPerformance(requestOwner);
  }

  /**
   * This name differs from performGetMarketMovers; that interface method is forwarded below.
   */
  public GetMarketMoversReply performanceGetMarketMovers(String viewGroup, IMomTransport.RequestOwner requestOwner)
  {
    // Like the sector method above, this reaches the wrapped service directly and skips any
    // subclass override of performGetMarketMovers.
    return this.decoratedService.performGetMarketMovers(viewGroup, requestOwner);
  }

  public GetMarketMoversReply performGetMarketMovers(String viewGroup, IMomTransport.RequestOwner requestOwner)
  {
    return this.decoratedService.performGetMarketMovers(viewGroup, requestOwner);
  }

  /**
   * This name differs from performGetMarketNews; that interface method is forwarded below.
   */
  public GetMarketNewsReply performanceGetMarketNews(boolean startOfDay, IMomTransport.RequestOwner requestOwner)
  {
    // Also bypasses any subclass override of performGetMarketNews.
    return this.decoratedService.performGetMarketNews(startOfDay, requestOwner);
  }

  public GetMarketNewsReply performGetMarketNews(boolean startOfDay, IMomTransport.RequestOwner requestOwner)
  {
    return this.decoratedService.performGetMarketNews(startOfDay, requestOwner);
  }

  public GetMarketNewsByCategoryReply performGetMarketNewsByCategory(List<String> categories, boolean startOfDay, IMomTransport.RequestOwner requestOwner)
  {
    return this.decoratedService.performGetMarketNewsByCategory(categories, startOfDay, requestOwner);
  }

  public void clearCache()
  {
    // Forwarding clearCache lets a cache anywhere down a chain of nested wrappers be cleared from
    // the outermost one.
    this.decoratedService.clearCache();
  }
}
