/*
 * Builds the query string for the GrowthOf10K chart call under the Charts service path, and its
 * reply is read as a GetQuoteChartReply. The symbol is always appended, while the scale factor is
 * added only when it is non-null and non-empty.
 */
package com.fenratia.mobile.service.charts.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.charts.IChartsService;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;

/**
 * Operation class for charts/GrowthOf10K service operation
 */
public class GetGrowthOf10KChartOperation extends AbstractWsodOperation<GetQuoteChartReply> {

	private static final String OPERATION_NAME = "GrowthOf10K/";
	private static final String PARAM_SYMBOL = "symbol=";
	private static final String PARAM_SCALEFACTOR = "&scaleFactor=";
	
	String symbol;
	String scaleFactor = "";
	
	/**
	 * Constructor for the operation 
	 * 
	 * @param symbol symbol string for which quotes are fetched.
	 * @param scaleFactor chart scale factor
	 * @param requestOwner  Request Owner.
	 */
	public GetGrowthOf10KChartOperation(String symbol,  String scaleFactor, IMomTransport.RequestOwner requestOwner) {
		
		super(requestOwner);
		this.symbol = symbol;
		this.scaleFactor = scaleFactor;
	}

	@Override
	public String getRequest() {
		String request = "?";
		
		// The symbol is not URL-encoded, and a null symbol becomes the text "null".
		request += PARAM_SYMBOL + symbol;
		// For example, symbol ABC with scale factor 2 gives "?symbol=ABC&scaleFactor=2", and an
		// empty scale factor gives "?symbol=ABC".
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
