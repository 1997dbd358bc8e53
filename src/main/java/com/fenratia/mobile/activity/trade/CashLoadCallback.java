/*
 * Loads the available-to-trade balance for one account name on behalf of the equity order entry
 * fragment. execute wraps the name in a BrokerAccountRequest and calls the service with this
 * request's tag. onResult then either hands the response to onBalanceLoaded or logs two error
 * events and reports the error.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.service.EquityTradeService;
import com.fenratia.mobile.trade.order.dto.AvailToTradeBalResponse;
import com.fenratia.mobile.trade.order.dto.BrokerAccountRequest;

class CashLoadCallback extends ServiceRequest<AvailToTradeBalResponse> {
  final EquityOrderEntryFragment owner;
  final String name;

  CashLoadCallback(EquityOrderEntryFragment pOwner, String pTag, String pName) {
    super(pTag);

    owner = pOwner;
    name = pName;
  }

  @Override
  public void onResult(AvailToTradeBalResponse pResponse, Error pError) {
    // Hidden before branching, so the indicator clears on success and on failure alike.
    owner.hideProgress();

    if (pError == null) {
      owner.onBalanceLoaded(pResponse);
    } else {
      owner.accountDataService.logEvent(TradeErrorMessages.ERROR_OCCURRED, 0L);
      owner.accountDataService.logEvent(TradeErrorMessages.ERROR_LOAD_CASH, 0L);
      // On failure a null stands in for the response, so handleError gets no response object from
      // this load.
      owner.handleError(pError, (Object) null);
    }
  }

  @Override
  public void execute() {
    EquityTradeService equityOrderService = new EquityTradeService();

    BrokerAccountRequest request = new BrokerAccountRequest(name);

    equityOrderService.getAvailToTradeBal(getTag(), request);
  }
}
