/*
 * Wraps a market-overview payload for the WsodReply contract; the setter assigns the given object,
 * null included, and the getter returns that same reference.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.markets.overview.OverviewOutputRoot;

public class GetMarketOverviewReply extends WsodReply<OverviewOutputRoot> {

    private static final long serialVersionUID = 1L;

    /**
     * Null after either constructor until setWsodReply is called.
     */
    private OverviewOutputRoot marketOverviewOutput;

    public GetMarketOverviewReply() {
    };

    public GetMarketOverviewReply(WsodError wsodError) {
        super(wsodError);
    }

    @Override
    public Class<OverviewOutputRoot> getWsodReplyClass() {
        return OverviewOutputRoot.class;
    }

    @Override
    public void setWsodReply(OverviewOutputRoot theReply) {
        marketOverviewOutput = theReply;
    }

    @Override
    public OverviewOutputRoot getWsodReply() {
        return marketOverviewOutput;
    }
}
