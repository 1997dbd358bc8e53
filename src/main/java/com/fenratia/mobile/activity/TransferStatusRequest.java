/*
 * Loads transfer status for a MoveMoneyStatusFragment and routes the reply to bindResult or
 * handleError.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.retail.moneymove.MoveMoneyService;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferStatusReply;

class TransferStatusRequest extends ServiceRequest<MoveMoneyTransferStatusReply> {

    final MoveMoneyStatusFragment fragment;

    TransferStatusRequest(MoveMoneyStatusFragment aFragment, String aId) {
        super(aId);
        fragment = aFragment;
    }

    @Override
    public void onResult(MoveMoneyTransferStatusReply data, Error error) {

        // Progress is hidden first, so every outcome clears the dialog.
        fragment.hideProgress();

        // Without a transport error the reply must be non-null; an error inside the reply also
        // goes to handleError.
        if (error == null) {
            if (data.getError() == null) {
                fragment.bindResult(data);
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
        service.loadTransferFunds(getTag());
    }
}
