/*
 * Request for the option fundamentals of the fragment's current symbol. execute shows the
 * fragment's spinner and calls fetchOptionMatches with this request's tag. onResult hides the
 * spinner and sends an error to handleError, or otherwise the reply to showFundamentals.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.options.OptionsService;
import com.fenratia.mobile.options.model.OptionFundamentalsResponse;

class FundamentalsLoadCallback extends ServiceRequest<OptionFundamentalsResponse> {
    final OptionsChainFragment fragment;

    FundamentalsLoadCallback(OptionsChainFragment fragment, String id) {
        super(id);
        this.fragment = fragment;
    }

    @Override
    public void onResult(OptionFundamentalsResponse result, Error error) {
        fragment.hideLoading();
        if (error != null) {
            fragment.handleError(error, result);
        }
        else {
            fragment.showFundamentals(result);
        }
    }

    @Override
    public void execute() {
        fragment.showLoading();
        // The symbol is read from the fragment when the request runs, so it is the value
        // fetchFundamentals stored.
        new OptionsService().fetchOptionMatches(getTag(), fragment.symbol);
    }
}
