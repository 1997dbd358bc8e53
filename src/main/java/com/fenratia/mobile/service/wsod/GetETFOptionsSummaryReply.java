/*
 * Wraps an ETF options-summary payload for the WsodReply contract; the payload sits in one field
 * here and any error is held by the base class.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.etfs.optionssummary.OptionsSummaryOutputBase;

public class GetETFOptionsSummaryReply extends WsodReply<OptionsSummaryOutputBase> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setWsodReply is called, including after the error constructor.
	 */
	private OptionsSummaryOutputBase stocksOptionsData;

	public GetETFOptionsSummaryReply() {};

	public GetETFOptionsSummaryReply(WsodError wsodError) {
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
