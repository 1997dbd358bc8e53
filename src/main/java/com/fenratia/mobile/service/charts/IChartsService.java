package com.fenratia.mobile.service.charts;

import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetInteractiveChartReply;
import com.fenratia.mobile.service.wsod.GetInteractiveChartRequest;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartReply;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartRequest;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;

/**
 * Interface for sending requests to the  chart related services.  
 */
public interface IChartsService { 
	
	/**
	 * Interface fields are implicitly public static final. All four chart operations return this
	 * value as their service name. The leading and trailing slashes are part of the value, so keep
	 * them if it changes.
	 */
	final String SERVICE_NAME = "/Charts/";

	/**
	 * Get quote chart
	 * 
	 * @param symbol String
	 * @param duration String
	 * @param scaleFactor String
	 * @param requestOwner RequestOwner
	 * @return GetQuoteChartReply
	 */
	GetQuoteChartReply performGetQuoteChart( String symbol, String duration, String scaleFactor, IMomTransport.RequestOwner requestOwner);
	
	/**
	 * Get growth of 10K chart
	 * 
	 * @param symbol String
	 * @param scaleFactor String
	 * @param requestOwner RequestOwner
	 * @return GetQuoteChartReply
	 */
	GetQuoteChartReply performGetGrowthOf10KChart( String symbol, String scaleFactor, IMomTransport.RequestOwner requestOwner);
	
	/**
	 * Get market overview chart
	 * 
	 * @param request request parameters for the operation
	 * @param requestOwner request owner.
	 * @return GetMarketOverviewChartReply
	 */
	GetMarketOverviewChartReply performGetMarketOverviewChart( GetMarketOverviewChartRequest request, IMomTransport.RequestOwner requestOwner);
	
	
	/**
	 * Get interactive chart
	 * 
	 * @param request request parameters for the operation
	 * @param requestOwner request owner.
	 * 
	 * @return GetInteractiveChartReply
	 */
	GetInteractiveChartReply performGetInteractiveChart( GetInteractiveChartRequest request, IMomTransport.RequestOwner requestOwner);
}
