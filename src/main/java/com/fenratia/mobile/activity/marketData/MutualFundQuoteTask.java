/*
 * Fetches the mutual fund quote for the owning fragment's symbol and reports back to it: errors go
 * to the host activity's retry check, and replies fill the summary tables.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.FundQuoteResponse;

class MutualFundQuoteTask extends ServiceRequest<FundQuoteResponse> {
    final MutualFundSummaryFragment owner;

    MutualFundQuoteTask(MutualFundSummaryFragment owner, String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void onResult(FundQuoteResponse theRep, Error error) {
        // Runs before either branch, so the spinner stops even when the request failed.
        owner.hideLoading();

        if (error != null) {
            owner.getHostActivity().shouldRetry(error);
        } else if (theRep != null) {
            owner.showSummary(theRep);
        }
    }

    @Override
    public void execute() {
        new QuoteClient().requestMutualFundSummary(getTag(),owner.symbol);
    }
}
