/*
 * Runs the cancel request for the payment shown on the status details screen. execute shows the
 * cancel progress and sends the payment's reference number to BillPayApi.cancelPayment2. onResult
 * dismisses the progress, then shows the returned messages or passes the error on.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.BillPayApi;
import com.fenratia.mobile.retail.billpay2.AutoPayMessagesResponse;
import com.fenratia.mobile.domainmodel.common.Error;

/** Sends the cancel request for the displayed payment. */
class StatusLoadTask extends ServiceRequest < AutoPayMessagesResponse > {
    final BillPayStatusDetailsActivity host;

    StatusLoadTask(BillPayStatusDetailsActivity host, String tag) {
        super(tag);
        this.host = host;
    }

    @Override
    public void onResult(AutoPayMessagesResponse response, Error error) {
        this.host.dismissProgress();
        // A non-null response counts as success even if an error came with it, so
        // handleCancelError always receives a null response.
        if (response != null) {
            this.host.showCancelResult(response);
        } else {
            this.host.handleCancelError(error, response);
        }
    }

    @Override
    public void execute() {
        this.host.showCancelProgress();
        BillPayApi.cancelPayment2(getTag(), this.host.payment.getReferenceNumber());
    }
}
