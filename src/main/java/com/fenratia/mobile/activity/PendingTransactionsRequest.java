/*
 * Loads pending wire transactions for a NotificationsFragment and hands the reply to it.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.retail.advisedwire.AdvisedWireService;
import com.fenratia.mobile.retail.advisedwire.model.PendingTransactionsResponse;

class PendingTransactionsRequest extends ServiceRequest<PendingTransactionsResponse> {

    final NotificationsFragment fragment;

    PendingTransactionsRequest(NotificationsFragment aFragment, String aId) {
        super(aId);
        fragment = aFragment;
    }

    @Override
    public void onResult(PendingTransactionsResponse data, Error error) {

        // Content is shown before any branch, which ends the loading state.
        fragment.showContent();

        // An error is reported, but binding still runs, so the sections are updated even when data
        // is null.
        if (error != null) {
            fragment.handleError(error, data);
        }

        fragment.bindPendingTransactions(data);
        // The last-updated time is set only when a reply exists, from its request timestamp
        // converted with toEasternCalendar.
        if (data != null) {
            fragment.setLastUpdated3(DateHelper.toEasternCalendar(data.getRequestTimestamp()));
        }
    }

    @Override
    public void execute() {

        AdvisedWireService service = new AdvisedWireService();
        service.loadWires(getTag());
    }
}
