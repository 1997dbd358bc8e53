/*
 * Wraps a sector-performance payload for the WsodReply contract, with the payload held here and
 * any WsodError held by the base class.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.markets.sectors.SectorPerformanceOutputRoot;

public class GetSectorPerformanceReply extends WsodReply<SectorPerformanceOutputRoot> {

    private static final long serialVersionUID = 1L;

    private SectorPerformanceOutputRoot sectorPerfOutput;

    public GetSectorPerformanceReply() {
    };

    public GetSectorPerformanceReply(WsodError wsodError) {
		super(wsodError);
	}

	/**
	 * Gives callers the payload type at runtime, which generic erasure would otherwise hide.
	 */
	@Override
	public Class<SectorPerformanceOutputRoot> getWsodReplyClass() {
		return SectorPerformanceOutputRoot.class;
	}

	@Override
	public void setWsodReply(SectorPerformanceOutputRoot theReply) {
		sectorPerfOutput = theReply;
	}
	
	@Override
	public SectorPerformanceOutputRoot getWsodReply() {
		return sectorPerfOutput;
	}
}
