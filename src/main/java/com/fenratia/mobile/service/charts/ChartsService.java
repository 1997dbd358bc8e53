/*
 * Implements the chart service by wrapping each call's arguments in a new operation object and
 * passing it to the injected WSOD transport, then returning the reply the transport gives back. No
 * request state is kept in the service between calls, since every method builds a fresh operation.
 * Each operation supplies the service path, the operation name, the query string and the expected
 * reply class.
 */
package com.fenratia.mobile.service.charts;

import com.google.inject.Inject;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.charts.operation.GetGrowthOf10KChartOperation;
import com.fenratia.mobile.service.charts.operation.GetInteractiveChartOperation;
import com.fenratia.mobile.service.charts.operation.GetMarketOverviewChartOperation;
import com.fenratia.mobile.service.charts.operation.GetQuoteChartOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.transport.IWsodTransport;
import com.fenratia.mobile.service.wsod.GetInteractiveChartReply;
import com.fenratia.mobile.service.wsod.GetInteractiveChartRequest;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartReply;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartRequest;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;

/**
 * Service implementation of charts service. Delegates the processing to the appropriate
 * operation classes.
 */
public class ChartsService implements IChartsService {
	
	/**
	 * All four chart calls go through this single transport instance, which Guice supplies once at
	 * construction.
	 */
	private final IWsodTransport transport;
	private final ICustomerContext customerContext;

	/**
	 * Constructor called through guice
	 * 
	 * @param transport  IWsodTransport 
	 * @param customerContext ICustomerContext
	 */
	@Inject
	public ChartsService(IWsodTransport transport, ICustomerContext customerContext) { 
		this.transport = transport; 
		this.customerContext = customerContext; 
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.service.charts.IChartsService#performGetQuoteChart(java.lang.String, java.lang.String, java.lang.String, com.fenratia.mobile.service.transport.IMomTransport.RequestOwner)
	 */
	@Override
	public GetQuoteChartReply performGetQuoteChart(String symbol, String duration, String scaleFactor, IMomTransport.RequestOwner requestOwner) {
		// Passing null or an empty string for duration or scaleFactor is allowed, because the
		// operation leaves that parameter out of the query.
		GetQuoteChartOperation operation = new GetQuoteChartOperation(symbol,  duration,  scaleFactor,  requestOwner);
		return transport.sendRequest(operation);
	}	
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.service.charts.IChartsService#performGetGrowthOf10KChart(java.lang.String, java.lang.String, com.fenratia.mobile.service.transport.IMomTransport.RequestOwner)
	 */
	@Override
	public GetQuoteChartReply performGetGrowthOf10KChart(String symbol, String scaleFactor, IMomTransport.RequestOwner requestOwner) {
		// The growth-of-10K call has no duration. It uses the same reply type as the quote chart,
		// and its query carries only the symbol and an optional scale factor.
		GetGrowthOf10KChartOperation operation = new GetGrowthOf10KChartOperation(symbol,   scaleFactor,  requestOwner);
		return transport.sendRequest(operation);
	}		
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.service.charts.IChartsService#performGetMarketOverviewChart(com.fenratia.mobile.service.wsod.GetMarketOverviewChartRequest, com.fenratia.mobile.service.transport.IMomTransport.RequestOwner)
	 */
	@Override
	public GetMarketOverviewChartReply performGetMarketOverviewChart(GetMarketOverviewChartRequest request, IMomTransport.RequestOwner requestOwner) {
		// The operation keeps a reference to this request object and reads its fields only when it
		// builds the query string, not here.
		GetMarketOverviewChartOperation operation = new GetMarketOverviewChartOperation(request,   requestOwner);
		return transport.sendRequest(operation);
	}		
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.service.charts.IChartsService#performGetInteractiveChart(com.fenratia.mobile.service.wsod.GetInteractiveChartRequest, com.fenratia.mobile.service.transport.IMomTransport.RequestOwner)
	 */
	@Override
	public GetInteractiveChartReply performGetInteractiveChart(GetInteractiveChartRequest request, IMomTransport.RequestOwner requestOwner) {
		// The request is stored without a null check. A null request therefore fails with
		// NullPointerException when the query is built, not at this point.
		GetInteractiveChartOperation operation = new GetInteractiveChartOperation(request,   requestOwner);
		return transport.sendRequest(operation);
	}		
	
}
