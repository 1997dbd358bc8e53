/*
 * Starts an equity order cancel and forwards the response to the fragment's processMarketQuote.
 * execute builds a CancelEqtyOrderRequest from the fragment's accountId, the stored symbol and the
 * fragment's securityDescription, and sends it through EquityTradeService. On error, onResult
 * hides cancel progress and then calls handleError with the response.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.service.EquityTradeService;
import com.fenratia.mobile.trade.order.dto.CancelEqtyOrderRequest;
import com.fenratia.mobile.trade.order.dto.CancelOrderResponse;

class QuoteCallback extends ServiceRequest<CancelOrderResponse>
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
   public void onResult(CancelOrderResponse cancelResponse, Error error)
   {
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
      EquityTradeService svc = new EquityTradeService();
      // securityDescription is taken from the fragment when execute runs, so the value current at
      // that point goes into the request.
      CancelEqtyOrderRequest marketQuote = new CancelEqtyOrderRequest(fragment.accountId, symbol, fragment.securityDescription);
      svc.cancelEqtyOrder(marketQuote, getTag());
   }

}
