/*
 * Sends one add-payment request for the review screen. execute shows the submitting dialog, copies
 * the biller id, bank account, amount, due date and memo from the fragment's payment into a
 * PaymentRequest2, and sends it through BillPayApi.addPayment2 under this request's tag. onResult
 * hides the progress, then hands an error to handleResponseError or the reply to
 * applyChangeResult.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.BillPayApi;
import com.fenratia.mobile.retail.billpay2.PaymentRequest2;
import com.fenratia.mobile.retail.billpay2.PaymentResponse;
import com.fenratia.mobile.domainmodel.common.Error;

/** Bus round trip that adds a new payment built from the reviewed one. */
class ChangePaymentTask extends ServiceRequest< PaymentResponse > {
    final ReviewBillFragment fragment;
    final String ebillId;

    ChangePaymentTask(ReviewBillFragment fragment, String tag, String ebillId) {
        super(tag);
        this.fragment = fragment;
        this.ebillId = ebillId;
    }

    @Override
    public void onResult(PaymentResponse response, Error error) {
        this.fragment.hideProgress();
        // Failure is judged by a non-null error here, so applyChangeResult relies on the response
        // being non-null whenever the error is null.
        if (error != null) {
            this.fragment.handleResponseError(error, response);
        } else {
            this.fragment.applyChangeResult(response);
        }
    }

    @Override
    public void execute() {
        this.fragment.showSubmittingDialog();
        PaymentRequest2 request = new PaymentRequest2();
        request.setBillerId(this.fragment.payment.getBiller().getId());
        request.setBankAccount(this.fragment.payment.getBankAccount().getAccount());
        request.setPaymentAmount(this.fragment.payment.getAmount());
        // The payment's due date is sent as the payment date.
        request.setPaymentDate(this.fragment.payment.getDueDate());
        request.setPaymentMemo(this.fragment.payment.getComments());
        // ebillId is the payee's payment id, or empty when the payment has no payee.
        request.setEbillId(this.ebillId);
        BillPayApi.addPayment2(getTag(), request);
    }
}
