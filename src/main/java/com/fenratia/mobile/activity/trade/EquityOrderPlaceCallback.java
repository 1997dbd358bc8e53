/*
 * Places an equity order on behalf of the equity order entry fragment and routes the reply back to
 * it. execute shows submit progress and hands this request's tag and the stored TradeOrder to a
 * new EquityTradeService. onResult hides that progress, then passes a successful reply to
 * onReviewResponse, or logs the generic and place-specific error events before handleError.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.service.EquityTradeService;
import com.fenratia.mobile.trade.order.dto.PreviewOrderResponse;
import com.fenratia.mobile.trade.order.TradeOrder;

class EquityOrderPlaceCallback extends ServiceRequest<PreviewOrderResponse> {
  final EquityOrderEntryFragment owner;
  final TradeOrder request;

  EquityOrderPlaceCallback(EquityOrderEntryFragment pOwner, String pTag, TradeOrder pRequest) {
    super(pTag);

    owner = pOwner;
    request = pRequest;
  }

  @Override
  public void onResult(PreviewOrderResponse pResponse, Error pError) {
    owner.hideSubmitProgress();

    if (pError == null) {
      owner.onReviewResponse(pResponse);
    } else {
      owner.accountDataService.logEvent(TradeErrorMessages.ERROR_OCCURRED, 0L);
      owner.accountDataService.logEvent(TradeErrorMessages.ERROR_PLACE_EQUITY_ORDER, 0L);
      owner.handleError(pError, pResponse);
    }
  }

  @Override
  public void execute() {
    // Shown before the call so the indicator is up for the whole request; onResult hides it
    // whatever the outcome.
    owner.showSubmitProgress();

    EquityTradeService service = new EquityTradeService();
    // The tag comes first here, the reverse of changeEqtyOrder's argument order.
    service.placeEqtyOrder(getTag(), request);
  }
}
