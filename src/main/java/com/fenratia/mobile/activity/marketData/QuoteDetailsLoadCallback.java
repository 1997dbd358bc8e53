/*
 * Request for one quote of the activity's symbol through QuoteClient, tagged with this request's
 * tag. execute shows no spinner, but onResult hides the activity's loading state.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.InstrumentResponse;

class QuoteDetailsLoadCallback extends ServiceRequest<InstrumentResponse> {
    final QuoteDetailsActivity activity;

    QuoteDetailsLoadCallback(QuoteDetailsActivity activity, String id) {
        super(id);
        this.activity = activity;
    }

    @Override
    public void onResult(InstrumentResponse result, Error error) {
        activity.hideLoading();
        // Success needs both a result and no error; every other case, including a null result with
        // a null error, goes to showError.
        if (result != null && error == null) {
            activity.onQuoteLoaded(result);
        }
        else {
            activity.showError(error, result);
        }
    }

    @Override
    public void execute() {
        new QuoteClient().requestQuote(getTag(), activity.symbol);
    }
}
