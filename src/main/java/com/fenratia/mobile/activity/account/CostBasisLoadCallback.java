package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.costbasis.model.CostBasisPositionsResponse;

/**
 * Load request for cost basis positions.
 */
class CostBasisLoadCallback extends ServiceRequest<CostBasisPositionsResponse> {
    final CostBasisPositionsFragment fragment;
    final boolean forceRefresh;

    CostBasisLoadCallback(CostBasisPositionsFragment fragment, String requestId, boolean forceRefresh) {
        super(requestId);
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onResult(CostBasisPositionsResponse response, Error error) {

        // Runs before branching, so the spinner and refresh indicator clear on success and on
        // error.
        fragment.hideLoading();

        if (error != null || (response != null && response.getError() != null)) {
            // A non-null response's own error replaces the error argument. The argument is used
            // only when the response is null or carries no error of its own.
            error = response != null && response.getError() != null ? response.getError() : error;
            fragment.handleError(error, response);
        } else {
            fragment.onCostBasisResult(response);
        }
    }

    @Override
    public void execute() {
        fragment.showLoading();
        // The account id is read when the request runs, not when it is built.
        fragment.costBasisService.loadPositions(getTag(), fragment.accountId, forceRefresh);
    }
}
