package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.equity.EquityOrderService;
import com.fenratia.mobile.trade.equity.model.CancelEquityOrderRequest;
import com.fenratia.mobile.trade.equity.model.CancelEquityOrderResponse;

/**
 * Sends an equity order cancel request for the stored symbol. On success, the response goes to
 * processMarketQuote.
 */
class QuoteCallback extends ServiceRequest<CancelEquityOrderResponse>
{
   String symbol;
   TradeOrderStatusDetailsFragment fragment;

   QuoteCallback(TradeOrderStatusDetailsFragment fragment, String tag, String symbol)
   {
      super(tag);
      this.fragment = fragment;
      this.symbol = symbol;
   }

   @Override
   public void onResult(CancelEquityOrderResponse cancelResponse, Error error)
   {
      // Only the error path hides the cancel progress here.
      if (error == null)
      {
         fragment.processMarketQuote(cancelResponse);
      }
      else
      {
         fragment.hideCancelProgress();
         fragment.handleError(error, cancelResponse);
      }

   }

   @Override
   public void execute()
   {
      EquityOrderService svc = new EquityOrderService();
      // accountId and securityDescription are read from the fragment when the request executes,
      // not at construction.
      CancelEquityOrderRequest marketQuote = new CancelEquityOrderRequest(fragment.accountId, symbol, fragment.securityDescription);
      svc.cancelEqtyOrder2(marketQuote, getTag());
   }

}
