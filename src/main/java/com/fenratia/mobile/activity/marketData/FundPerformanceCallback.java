/*
 * Carries one mutual fund performance request for MutualFundPerformanceFragment, mirroring the
 * facts callback: execute requests performance for the fragment's symbol under this request's tag,
 * and onResult returns the reply.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.FundPerformanceResponse;

class FundPerformanceCallback extends ServiceRequest<FundPerformanceResponse> {

    final MutualFundPerformanceFragment owner;

    FundPerformanceCallback(MutualFundPerformanceFragment owner, String requestId) {
        super(requestId);
        this.owner = owner;
    }

    @Override
    public void onResult(FundPerformanceResponse data, Error error) {
        owner.hideLoading();
        // Errors go to the host activity rather than to the fragment's own handleError; a null
        // reply with no error only hides loading.
        if (error != null) {
            owner.getHostActivity().showError(error);
        } else if (data != null) {
            owner.showPerformance(data);
        }
    }

    @Override
    public void execute() {
        new QuoteClient().requestMutualFundPerformance(getTag(), owner.symbol);
    }

}
