/*
 * Files an e-bill update and waits for the result on the event bus. Once the waiter is ready,
 * onEventReady sends the stored request. The BillPayResult event then dismisses the activity's
 * progress dialog, shows the filed result or passes the error to retry handling, and unregisters
 * so that later results are not handled.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.events.EventBusHelper;
import com.fenratia.mobile.event.bus.StickyEventWaiter;
import com.fenratia.mobile.retail.billpay.BillPayApi;
import com.fenratia.mobile.retail.billpay2.BillPayResult;
import com.fenratia.mobile.retail.billpay2.EbillUpdate;

class EBillDetailsEventSubscriber extends StickyEventWaiter {
    private final BillPayEBillDetailsActivity activity;
    private final EbillUpdate request;

    EBillDetailsEventSubscriber(final BillPayEBillDetailsActivity activity, boolean fireInstantlyIfStickyExists, final Class stickyEventClass, final EbillUpdate request) {
        super(fireInstantlyIfStickyExists, stickyEventClass);
        this.activity = activity;
        this.request = request;
    }

    public void onEventMainThread(final BillPayResult result) {
        activity.dismissProgressDialog();

        // After cancellation the progress dialog is still dismissed, but the result is ignored.
        if (!isCancelled()) {
            if (result.getValue() != null) {
                activity.showFileResult(result.getValue());
            }
            else {
                activity.shouldRetry(result.getError());
            }
        }

        // only receive this event once...
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onEventReady() {
        // Call the service...
        BillPayApi.fileElectronicBill2(request);
    }
}
