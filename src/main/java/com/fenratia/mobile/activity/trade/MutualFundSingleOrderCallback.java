/*
 * Places a single mutual fund order from one TradeOrder for the mutual fund trade activity.
 * execute shows submit progress and sends the request through the activity's existing
 * orderService. onResult hides progress, then passes a successful reply to onReviewResponse, or
 * logs the generic and place-failed events before handleError.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MutualFundTradeDetail;
import com.fenratia.mobile.trade.order.TradeOrder;

class MutualFundSingleOrderCallback extends ServiceRequest<MutualFundTradeDetail> {
  final MutualFundTradeActivity owner;
  final TradeOrder request;

  MutualFundSingleOrderCallback(MutualFundTradeActivity pOwner, String pTag, TradeOrder pRequest) {
    super(pTag);

    owner = pOwner;
    request = pRequest;
  }

  @Override
  public void onResult(MutualFundTradeDetail pResponse, Error pError) {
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
    // orderService is not created here, so it must already be set on the activity before execute.
    owner.orderService.placeMFOrder2(getTag(), request);
  }
}
