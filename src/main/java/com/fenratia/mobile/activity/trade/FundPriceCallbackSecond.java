/*
 * Requests the mutual fund quote for the second symbol in a QuoteDetailsHolder and passes it to
 * the fragment. execute queries MutualFundTradeService with the fragment's accountId and
 * symbols[1]. onResult pairs the reply with quote details [1], so symbol and details share index
 * 1.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.activity.trade.TradeOrderStatusDetailsFragment.MutualFundReplyWithQuotes;
import com.fenratia.mobile.activity.trade.TradeOrderStatusDetailsFragment.QuoteDetailsHolder;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;

class FundPriceCallbackSecond extends ServiceRequest<MFQuoteReply>
{
   private final QuoteDetailsHolder pricePair;
   private final TradeOrderStatusDetailsFragment  fragment;

   FundPriceCallbackSecond( TradeOrderStatusDetailsFragment fragment,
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
      // No error check: whatever arrives is wrapped and handed on, and then the loading indicator
      // is hidden.
      fragment.fundPriceQuoteResult(new MutualFundReplyWithQuotes(quote, pricePair.getQuoteDetailsArray()[1] ));
      fragment.hideDetailsLoading();
   }

   @Override
   public void execute()
   {
      MutualFundTradeService mutualFundsService = new MutualFundTradeService();
      // Needs at least two symbols. For example, with symbols {A, B} it queries B, and B's reply
      // is later paired with details[1].
      mutualFundsService.getMutualFundQuote2( getTag(), fragment.accountId, pricePair.getSymbols()[1] );
   }

}
