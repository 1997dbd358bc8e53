/*
 * Wraps a stock options-summary payload for the WsodReply contract, typed by the stocks schema
 * rather than the ETF type sharing its simple name.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.stocks.optionssummary.OptionsSummaryOutputBase;

public class GetStockOptionsSummaryReply extends WsodReply<OptionsSummaryOutputBase> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null after either constructor; each setWsodReply call replaces it.
	 */
	private OptionsSummaryOutputBase stocksOptionsData;

	public GetStockOptionsSummaryReply() {};

	public GetStockOptionsSummaryReply(WsodError wsodError) {
		super(wsodError);
	}

	@Override
	public Class<OptionsSummaryOutputBase> getWsodReplyClass() {
		return OptionsSummaryOutputBase.class;
	}

	@Override
	public void setWsodReply(OptionsSummaryOutputBase theReply) {
		stocksOptionsData = theReply;
	}
	
	@Override
	public OptionsSummaryOutputBase getWsodReply() {
		return stocksOptionsData;
	}
}
