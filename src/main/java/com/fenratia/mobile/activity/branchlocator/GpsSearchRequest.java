package com.fenratia.mobile.activity.branchlocator;

import com.fenratia.mobile.branch.locator.BranchLocator;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;

/**
 * The time limit of a search by device location: when no location came within it, the search
 * stops and the detection error shows.
 */
class GpsSearchRequest extends ServiceRequest<Integer> {
    final BranchLocatorActivity activity;

    GpsSearchRequest(BranchLocatorActivity activity, String requestId) {
        super(requestId);
        this.activity = activity;
        activity.locTimer = 1;
    }

    @Override
    public void execute() {
        new BranchLocator().startDelayedLookup(getTag());
    }

    @Override
    public void onResult(Integer status, Error error) {
        if (activity.locTimer == 1 && status != null && status == BranchLocator.STATUS_TIMED_OUT) {
            activity.cancelLocationSearch();
            activity.removeDialog(BranchLocatorActivity.DIALOG_LOCATION_CLEAR);
            activity.locTimer = 3;
            activity.showTimeoutDialog();
        }
    }
}
