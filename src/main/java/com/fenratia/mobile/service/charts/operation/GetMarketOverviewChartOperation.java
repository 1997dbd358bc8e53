package com.fenratia.mobile.service.charts.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.charts.IChartsService;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartReply;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Operation class for charts/MarketsOverview service operation
 */
public class GetMarketOverviewChartOperation extends	AbstractWsodOperation<GetMarketOverviewChartReply> {

	private static final String OPERATION_NAME = "MarketsOverview/";

	private static final String PARAM_DURATION = "duration";
	private static final String PARAM_SHOWSP = "showSP";
	private static final String PARAM_SHOWDJ = "showDJ";
	private static final String PARAM_SHOWNASDAQ = "showNasdaq";
	private static final String PARAM_SPLABEL = "spLabel";
	private static final String PARAM_DJLABEL = "djLabel";
	private static final String PARAM_NASDAQLABEL = "nasdaqLabel";
	private static final String PARAM_SHOWCHARTCAPTION = "showChartCaption";
	private static final String PARAM_LANDSCAPEMODE = "landscapeMode";
	private static final String PARAM_SCALEFACTOR = "scaleFactor";
	
	/**
	 * The separator goes before every parameter except duration. Duration has to stay first so the
	 * query does not start with "?&".
	 */
	private static final String PARAM_SEPERATOR = "&";
	private static final String PARAM_EQUALS = "=";

	/**
	 * Must be non-null when getRequest runs, because every parameter is read from it.
	 */
	GetMarketOverviewChartRequest request = null;

	/**
	 * Constructor for the operation 
	 * 
	 * @param request GetMarketOverviewChartRequest.
	 * @param requestOwner  Request Owner.
	 */
	public GetMarketOverviewChartOperation(GetMarketOverviewChartRequest request, IMomTransport.RequestOwner requestOwner) {

		super(requestOwner);
		this.request = request;
	}

	@Override
	public String getRequest() {
		
		// All ten parameters are always sent in this fixed order. Flags become "y" or "n". Only
		// the labels are URL-encoded, and a null value is sent as "null". For
		// example, duration d, all three indices shown, labels S, D and N, no caption, landscape
		// on and scale factor 2 gives
		// "?duration=d&showSP=y&showDJ=y&showNasdaq=y&spLabel=S&djLabel=D&nasdaqLabel=N&showChartCaption=n&landscapeMode=y&scaleFactor=2".
		String strRequest = "?";
		
		/** Add duration */
		strRequest += PARAM_DURATION + PARAM_EQUALS + request.getDuration();
		
		/** Add show s&p parameter */
		strRequest += PARAM_SEPERATOR + PARAM_SHOWSP 	+ PARAM_EQUALS 	+ (request.isShowSP()?"y":"n");
		
		/** Add show dow jones parameter */
		strRequest += PARAM_SEPERATOR + PARAM_SHOWDJ 	+ PARAM_EQUALS 	+ (request.isShowDJ()?"y":"n");
		
		/** Add show Nasdaq parameter */
		strRequest += PARAM_SEPERATOR + PARAM_SHOWNASDAQ+ PARAM_EQUALS 	+ (request.isShowNasdaq()?"y":"n");
		
		/** Add S&P label parameter */
		strRequest += PARAM_SEPERATOR + PARAM_SPLABEL 	+ PARAM_EQUALS 	+ encodeValue(request.getSpLabel());
		
		/** Add Dow Jones label parameter  */
		strRequest += PARAM_SEPERATOR + PARAM_DJLABEL 	+ PARAM_EQUALS 	+ encodeValue(request.getDjLabel());
		
		/** Add Nasdaq label parameter */
		strRequest += PARAM_SEPERATOR + PARAM_NASDAQLABEL+ PARAM_EQUALS + encodeValue(request.getNasdaqLabel());
		
		/** Add show chart caption */
		strRequest += PARAM_SEPERATOR + PARAM_SHOWCHARTCAPTION	+ PARAM_EQUALS+ (request.isShowChartCaption()?"y":"n");
		
		/** Add landscape mode */
		strRequest += PARAM_SEPERATOR + PARAM_LANDSCAPEMODE	+ PARAM_EQUALS	+ (request.isLandscapeMode()?"y":"n");
		
		/** Add scale factor */
		strRequest += PARAM_SEPERATOR + PARAM_SCALEFACTOR + PARAM_EQUALS + request.getScaleFactor();

		return strRequest;
	}

	private static String encodeValue(Object value) {
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	@Override
	public Class<GetMarketOverviewChartReply> getReplyClass() {
		return GetMarketOverviewChartReply.class;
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
