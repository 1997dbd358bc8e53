/*
 * Confirms a mutual fund order cancel and shows the outcome in the fragment. execute shows cancel
 * progress and calls confirmMFOrderCancel with the fragment's accountId and the stored accountId.
 * onResult hides progress, shows the cancel results when a reply arrived without an error, and
 * sorts errors by code.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.service.core.ErrorCodes;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFOrderReply;

class MutualFundStatusCallback extends ServiceRequest<ConfirmMFOrderReply>
{

   String accountId;
   TradeOrderStatusDetailsFragment fragment;

   MutualFundStatusCallback(TradeOrderStatusDetailsFragment fragment, String tag, String accountId)
   {
      super(tag);
      this.fragment = fragment;
      this.accountId = accountId;
   }

   @Override
   public void onResult(ConfirmMFOrderReply reply, Error error)
   {
      fragment.hideCancelProgress();
      // A null reply together with a null error matches neither branch, so only the progress is
      // hidden.
      if (reply != null && error == null)
      {
         fragment.showCancelResults(reply);
      }
      else if (error != null)
      {
         // Codes that ErrorCodes marks as failures get the dedicated cancel error; all others go
         // to handleError with no response object.
         if (ErrorCodes.isFailureCode(error.getCode()))
         {
            fragment.showCancelError();
         }
         else
         {
            fragment.handleError(error, (Object) null);
         }
      }
   }

   @Override
   public void execute()
   {
      fragment.showCancelProgress();
      MutualFundTradeService service = new MutualFundTradeService();
      service.confirmMFOrderCancel(getTag(), fragment.accountId, accountId);
   }

}
