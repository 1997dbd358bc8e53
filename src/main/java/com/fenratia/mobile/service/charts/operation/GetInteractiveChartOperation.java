/*
 * Turns a GetInteractiveChartRequest into the query string for the InteractiveChart call. Every
 * parameter name is always emitted in a fixed order. A null text field leaves its value empty, the
 * two flags become y or n, and an end date of zero or less leaves its value empty. Only the
 * comparison value is URL-encoded.
 */
package com.fenratia.mobile.service.charts.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.charts.IChartsService;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetInteractiveChartReply;
import com.fenratia.mobile.service.wsod.GetInteractiveChartRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Operation class for charts/InteractiveChart service operation
 */
public class GetInteractiveChartOperation extends AbstractWsodOperation<GetInteractiveChartReply> {

	private static final String OPERATION_NAME = "InteractiveChart/";
	private static final String PARAM_SYMBOL = "symbol=";
	private static final String PARAM_COMPARISON = "&comparison=";
	private static final String PARAM_STYLE = "&style=";
	private static final String PARAM_UPPER_INDICATOR = "&upperIndicator=";
	private static final String PARAM_LOWER_INDICATOR = "&lowerIndicator=";
	private static final String PARAM_TIMEFRAME = "&timeframe=";
	private static final String PARAM_SHOW_EARNINGS = "&showEarnings=";
	private static final String PARAM_SHOW_DIVIDENDS = "&showDividends=";
	private static final String PARAM_MS_END_DATE = "&msEndDate=";
	private static final String PARAM_SCALEFACTOR = "&scaleFactor=";

	GetInteractiveChartRequest request = null;

	/**
	 * Constructor for the operation 
	 * 
	 * @param request GetInteractiveChartRequest.
	 * @param requestOwner  Request Owner.
	 */
	public GetInteractiveChartOperation(GetInteractiveChartRequest request, IMomTransport.RequestOwner requestOwner) {
		
		super(requestOwner);
		this.request = request;
	}

	@Override
	public String getRequest() {
		// Example: symbol X, all text fields null, earnings shown, dividends hidden and end date 0
		// give
		// "?symbol=X&comparison=&style=&upperIndicator=&lowerIndicator=&timeframe=&showEarnings=y&showDividends=n&msEndDate=&scaleFactor="
		// followed by the scale factor's string form.
		String requestStr = "?";

		/**  Add symbol */
		requestStr += PARAM_SYMBOL + request.getSymbol();

		/**  Add comparison */
		String encodedComparsionStr ="";
		// Every Java platform must support UTF-8, so the catch is not expected to run. If it did
		// run, the comparison would be sent empty.
		try {
			if(request.getComparison() != null) {
				// Encoding stops characters such as & from splitting the query. For example, "A&B"
				// becomes "A%26B".
				encodedComparsionStr = URLEncoder.encode(request.getComparison(),"UTF-8");
			}
		} catch (UnsupportedEncodingException e) {			
		}
		// The comparison key is appended even when its value is null, so the key is always
		// present, with an empty value in that case.
		requestStr += PARAM_COMPARISON;
		if(request.getComparison() != null) {
			requestStr += encodedComparsionStr;
		}
		
		/**  Add style */
		requestStr += PARAM_STYLE;
		// Style, both indicators and timeframe are appended without encoding, so their values must
		// already be safe to place in a query.
		if(request.getStyle() != null) {
			requestStr += request.getStyle();
		}
		
		/**  Add upper indicator */
		requestStr += PARAM_UPPER_INDICATOR;
		if(request.getUpperIndicator() != null) {
			requestStr += request.getUpperIndicator();
		}
		
		/**  Add lower indicator */
		requestStr += PARAM_LOWER_INDICATOR;
		if(request.getLowerIndicator() != null) {
			requestStr += request.getLowerIndicator();
		}
		
		/**  Add time frame */
		requestStr += PARAM_TIMEFRAME;
		if(request.getTimeframe() != null) {
			requestStr += request.getTimeframe();
		}
		
		/**  Add show earnings */
		requestStr += PARAM_SHOW_EARNINGS + (request.isShowEarnings()?"y":"n");

		/**  Add show dividends */
		requestStr += PARAM_SHOW_DIVIDENDS + (request.isShowDividends()?"y":"n");

		/**  Add msEndDate */
		requestStr += PARAM_MS_END_DATE;
		// An end date of zero or less leaves the value empty. A positive end date is appended as a
		// number.
		if(request.getMsEndDate()>0) {
			requestStr += request.getMsEndDate();
		}
		
		/**  Add scaleFactor */
		requestStr += PARAM_SCALEFACTOR + request.getScaleFactor();
		
		return requestStr;
	}

	@Override
	public Class<GetInteractiveChartReply> getReplyClass() {
		return GetInteractiveChartReply.class;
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
