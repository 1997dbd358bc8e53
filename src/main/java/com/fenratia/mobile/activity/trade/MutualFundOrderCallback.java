/*
 * Places one mutual fund complex order built from two TradeOrder requests for the mutual fund
 * trade activity. execute shows submit progress and calls the activity's orderService with the tag
 * and both requests. onResult hides the progress, then passes a successful reply to
 * onReviewResponse or logs the generic and place-failed events before handleError.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.PlaceMFComplexOrderReply;
import com.fenratia.mobile.trade.order.TradeOrder;

class MutualFundOrderCallback extends ServiceRequest<PlaceMFComplexOrderReply> {
  final MutualFundTradeActivity owner;
  final TradeOrder firstRequest;
  final TradeOrder secondRequest;

  MutualFundOrderCallback(MutualFundTradeActivity pOwner, String pTag, TradeOrder pFirstRequest, TradeOrder pSecondRequest) {
    super(pTag);

    owner = pOwner;
    firstRequest = pFirstRequest;
    secondRequest = pSecondRequest;
  }

  @Override
  public void onResult(PlaceMFComplexOrderReply pResponse, Error pError) {
    owner.hideSubmitProgress();

    if (pError == null) {
      owner.onReviewResponse(pResponse);
    } else {
      owner.dataService.logEvent(TradeErrorMessages.ERROR_OCCURRED, 0L);
      owner.dataService.logEvent(TradeErrorMessages.ERROR_PLACE_ORDER_FAILED, 0L);
      owner.handleError(pError, pResponse);
    }
  }

  @Override
  public void execute() {
    owner.showSubmitProgress();
    // Uses the orderService already held by the activity rather than creating one, so that field
    // must be set before execute, as the balance and quote callbacks do.
    owner.orderService.placeMFComplexOrder(getTag(), firstRequest, secondRequest);
  }
}
