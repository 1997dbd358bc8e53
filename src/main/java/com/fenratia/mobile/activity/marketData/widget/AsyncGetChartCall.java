/*
 * Performs the chart service request behind an asynchronous chart operation, choosing a
 * growth-of-10K chart or a regular quote chart by the chart10k flag, and reports
 * GetQuoteChartReply as its result type.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;

import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.service.charts.IChartsService;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;

public class AsyncGetChartCall extends AsyncServiceOperationRequestCall<GetQuoteChartReply> {
	private final IChartsService service;
	private final String symbol;
	private final boolean chart10k;
	private final String duration;
	private String scaleFactor;
	
	
	public AsyncGetChartCall(Context ctx, IChartsService service, String symbol,
							 boolean chart10k, String duration, String scaleFactor) {
		this.service = service;
		this.symbol = symbol;
		this.chart10k = chart10k;
		this.duration = duration;
		this.scaleFactor = scaleFactor;
	}
	
	@Override
	public GetQuoteChartReply call() throws Exception {
		GetQuoteChartReply chartReply = null;
		
		// When chart10k is true the duration is not sent, only symbol and scaleFactor. In both
		// branches the call passes itself to the service as the last argument.
		if (chart10k) {
			chartReply = service.performGetGrowthOf10KChart(symbol, scaleFactor, this);
		} else {
			chartReply = service.performGetQuoteChart(symbol, duration, scaleFactor, this);
		}

		return chartReply;
	}

	@Override
	public Class<GetQuoteChartReply> getResultClass() {
		return GetQuoteChartReply.class;
	}
}
