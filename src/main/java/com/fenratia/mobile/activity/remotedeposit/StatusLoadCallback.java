/*
 * Service request that loads deposit status for RdcDepositStatusFragment. execute shows the
 * fragment's loading state and calls the API with this request's tag, the refresh flag, the
 * enrollment's client id and the account type mapped from the fragment's mode. onResult hides
 * loading and routes an error to handleError or the status to showStatus.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.remotedeposit.RemoteDepositApi;
import com.fenratia.mobile.retail.remotedeposit.model.DepositStatus2;

class StatusLoadCallback extends ServiceRequest<DepositStatus2> {
    final RdcDepositStatusFragment owner;
    final boolean forceRefresh;

    StatusLoadCallback(RdcDepositStatusFragment owner, String requestId, boolean forceRefresh) {
        super(requestId);
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onResult(DepositStatus2 result, Error error) {
        owner.hideLoading();
        if (error != null) {
            // Casting null to Object selects the handleError overload that takes an Object.
            owner.handleError(error, (Object) null);
        }
        else {
            owner.showStatus(result);
        }
    }

    @Override
    public void execute() {
        owner.showLoading();
        // enrollmentStatus must be non-null here, and a mode other than 2 or 3 sends a null
        // account type.
        RemoteDepositApi.getDepositStatus2(
            getTag(),
            forceRefresh,
            owner.enrollmentStatus.getClientId(),
            owner.accountTypeFor(owner.mode));
    }
}
