package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;

/**
 * With isPreview set, the quotes are refreshed and the response accepted when no error came.
 * Otherwise the quote shown is refreshed, and the order is verified only when the response exists
 * and carries no error. A failed request shows its error.
 */
class MutualFundOrderCallback3 extends ServiceRequest<MFQuoteReply> {

    final OrderVerificationActivity activity;
    final boolean isPreview;
    /**
     * Sent to the service and kept separate from the tag passed to super.
     */
    final String requestId;
    final String requestType;

    MutualFundOrderCallback3(OrderVerificationActivity activity,
            String tag, boolean isPreview, String requestId, String requestType) {
        super(tag);
        this.activity = activity;
        this.isPreview = isPreview;
        this.requestId = requestId;
        this.requestType = requestType;
    }

    @Override
    public void onResult(MFQuoteReply response, Error e) {
        if (isPreview) {
            activity.refreshSymbolQuote();
            activity.refreshBuyQuote();
            activity.refreshSellQuote();
            if (e == null) {
                activity.onAcceptOrder(response);
            } else {
                activity.showError(e);
            }
        } else {
            // A swap refreshes the sell quote instead of the symbol quote.
            if (!activity.isSwap) {
                activity.refreshSymbolQuote();
            } else {
                activity.refreshSellQuote();
            }
            if (response != null && response.getError() == null) {

                activity.onOrderVerified(response);
            } else if (e != null) {
                activity.showError(e);
            }
        }
    }

    @Override
    public void execute() {
        activity.mutualFundTradeService = new MutualFundTradeService();
        activity.mutualFundTradeService.getMutualFundQuote2(getTag(), requestId, requestType);
    }
}
