/*
 * Builds the query string for the QuoteDetails chart call under the Charts service path, and its
 * reply is read as a GetQuoteChartReply. The symbol is always sent without encoding. Duration and
 * scale factor are each added only when non-null and non-empty, so either one can be left out on
 * its own.
 */
package com.fenratia.mobile.service.charts.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.charts.IChartsService;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;

/**
 * Operation class for charts/QuoteDetails service operation
 */
public class GetQuoteChartOperation extends AbstractWsodOperation<GetQuoteChartReply> {

	private static final String OPERATION_NAME = "QuoteDetails/";
	private static final String PARAM_SYMBOL = "symbol=";
	private static final String PARAM_DURATION = "&duration=";
	private static final String PARAM_SCALEFACTOR = "&scaleFactor=";
	
	String symbol;
	/**
	 * The constructor overwrites these defaults. Missing values are handled by the null and empty
	 * checks in getRequest.
	 */
	String duration = "";
	String scaleFactor = "";
	
	/**
	 * Constructor for the operation 
	 * 
	 * @param symbol symbol string for which quotes are fetched.
	 * @param duration chart duration
	 * @param scaleFactor chart scale factor
	 * @param requestOwner  Request Owner.
	 */
	public GetQuoteChartOperation(String symbol, String duration, String scaleFactor, IMomTransport.RequestOwner requestOwner) {
		
		super(requestOwner);
		this.symbol = symbol;
		this.duration = duration;
		this.scaleFactor = scaleFactor;
	}

	@Override
	public String getRequest() {
		String request = "?";
		
		request += PARAM_SYMBOL + symbol;
		// For example, symbol ABC, an empty duration and scale factor 2 give
		// "?symbol=ABC&scaleFactor=2". Adding duration 1Y gives
		// "?symbol=ABC&duration=1Y&scaleFactor=2".
		if(  duration !=null && duration.length()>0)
			request += PARAM_DURATION + duration;

		if(  scaleFactor !=null && scaleFactor.length()>0)
			request += PARAM_SCALEFACTOR + scaleFactor;

		
		return request;
	}

	@Override
	public Class<GetQuoteChartReply> getReplyClass() {
		return GetQuoteChartReply.class;  
	}

	@Override
	public String getServiceName() {
		return IChartsService.SERVICE_NAME;
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

	
}
