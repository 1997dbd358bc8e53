/*
 * Serves the market summary queries by turning each call into its own operation object, built from
 * the call's arguments and the request owner, and passing it to the injected IWsodTransport. Each
 * method returns the transport's reply as is; there is no caching, retry or argument checking
 * here. The request owner type comes from IMomTransport even though the transport is an
 * IWsodTransport.
 */
package com.fenratia.mobile.service.marketData;

import com.google.inject.Inject;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.marketData.operation.GetMajorIndicesOperation;
import com.fenratia.mobile.service.marketData.operation.GetMarketMoversOperation;
import com.fenratia.mobile.service.marketData.operation.GetMarketNewsByCategoryOperation;
import com.fenratia.mobile.service.marketData.operation.GetMarketNewsOperation;
import com.fenratia.mobile.service.marketData.operation.GetMarketOverviewOperation;
import com.fenratia.mobile.service.marketData.operation.GetSectorPerformanceOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.transport.IWsodTransport;
import com.fenratia.mobile.service.wsod.GetMajorIndicesReply;
import com.fenratia.mobile.service.wsod.GetMarketMoversReply;
import com.fenratia.mobile.service.wsod.GetMarketNewsByCategoryReply;
import com.fenratia.mobile.service.wsod.GetMarketNewsReply;
import com.fenratia.mobile.service.wsod.GetMarketOverviewReply;
import com.fenratia.mobile.service.wsod.GetSectorPerformanceReply;

import java.util.List;

public class MarketsSummaryService
  implements IMarketsSummaryService
{
  /**
   * Every query goes through this one transport, using its single-argument sendRequest.
   */
  private final IWsodTransport transport;
  private final ICustomerContext customerContext;

  @Inject
  public MarketsSummaryService(IWsodTransport transport, ICustomerContext customerContext)
  {
    this.transport = transport;
    this.customerContext = customerContext;
  }

  /**
   * Takes no query arguments; only the request owner travels with the operation.
   */
  public GetMarketOverviewReply performGetMarketOverview(IMomTransport.RequestOwner requestOwner) {
    GetMarketOverviewOperation operation = new GetMarketOverviewOperation(requestOwner);
    return this.transport.sendRequest(operation);
  }

  public GetMajorIndicesReply performGetMajorIndices(IMomTransport.RequestOwner requestOwner)
  {
    GetMajorIndicesOperation operation = new GetMajorIndicesOperation(requestOwner);
    return this.transport.sendRequest(operation);
  }

  public GetSectorPerformanceReply performGetSectorPerformance(IMomTransport.RequestOwner requestOwner)
  {
    GetSectorPerformanceOperation operation = new GetSectorPerformanceOperation(requestOwner);
    return this.transport.sendRequest(operation);
  }

  public GetMarketMoversReply performGetMarketMovers(String viewGroup, IMomTransport.RequestOwner requestOwner)
  {
    // viewGroup is handed to the operation unchanged, with no check for null or empty.
    GetMarketMoversOperation operation = new GetMarketMoversOperation(viewGroup, requestOwner);
    return this.transport.sendRequest(operation);
  }

  public GetMarketNewsReply performGetMarketNews(boolean startOfDay, IMomTransport.RequestOwner requestOwner)
  {
    // startOfDay is carried into the operation, which decides its effect on the request.
    GetMarketNewsOperation operation = new GetMarketNewsOperation(startOfDay, requestOwner);
    return this.transport.sendRequest(operation);
  }

  public GetMarketNewsByCategoryReply performGetMarketNewsByCategory(List<String> categories, boolean startOfDay, IMomTransport.RequestOwner requestOwner)
  {
    // categories and startOfDay go to the operation unchanged; no check is made here for a null or
    // empty list.
    GetMarketNewsByCategoryOperation operation = new GetMarketNewsByCategoryOperation(categories, startOfDay, requestOwner);
    return this.transport.sendRequest(operation);
  }

  /**
   * Holds no replies of its own, so this is left empty to meet ICachable.
   */
  public void clearCache() {
  }
}
