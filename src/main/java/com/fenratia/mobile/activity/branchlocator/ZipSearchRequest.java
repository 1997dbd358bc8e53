/*
 * Sends the typed query to BranchLocator.findBranchLocations and hands the resulting location
 * summary back to BranchLocatorActivity.
 */
package com.fenratia.mobile.activity.branchlocator;

import com.fenratia.mobile.branch.LocationSummary;
import com.fenratia.mobile.branch.locator.BranchLocator;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;

/**
 * Geocodes the typed zip or city/state; the places found go to onBranchesFound.
 */
class ZipSearchRequest extends ServiceRequest<LocationSummary> {
    final BranchLocatorActivity activity;
    final String query;

    ZipSearchRequest(BranchLocatorActivity activity, String requestId, String query) {
        super(requestId);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void execute() {
        new BranchLocator().findBranchLocations(getTag(), query);
    }

    @Override
    public void onResult(LocationSummary summary, Error error) {
        // The search progress dialog is removed first, whatever the outcome.
        activity.removeDialog(BranchLocatorActivity.DIALOG_SEARCH_PROGRESS);
        // A summary that arrives with an error still goes to shouldRetry. With no summary and no
        // error, shouldRetry gets null.
        if (summary != null && error == null) {
            activity.onBranchesFound(summary);
        } else {
            activity.shouldRetry(error);
        }
    }
}
