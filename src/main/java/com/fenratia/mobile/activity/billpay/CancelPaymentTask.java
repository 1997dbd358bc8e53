/*
 * Runs one payment detail lookup for the status details screen. execute shows the host's loading
 * state and asks PaymentInfoApi for the detail under this request's tag and payment key. onResult
 * restores the content and then passes the reply or the error back to the host.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.PaymentInfoApi;
import com.fenratia.mobile.retail.billpay2.PaymentDetailResponse;
import com.fenratia.mobile.domainmodel.common.Error;

/** Fetches the payment detail for the given key. */
class CancelPaymentTask extends ServiceRequest < PaymentDetailResponse > {
    final BillPayStatusDetailsActivity host;
    final String paymentKey;

    CancelPaymentTask(BillPayStatusDetailsActivity host, String tag, String paymentKey) {
        super(tag);
        this.host = host;
        this.paymentKey = paymentKey;
    }

    @Override
    public void onResult(PaymentDetailResponse response, Error error) {
        this.host.showContent();
        // Success is judged by a non-null response rather than a null error, so handleError always
        // receives a null response.
        if (response != null) {
            this.host.showPaymentDetail(response);
        } else {
            this.host.handleError(error, response);
        }
    }

    @Override
    public void execute() {
        this.host.showLoading();
        PaymentInfoApi.fetchPaymentDetail(getTag(), this.paymentKey);
    }
}
