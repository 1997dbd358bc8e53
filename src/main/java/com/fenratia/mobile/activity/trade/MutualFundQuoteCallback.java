/*
 * Fetches a mutual fund quote for a given symbol in the activity's brokerage account. execute
 * installs a new MutualFundTradeService as the activity's orderService and requests the quote.
 * onResult clears the symbol section status, then passes the reply to onOrderStatusChanged, or
 * logs the generic and quote error events before handleError.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;

class MutualFundQuoteCallback extends ServiceRequest<MFQuoteReply> {
  final MutualFundTradeActivity owner;
  final String symbol;

  MutualFundQuoteCallback(MutualFundTradeActivity pOwner, String pTag, String pSymbol) {
    super(pTag);

    owner = pOwner;
    symbol = pSymbol;
  }

  @Override
  public void onResult(MFQuoteReply pResponse, Error pError) {
    owner.symbolSection.hideStatus();

    if (pError == null) {
      owner.onOrderStatusChanged(pResponse);
    } else {
      owner.dataService.logEvent(TradeErrorMessages.ERROR_OCCURRED, 0L);
      owner.dataService.logEvent(TradeErrorMessages.ERROR_MUTUAL_FUND_QUOTE, 0L);
      owner.handleError(pError, pResponse);
    }
  }

  @Override
  public void execute() {
    owner.orderService = new MutualFundTradeService();
    // brokerageAccount must be set before execute, since getAccountId is called on it directly.
    owner.orderService.getMutualFundQuote2(getTag(), owner.brokerageAccount.getAccountId(), symbol);
  }
}
