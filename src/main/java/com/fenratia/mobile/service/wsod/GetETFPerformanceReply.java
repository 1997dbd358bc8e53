/*
 * Holds an ETF performance payload behind the WsodReply getter and setter, with the class token
 * letting callers learn the payload type at runtime.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.etfs.performance.PerformanceOutputRoot;

public class GetETFPerformanceReply extends WsodReply<PerformanceOutputRoot> {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null after either constructor until setWsodReply assigns it.
	 */
	private PerformanceOutputRoot perfData;

	public GetETFPerformanceReply() {};

	public GetETFPerformanceReply(WsodError wsodError) {
		super(wsodError);
	}

	@Override
	public Class<PerformanceOutputRoot> getWsodReplyClass() {
		return PerformanceOutputRoot.class;
	}

	@Override
	public void setWsodReply(PerformanceOutputRoot theReply) {
		perfData = theReply;
	}

	@Override
	public PerformanceOutputRoot getWsodReply() {
		return perfData;
	}
}
