/*
 * Loads the available-to-trade balance for a symbol for the mutual fund trade activity. execute
 * shows account progress, installs a new MutualFundTradeService as the activity's orderService,
 * and requests the balance. onResult hides the progress and forwards either the reply or the
 * error.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.AvailToTradeBalReply;

class MutualFundPreviewCallback extends ServiceRequest<AvailToTradeBalReply> {
  final MutualFundTradeActivity owner;
  final String symbol;

  MutualFundPreviewCallback(MutualFundTradeActivity pOwner, String pTag, String pSymbol) {
    super(pTag);

    owner = pOwner;
    symbol = pSymbol;
  }


  @Override
  public void onResult(AvailToTradeBalReply pResponse, Error pError) {
    owner.hideProgress();

    if (pError == null) {
      owner.onBalanceLoaded(pResponse);
    } else {
      // No error events are logged on this path, unlike the order and quote callbacks.
      owner.handleError(pError, pResponse);
    }
  }

  @Override
  public void execute() {
    owner.showAccountProgress();

    // Replacing the activity's field means later order callbacks reuse this service instance.
    owner.orderService = new MutualFundTradeService();
    owner.orderService.getAvailToTradeBal(getTag(), symbol);
  }
}
