/*
 * Base for wrapping another chart service. Every method forwards its arguments unchanged to the
 * wrapped service and returns that service's reply, so a subclass overrides only the calls it
 * wants to change and passes the rest straight through. The wrapped service is set once by the
 * constructor and kept in a protected field that subclasses can call directly. Wrappers can be
 * stacked, because the wrapped object only needs to implement the same interface.
 */
package com.fenratia.mobile.service.charts;

import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetInteractiveChartReply;
import com.fenratia.mobile.service.wsod.GetInteractiveChartRequest;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartReply;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartRequest;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;

/**
 * Decorator class for charts service. 
 */
public abstract class ChartsServiceDecoator implements IChartsService {
	
	/**
	 * Subclasses use this field to reach the wrapped service inside their overrides.
	 */
	protected IChartsService decoratedService;
	

	/**
	 * Constructor
	 * 
	 * @param service Decorated service which has to implement IChartsService
	 */
	public ChartsServiceDecoator(IChartsService service){
		// The service is not checked for null. A null value makes the first forwarded call throw
		// NullPointerException.
		decoratedService = service;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.service.charts.IChartsService#performGetQuoteChart(java.lang.String, java.lang.String, java.lang.String, com.fenratia.mobile.service.transport.IMomTransport.RequestOwner)
	 */
	@Override
	public GetQuoteChartReply performGetQuoteChart(String symbol, String duration, String scaleFactor, IMomTransport.RequestOwner requestOwner) {
		// An override that still needs the chart must call super or decoratedService itself, or
		// the wrapped service is never reached for this call.
		return decoratedService.performGetQuoteChart(symbol, duration, scaleFactor, requestOwner);
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.service.charts.IChartsService#performGetGrowthOf10KChart(java.lang.String, java.lang.String, com.fenratia.mobile.service.transport.IMomTransport.RequestOwner)
	 */
	@Override
	public GetQuoteChartReply performGetGrowthOf10KChart(String symbol, String scaleFactor, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performGetGrowthOf10KChart(symbol, scaleFactor, requestOwner);
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.service.charts.IChartsService#performGetMarketOverviewChart(com.fenratia.mobile.service.wsod.GetMarketOverviewChartRequest, com.fenratia.mobile.service.transport.IMomTransport.RequestOwner)
	 */
	@Override
	public GetMarketOverviewChartReply performGetMarketOverviewChart(	GetMarketOverviewChartRequest request,
			IMomTransport.RequestOwner requestOwner) {
		// The request and owner objects are forwarded as the same references, not copies.
		return decoratedService.performGetMarketOverviewChart(request, requestOwner);
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.service.charts.IChartsService#performGetInteractiveChart(com.fenratia.mobile.service.wsod.GetInteractiveChartRequest, com.fenratia.mobile.service.transport.IMomTransport.RequestOwner)
	 */
	@Override
	public GetInteractiveChartReply performGetInteractiveChart(
			GetInteractiveChartRequest request, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performGetInteractiveChart(request, requestOwner);
	}

}
