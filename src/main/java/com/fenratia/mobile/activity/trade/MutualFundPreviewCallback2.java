/*
 * Confirms the mutual fund order held in the submitter's review. execute shows the confirm
 * progress and passes the review to the service under this request's tag; onResult dismisses that
 * progress, then either completes the order with the reply or shows the error.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFOrderReply;

class MutualFundPreviewCallback2 extends ServiceRequest<ConfirmMFOrderReply> {

    final OrderVerificationActivity.OrderSubmitter parent;
    final MutualFundTradeService mutualFundService;

    MutualFundPreviewCallback2(OrderVerificationActivity.OrderSubmitter parent, String tag,
            MutualFundTradeService mutualFundService) {
        super(tag);
        this.parent = parent;
        this.mutualFundService = mutualFundService;
    }

    @Override
    public void onResult( ConfirmMFOrderReply response, Error e ) {
        parent.activity.dismissConfirmProgress();
        // Only a null Error selects the completion path; the reply itself is not checked here.
        if (e == null) {
            parent.activity.onOrderComplete( response );
        } else {
            parent.activity.showError(e);
        }
    }

    @Override
    public void execute() {
        parent.activity.showConfirmProgress();
        mutualFundService.confirmMFOrder(getTag(), parent.review);
    }
}
