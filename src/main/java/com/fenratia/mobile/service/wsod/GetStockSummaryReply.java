/*
 * Carries a stock summary payload of the stocks SummaryRootOutput type, or a WsodError held by the
 * base class.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.stocks.summary.SummaryRootOutput;

public class GetStockSummaryReply extends WsodReply<SummaryRootOutput> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setWsodReply assigns it.
	 */
	private SummaryRootOutput stocksSummaryData;
	
	public GetStockSummaryReply() {};
	
	public GetStockSummaryReply(WsodError wsodError) {
		super(wsodError);
	}
	
	@Override
	public Class<SummaryRootOutput> getWsodReplyClass() {
		return SummaryRootOutput.class;
	}

	@Override
	public void setWsodReply(SummaryRootOutput theReply) {
		stocksSummaryData = theReply;
	}
	
	@Override
	public SummaryRootOutput getWsodReply() {
		return stocksSummaryData;
	}
}
