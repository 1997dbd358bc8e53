/*
 * Carries one mutual fund facts request for MutualFundFactsFragment: execute asks QuoteClient for
 * facts on the fragment's symbol under this request's tag, and onResult hands the reply back.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.FundDetailsResponse2;

class FundFactsCallback extends ServiceRequest<FundDetailsResponse2> {

    final MutualFundFactsFragment owner;

    FundFactsCallback(MutualFundFactsFragment owner, String requestId) {
        super(requestId);
        this.owner = owner;
    }

    @Override
    public void onResult(FundDetailsResponse2 data, Error error) {
        // Loading is cleared before either branch; an error wins over data, and if both are null
        // nothing else happens.
        owner.hideLoading();
        if (error != null) {
            owner.getHostActivity().showError(error);
        } else if (data != null) {
            owner.showFacts(data);
        }
    }

    @Override
    public void execute() {
        new QuoteClient().requestMutualFundFacts(getTag(), owner.symbol);
    }

}
