/*
 * Loads the account's position in a symbol for the equity order entry fragment. execute hands the
 * stored AcctSymbolPositionRequest and this request's tag to a new EquityTradeService. onResult
 * passes a success to onPositionLoaded, or logs the generic and position error events before
 * handleError.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.service.EquityTradeService;
import com.fenratia.mobile.trade.order.dto.AcctSymbolPositionRequest;
import com.fenratia.mobile.trade.order.dto.AcctSymbolPositionResponse;

class PositionLoadCallback extends ServiceRequest<AcctSymbolPositionResponse> {
  final EquityOrderEntryFragment owner;
  final AcctSymbolPositionRequest request;

  PositionLoadCallback(EquityOrderEntryFragment pOwner, String pTag, AcctSymbolPositionRequest pRequest) {
    super(pTag);

    owner = pOwner;
    request = pRequest;
  }

  @Override
  public void onResult(AcctSymbolPositionResponse pResponse, Error pError) {
    // No progress indicator is shown or hidden by this callback, on either path.
    if (pError == null) {
      owner.onPositionLoaded(pResponse);
    } else {
      owner.accountDataService.logEvent(TradeErrorMessages.ERROR_OCCURRED, 0L);
      owner.accountDataService.logEvent(TradeErrorMessages.ERROR_POSITION_FOR_SYMBOL, 0L);
      owner.handleError(pError, pResponse);
    }
  }

  @Override
  public void execute() {
    EquityTradeService service = new EquityTradeService();
    // The request goes first and the tag second, the same order as changeEqtyOrder.
    service.getAcctSymbolPosition(request, getTag());
  }
}
