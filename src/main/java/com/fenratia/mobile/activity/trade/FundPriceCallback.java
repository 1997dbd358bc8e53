/*
 * Requests the mutual fund quote for the first symbol in a QuoteDetailsHolder and hands it to the
 * fragment. execute calls MutualFundTradeService with the fragment's accountId and symbols[0].
 * onResult wraps the reply with quote details [0], so the symbol and its details come from the
 * same index.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.activity.trade.TradeOrderStatusDetailsFragment.MutualFundReplyWithQuotes;
import com.fenratia.mobile.activity.trade.TradeOrderStatusDetailsFragment.QuoteDetailsHolder;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;

class FundPriceCallback extends ServiceRequest<MFQuoteReply>
{
   private final QuoteDetailsHolder pricePair;
   private final TradeOrderStatusDetailsFragment  fragment;

   FundPriceCallback( TradeOrderStatusDetailsFragment fragment,
                     String tag,
                     QuoteDetailsHolder pricePair )
   {
      super(tag);
      this.fragment = fragment;
      this.pricePair = pricePair;
   }

   @Override
   public void onResult(MFQuoteReply quote, Error error)
   {
      // The error argument is not consulted; the quote is wrapped and passed to
      // fundPriceQuoteResult in every case, and then loading is hidden.
      fragment.fundPriceQuoteResult(new MutualFundReplyWithQuotes( quote, pricePair.getQuoteDetailsArray()[0] ));
      fragment.hideDetailsLoading();
   }

   @Override
   public void execute()
   {
      MutualFundTradeService mutualFundsService = new MutualFundTradeService();
      // Needs at least one symbol, since an empty array throws ArrayIndexOutOfBoundsException.
      mutualFundsService.getMutualFundQuote2( getTag(), fragment.accountId, pricePair.getSymbols()[0] );
   }

}
