/*
 * Refreshes the quote for the activity's current symbol3. execute lets the activity prepare the
 * request, sends nothing if the symbol or account is missing, and otherwise asks a new
 * MutualFundTradeService for the quote. onResult hides quote status and passes the reply to
 * onQuoteRefreshed or the error to handleError, logging nothing.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;

class MutualFundQuoteLoader extends ServiceRequest<MFQuoteReply> {
  final MutualFundTradeActivity owner;

  MutualFundQuoteLoader(MutualFundTradeActivity pOwner, String pTag) {
    super(pTag);

    owner = pOwner;
  }

  @Override
  public void onResult(MFQuoteReply pResponse, Error pError) {
    owner.hideQuoteStatus();

    if (pError == null) {
      owner.onQuoteRefreshed(pResponse);
    } else {
      owner.handleError(pError, pResponse);
    }
  }

  @Override
  public void execute() {
    // Called before the null check, so whatever it prepares is in place when symbol3 and
    // brokerageAccount are read.
    owner.prepareQuoteRequest();

    // With either value null, execute returns with no service call and leaves orderService
    // unchanged.
    if ((owner.symbol3 == null) || (owner.brokerageAccount == null)) {
      return;
    }

    owner.orderService = new MutualFundTradeService();
    owner.orderService.getMutualFundQuote2(getTag(), owner.brokerageAccount.getAccountId(), owner.symbol3);
  }
}
