/*
 * Service request that loads the details of one deposit item for the status details activity.
 * execute shows progress and starts the remote call with this request's tag, the new flag, the irn
 * and the client id. onResult then hides progress and sends either the error to shouldRetry or the
 * detail to showDepositStatus.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.remotedeposit.RemoteDepositApi;
import com.fenratia.mobile.retail.remotedeposit.model.DepositItemDetail;

class DepositStatusDetailsCallback extends ServiceRequest<DepositItemDetail> {
    final RdcDepositStatusDetailsActivity activity;
    final boolean isNew;
    final String irn;
    final String clientId;

    DepositStatusDetailsCallback(
        RdcDepositStatusDetailsActivity activity,
        String requestId,
        boolean isNew,
        String irn,
        String clientId) {
        super(requestId);
        this.activity = activity;
        this.isNew = isNew;
        this.irn = irn;
        this.clientId = clientId;
    }

    @Override
    public void onResult(DepositItemDetail result, Error error) {
        // Progress is hidden before the branch, so it closes on both the error path and the
        // success path.
        activity.hideProgress();
        if (error != null) {
            activity.shouldRetry(error);
        }
        else {
            activity.showDepositStatus(result);
        }
    }

    @Override
    public void execute() {
        activity.showProgress();
        RemoteDepositApi.getDepositItemStatus2(getTag(), isNew, irn, clientId);
    }
}
