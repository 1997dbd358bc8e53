/*
 * Carries a market-overview chart payload whose ChartRootOutput comes from the marketsoverview
 * schema package, not the quote-details one used by the other chart replies.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.charts.marketsoverview.ChartRootOutput;

public class GetMarketOverviewChartReply extends WsodReply<ChartRootOutput> {
    
	private static final long serialVersionUID = 1L;
	
    /**
     * Set only through setWsodReply; both constructors leave it null.
     */
    private ChartRootOutput chartRootData;

		public GetMarketOverviewChartReply() {
	}

	public GetMarketOverviewChartReply(WsodError wsodError) {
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
