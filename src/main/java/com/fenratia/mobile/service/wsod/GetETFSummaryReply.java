/*
 * Wraps an ETF summary payload for the WsodReply contract, storing whatever the setter receives,
 * null included, and returning that same reference.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.etfs.summary.SummaryOutput;

public class GetETFSummaryReply extends WsodReply<SummaryOutput> {

	private static final long serialVersionUID = 1L;
	
	private SummaryOutput summaryData;
	
	public GetETFSummaryReply() {};
	
	public GetETFSummaryReply(WsodError wsodError) {
		super(wsodError);
	}

	/**
	 * Refers to the etfs summary schema, distinct from the mutual-fund type of the same name.
	 */
	@Override
	public Class<SummaryOutput> getWsodReplyClass() {
		return SummaryOutput.class;
	}

	@Override
	public void setWsodReply(SummaryOutput theReply) {
		summaryData = theReply;
	}

	@Override
	public SummaryOutput getWsodReply() {
		return summaryData;
	}
}
