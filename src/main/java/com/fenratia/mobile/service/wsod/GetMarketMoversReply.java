/*
 * Wraps a market-movers payload for the WsodReply contract, exposing its type through a class
 * token and keeping any error in the base class field.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.markets.movers.MarketMoversOutputRoot;

public class GetMarketMoversReply extends WsodReply<MarketMoversOutputRoot> {

    private static final long serialVersionUID = 1L;

    /**
     * Replaced on each setWsodReply call; a later call discards the earlier payload.
     */
    private MarketMoversOutputRoot marketMoversOutput;

    public GetMarketMoversReply() {
    };

    public GetMarketMoversReply(WsodError wsodError) {
        super(wsodError);
    }

    @Override
    public Class<MarketMoversOutputRoot> getWsodReplyClass() {
        return MarketMoversOutputRoot.class;
    }

    @Override
    public void setWsodReply(MarketMoversOutputRoot theReply) {
        marketMoversOutput = theReply;
    }

    @Override
    public MarketMoversOutputRoot getWsodReply() {
        return marketMoversOutput;
    }
}
