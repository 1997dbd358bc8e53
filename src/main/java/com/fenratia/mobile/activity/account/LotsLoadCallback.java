/*
 * Request that shows progress and loads lots for the activity's query key through its account
 * service. On success it hides progress and shows the lots; on error it only passes the error to
 * the activity's retry check, leaving progress to the activity.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.costbasis.model.CostBasisLotsResponse;

/**
 * Load request for lots.
 */
class LotsLoadCallback extends ServiceRequest<CostBasisLotsResponse> {
    final BrkrCostBasisLotsActivity activity;

    LotsLoadCallback(BrkrCostBasisLotsActivity activity, String requestId) {
        super(requestId);
        this.activity = activity;
    }

    @Override
    public void onResult(CostBasisLotsResponse response, Error error) {
        if (error == null) {
            activity.hideProgress();
            activity.showLots(response);
        } else {
            activity.shouldRetry(error);
        }
    }

    @Override
    public void execute() {
        activity.showProgress();
        activity.accountService.loadLots(getTag(), activity.lotsQueryKey);
    }
}
