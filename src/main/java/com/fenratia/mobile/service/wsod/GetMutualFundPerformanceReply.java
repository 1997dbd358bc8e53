/*
 * Wraps a mutual-fund performance payload; its PerformanceOutputRoot is the mutualfunds schema
 * type, distinct from the ETF performance type of the same simple name.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.mutualfunds.performance.PerformanceOutputRoot;

public class GetMutualFundPerformanceReply extends WsodReply<PerformanceOutputRoot> {

    private static final long serialVersionUID = 1L;
    /**
     * Null until setWsodReply assigns it; the error constructor leaves it null and hands the error
     * to the base class.
     */
    private PerformanceOutputRoot mfPerfOutput;

    public GetMutualFundPerformanceReply() {
    };

    public GetMutualFundPerformanceReply(WsodError wsodError) {
        super(wsodError);
    }

    @Override
    public Class<PerformanceOutputRoot> getWsodReplyClass() {
        return PerformanceOutputRoot.class;
    }

    @Override
    public void setWsodReply(PerformanceOutputRoot theReply) {
        mfPerfOutput = theReply;
    }

    @Override
    public PerformanceOutputRoot getWsodReply() {
        return mfPerfOutput;
    }
}
