/*
 * Carries a mutual-fund facts payload or a WsodError, storing the payload in one field read and
 * written only through the overridden WsodReply methods.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.mutualfunds.facts.FactsOutputRoot;

public class GetMutualFundFactsReply extends WsodReply<FactsOutputRoot> {

    private static final long serialVersionUID = 1L;
    private FactsOutputRoot mfFactsOutput;

    public GetMutualFundFactsReply() {
    };

    public GetMutualFundFactsReply(WsodError wsodError) {
        super(wsodError);
    }

    /**
     * Lets callers learn the payload type at runtime despite generic erasure.
     */
    @Override 
    public Class<FactsOutputRoot> getWsodReplyClass() {
        return FactsOutputRoot.class;
    }

    @Override
    public void setWsodReply(FactsOutputRoot theReply) {
        mfFactsOutput = theReply;
    }

    @Override
    public FactsOutputRoot getWsodReply() {
        return mfFactsOutput;
    }
}
