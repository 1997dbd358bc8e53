/*
 * Carries a mutual-fund summary payload through the WsodReply contract, typed by the mutualfunds
 * SummaryOutput rather than the ETF type of that name.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.mutualfunds.summary.SummaryOutput;

public class GetMutualFundSummaryReply extends WsodReply<SummaryOutput> {

    private static final long serialVersionUID = 1L;
    /**
     * Replaced on each setWsodReply call and null before the first.
     */
    private SummaryOutput mfSummaryOutput;

    public GetMutualFundSummaryReply() {
    };

    public GetMutualFundSummaryReply(WsodError wsodError) {
        super(wsodError);
    }

    @Override
    public Class<SummaryOutput> getWsodReplyClass() {
        return SummaryOutput.class;
    }

    @Override
    public void setWsodReply(SummaryOutput theReply) {
        mfSummaryOutput = theReply;
    }

    @Override
    public SummaryOutput getWsodReply() {
        return mfSummaryOutput;
    }
}
