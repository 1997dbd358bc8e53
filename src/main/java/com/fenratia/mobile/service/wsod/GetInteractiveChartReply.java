/*
 * Carries an interactive-chart payload, typed by the quote-details chart schema, or a WsodError
 * passed to the base class.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.charts.quotedetails.ChartRootOutput;

public class GetInteractiveChartReply extends WsodReply<ChartRootOutput> {

	private static final long serialVersionUID = 1L;
	
    private ChartRootOutput chartRootData;

		public GetInteractiveChartReply() {
	}

	public GetInteractiveChartReply(WsodError wsodError) {
		super(wsodError);
	}

	/**
	 * Shares its payload type with the quote chart reply but not with the market-overview chart
	 * reply, whose ChartRootOutput comes from another package.
	 */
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
