package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.CancelMFOrderReply;

/**
 * Starts a mutual fund order cancel through MutualFundTradeService and passes the reply to the
 * fragment's processMarketQuote. execute shows cancel progress, then sends the fragment's
 * accountId and the accountId given here. onResult hides progress first and counts the call as a
 * success only when a reply exists and no error came back.
 */
class MutualFundQuoteCallback2 extends ServiceRequest<CancelMFOrderReply>
{

   TradeOrderStatusDetailsFragment fragment;
   String accountId;

   MutualFundQuoteCallback2(TradeOrderStatusDetailsFragment fragment, String tag, String accountId)
   {
      super(tag);
      this.fragment = fragment;
      this.accountId = accountId;
   }

   @Override
   public void onResult(CancelMFOrderReply reply, Error error)
   {
      fragment.hideCancelProgress();
      if (reply != null && error == null)
      {
         fragment.processMarketQuote(reply);
      }
      else
      {
         fragment.hideCancelProgress();
         // Reached also when the reply is null without an error, in which case handleError
         // receives a null error.
         fragment.handleError(error, reply);
      }

   }

   @Override
   public void execute()
   {
      fragment.showCancelProgress();
      MutualFundTradeService service = new MutualFundTradeService();
      service.cancelMFOrder(getTag(), fragment.accountId, accountId);

   }

}
