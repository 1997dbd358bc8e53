/*
 * Deletes a transfer for a MoveMoneyUpdateFragment and reports the outcome back to it.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.retail.moneymove.MoveMoneyService;
import com.fenratia.mobile.retail.moneymove.model.TransferDeletedReply;

class DeleteTransferRequest extends ServiceRequest<TransferDeletedReply> {

    final MoveMoneyUpdateFragment fragment;

    DeleteTransferRequest(MoveMoneyUpdateFragment fragment, String aId) {
        super(aId);
        this.fragment = fragment;
    }

    @Override
    public void onResult(TransferDeletedReply data, Error error) {

        // Progress is hidden before any branch, so every outcome clears it.
        fragment.hideProgress();

        // A null transport error means data is expected to be non-null. An error inside the reply
        // and a transport error both go to handleError; only a clean reply triggers
        // broadcastCancel.
        if (error == null) {
            if (data.getError() == null) {
                fragment.broadcastCancel(data);
            } else {
                fragment.handleError(data.getError(), data);
            }
        } else {
            fragment.handleError(error, data);
        }
    }

    @Override
    public void execute() {
        MoveMoneyService service = new MoveMoneyService();
        // The delete path and key are read when the request executes, not when it is
        // constructed.
        service.deleteTransfer2(getTag(), fragment.fundDetails.getDeleteUri(), fragment.fundDetails.getDeleteKey());
    }
}
