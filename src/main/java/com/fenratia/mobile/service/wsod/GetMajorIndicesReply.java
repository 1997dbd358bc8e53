/*
 * Carries a major-indices payload or a WsodError through the WsodReply contract; the payload field
 * is written only by setWsodReply and returned by reference from getWsodReply.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.markets.indices.IndicesOutputRoot;

public class GetMajorIndicesReply extends WsodReply<IndicesOutputRoot> {

    private static final long serialVersionUID = 1L;

    /**
     * Null after either constructor until a payload is set.
     */
    private IndicesOutputRoot indicesOutput;

    public GetMajorIndicesReply() {
    };

    public GetMajorIndicesReply(WsodError wsodError) {
        super(wsodError);
    }

    @Override
    public Class<IndicesOutputRoot> getWsodReplyClass() {
        return IndicesOutputRoot.class;
    }

    @Override
    public void setWsodReply(IndicesOutputRoot theReply) {
        indicesOutput = theReply;
    }

    @Override
    public IndicesOutputRoot getWsodReply() {
        return indicesOutput;
    }
}
