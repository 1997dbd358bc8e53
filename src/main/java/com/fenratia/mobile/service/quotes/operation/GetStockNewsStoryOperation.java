/*
 * Fetches one news story by document ID from /Stocks/NewsStory/, adding a fixed one-day chart
 * duration and a chart scale factor from the caller to the query; the reply is read as
 * GetStockNewsStoryReply.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetStockNewsStoryReply;

public class GetStockNewsStoryOperation extends
		AbstractWsodOperation<GetStockNewsStoryReply> {
	private static final String OPERATION_NAME = "NewsStory/";
	private static final String DOCID_PARAM = "?docID=";
	private static final String CHARTSCALEFACTOR_PARAM = "&chart.scaleFactor=";
	private static final String CHARTDURATION_PARAM = "&chart.duration=1day";
	String docID;
	double scaleFactor = 1;

	public GetStockNewsStoryOperation(String docID, double scaleFactor,
			IMomTransport.RequestOwner caller) {
		super(caller);
		this.docID = docID;
		this.scaleFactor = scaleFactor;
	}

	public String getRequest() {
		// Java's string conversion prints the double, so docID "d1" with scale 2 gives
		// "?docID=d1&chart.duration=1day&chart.scaleFactor=2.0"; the duration always comes before
		// the scale factor.
		return DOCID_PARAM + this.docID + CHARTDURATION_PARAM
				+ CHARTSCALEFACTOR_PARAM + this.scaleFactor;
	}

	public Class<GetStockNewsStoryReply> getReplyClass() {
		return GetStockNewsStoryReply.class;
	}

	public String getServiceName() {
		return "/Stocks/";
	}

	public String getOperationName() {
		return OPERATION_NAME;
	}

}
