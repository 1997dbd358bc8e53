/*
 * Fetches trade quotes for the symbols in a QuoteDetailsHolder and uses the reply to build the
 * fragment's action items. execute sends a TradeQuoteRequest with pricePair's symbols and the
 * fragment's accountId to TradeQuoteService. onResult pairs the reply with the quote details in
 * fragment.lastQuoteDetails, then either shows the action items or reports the error.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.activity.trade.TradeOrderStatusDetailsFragment.OrderReplyWithQuotes;
import com.fenratia.mobile.activity.trade.TradeOrderStatusDetailsFragment.QuoteDetailsHolder;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.marketdata.quote.TradeQuoteService;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteResponse;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteRequest;
import com.fenratia.mobile.event.bus.ServiceRequest;

class CostBasisCallback extends ServiceRequest<TradeQuoteResponse>
{
   private final QuoteDetailsHolder pricePair;
   private final TradeOrderStatusDetailsFragment fragment;

   CostBasisCallback( TradeOrderStatusDetailsFragment fragment, String tag, QuoteDetailsHolder pricePair )
   {
      super(tag);
      this.fragment = fragment;
      this.pricePair = pricePair;
   }

   @Override
   public void onResult(TradeQuoteResponse reply, Error error)
   {
      // The wrapper is built before the error check, so lastQuoteDetails must be non-null even
      // when the call failed.
      OrderReplyWithQuotes replyWithQuotes = new OrderReplyWithQuotes(reply, fragment.lastQuoteDetails.getQuoteDetailsArray());

      if (error == null)
      {
         fragment.showActionItems(replyWithQuotes);

      }
      else
      {
         fragment.handleError(error, reply);
      }

      // Runs after both branches, so the details loading indicator is hidden whether or not the
      // quote call succeeded.
      fragment.hideDetailsLoading();

   }

   @Override
   public void execute()
   {
      TradeQuoteService service = new TradeQuoteService();
      TradeQuoteRequest request = new TradeQuoteRequest(pricePair.getSymbols(), fragment.accountId);
      service.fetchTradeQuote(request, getTag());

   }

}
