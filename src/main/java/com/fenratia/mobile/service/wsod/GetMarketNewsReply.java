/*
 * Wraps a market news payload for the WsodReply contract, using the markets news schema rather
 * than the stocks type that shares the name NewsOutputRoot.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.markets.news.NewsOutputRoot;

public class GetMarketNewsReply extends WsodReply<NewsOutputRoot> {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setWsodReply runs, including after the error constructor.
     */
    private NewsOutputRoot marketNewsOutput;

    public GetMarketNewsReply() {
    };

    public GetMarketNewsReply(WsodError wsodError) {
        super(wsodError);
    }

    @Override
    public Class<NewsOutputRoot> getWsodReplyClass() {
        return NewsOutputRoot.class;
    }

    @Override
    public void setWsodReply(NewsOutputRoot theReply) {
        marketNewsOutput = theReply;
    }

    @Override
    public NewsOutputRoot getWsodReply() {
        return marketNewsOutput;
    }
}
