/*
 * Request that shows progress and asks a new history client for the details of one trade entry
 * under this request's tag. On the result it hides progress, then either fills the activity's
 * views with the trade detail or passes the error to the activity's retry check.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.brokerage.history.BrokerageHistoryClient;
import com.fenratia.mobile.retail.transactions.TradeDetail;
import com.fenratia.mobile.retail.transactions.TradeDetailResponse;
import com.fenratia.mobile.retail.transactions.TradeEntry;

/**
 * Callback to load trade details.
 */
class HistoryDetailsCallback extends ServiceRequest<TradeDetailResponse> {
    final BrkrHistoryDetailsActivity activity;
    final TradeEntry query;

    HistoryDetailsCallback(BrkrHistoryDetailsActivity activity, String requestId, TradeEntry query) {
        super(requestId);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onResult(TradeDetailResponse response, Error error) {

        activity.hideProgress();

        // A null error is taken as success, and the response is read without a null check.
        if (error == null) {
            TradeDetail detail = response.getTradeDetail();
            activity.populateViews(detail);
        } else {
            activity.shouldRetry(error);
        }
    }

    @Override
    public void execute() {
        activity.showProgress();
        BrokerageHistoryClient historyClient = new BrokerageHistoryClient();
        historyClient.loadTradeDetail(getTag(), query);
    }
}
