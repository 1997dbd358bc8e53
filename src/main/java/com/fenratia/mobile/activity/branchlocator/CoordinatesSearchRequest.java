/*
 * Fetches all branches around a latitude and longitude and reports the outcome to
 * BranchLocatorActivity.
 */
package com.fenratia.mobile.activity.branchlocator;

import com.fenratia.mobile.branch.BranchResponse;
import com.fenratia.mobile.branch.locator.BranchLocator;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;

/**
 * Loads the branches nearest to the given coordinates; they go to onLocationFound.
 */
class CoordinatesSearchRequest extends ServiceRequest<BranchResponse> {
    final BranchLocatorActivity activity;
    final double latitude;
    final double longitude;

    CoordinatesSearchRequest(BranchLocatorActivity activity, String requestId, double latitude, double longitude) {
        super(requestId);
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void execute() {
        new BranchLocator().fetchAllBranches(getTag(), true, latitude, longitude);
    }

    @Override
    public void onResult(BranchResponse response, Error error) {
        // Success needs a response, no transport error, and no error inside the response. For
        // example, a response whose getError() is set goes to shouldRetry with that error.
        if (response != null && error == null && response.getError() == null) {
            activity.onLocationFound(response);
        } else {
            // The transport error takes precedence over the response's own error. With no response
            // and no error, shouldRetry gets null.
            activity.shouldRetry(error != null ? error : (response != null ? response.getError() : null));
        }
    }
}
