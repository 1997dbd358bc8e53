/*
 * Sends a change to an existing equity order on behalf of the equity order entry fragment. execute
 * hands the stored TradeOrder and this request's tag to a new EquityTradeService. onResult hides
 * submit progress, then passes a successful reply to onReviewResponse, or logs the generic and
 * change-specific error events and passes the error with the reply to handleError.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.service.EquityTradeService;
import com.fenratia.mobile.trade.order.dto.ChangeEqtyOrderResponse;
import com.fenratia.mobile.trade.order.TradeOrder;

class EquityOrderChangeCallback extends ServiceRequest<ChangeEqtyOrderResponse> {
  final EquityOrderEntryFragment owner;
  final TradeOrder request;

  EquityOrderChangeCallback(EquityOrderEntryFragment pOwner, String pTag, TradeOrder pRequest) {
    super(pTag);

    owner = pOwner;
    request = pRequest;
  }

  @Override
  public void onResult(ChangeEqtyOrderResponse pResponse, Error pError) {
    // This class never shows submit progress, yet hides it first on both paths.
    owner.hideSubmitProgress();

    if (pError == null) {
      owner.onReviewResponse(pResponse);
    } else {
      owner.accountDataService.logEvent(TradeErrorMessages.ERROR_OCCURRED, 0L);
      owner.accountDataService.logEvent(TradeErrorMessages.ERROR_CHANGE_EQUITY_ORDER, 0L);
      owner.handleError(pError, pResponse);
    }
  }

  @Override
  public void execute() {
    EquityTradeService service = new EquityTradeService();
    // This service method takes the order first and the tag second, the reverse of placeEqtyOrder.
    service.changeEqtyOrder(request, getTag());
  }
}
