/*
 * Confirms a mutual fund swap by sending the swap review, the regular review and the swap replies
 * held by the submitter in one complex-order call. Progress is shown before the call and dismissed
 * in onResult whatever the outcome; then a null Error completes the order and any other Error is
 * shown.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFComplexOrderReply;

class MutualFundSubmitCallback extends ServiceRequest<ConfirmMFComplexOrderReply> {

    final OrderVerificationActivity.OrderSubmitter parent;
    final MutualFundTradeService mutualFundService;

    MutualFundSubmitCallback(OrderVerificationActivity.OrderSubmitter parent, String tag,
            MutualFundTradeService mutualFundService) {
        super(tag);
        this.parent = parent;
        this.mutualFundService = mutualFundService;
    }

    @Override
    public void onResult( ConfirmMFComplexOrderReply response, Error e ) {
        parent.activity.dismissConfirmProgress();
        if (e == null) {
           parent.activity.onOrderComplete(response);
        } else {
           parent.activity.showError( e );
        }
    }

    @Override
    public void execute() {
        parent.activity.showConfirmProgress();
        // The three submitter fields are read when the request runs, so they must be set by then.
        mutualFundService.confirmMFComplexOrder(getTag(), parent.swapReview, parent.review, parent.swapReplies);
    }
}
