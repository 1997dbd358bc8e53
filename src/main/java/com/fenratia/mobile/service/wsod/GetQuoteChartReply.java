/*
 * Carries a quote chart payload typed by the quote-details chart schema, the same payload type as
 * the interactive chart reply.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.charts.quotedetails.ChartRootOutput;

public class GetQuoteChartReply extends WsodReply<ChartRootOutput> {

	private static final long serialVersionUID = 1L;
	
    /**
     * Null after either constructor until a payload is set.
     */
    private ChartRootOutput chartRootData;

		public GetQuoteChartReply() {
	}

	public GetQuoteChartReply(WsodError wsodError) {
		super(wsodError);
	}

	@Override
	public Class<ChartRootOutput> getWsodReplyClass() {
		return ChartRootOutput.class;
	}

	@Override
	public void setWsodReply(ChartRootOutput theReply) {
		chartRootData = theReply;
	}
	
	@Override
	public ChartRootOutput getWsodReply() {
		return chartRootData;
	}
}
