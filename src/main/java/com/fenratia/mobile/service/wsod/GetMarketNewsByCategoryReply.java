/*
 * Carries a news-by-category payload or a WsodError; the two are stored in separate fields, so
 * nothing here prevents a reply from holding both or neither.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.markets.newsbycategory.NewsByCategoryOutputRoot;

public class GetMarketNewsByCategoryReply extends WsodReply<NewsByCategoryOutputRoot> {

    private static final long serialVersionUID = 1L;

    private NewsByCategoryOutputRoot marketNewsByCategoryOutput;

    public GetMarketNewsByCategoryReply() {
    };

    public GetMarketNewsByCategoryReply(WsodError wsodError) {
        super(wsodError);
    }

    /**
     * Gives callers the payload type at runtime, which generic erasure would otherwise hide.
     */
    @Override
    public Class<NewsByCategoryOutputRoot> getWsodReplyClass() {
        return NewsByCategoryOutputRoot.class;
    }

    @Override
    public void setWsodReply(NewsByCategoryOutputRoot theReply) {
        marketNewsByCategoryOutput = theReply;
    }

    @Override
    public NewsByCategoryOutputRoot getWsodReply() {
        return marketNewsByCategoryOutput;
    }
}
