package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.equity.EquityOrderService;
import com.fenratia.mobile.trade.equity.model.ConfirmEquityOrderCancelRequest;
import com.fenratia.mobile.trade.equity.model.ConfirmEquityOrderCancelResponse;

/**
 * Confirms an equity order cancel. The fragment's account id comes first, then the constructor's
 * accountId and orderId.
 */
class AccountOrdersCallback extends ServiceRequest<ConfirmEquityOrderCancelResponse>
{

   TradeOrderStatusDetailsFragment fragment;
   String accountId;
   String orderId;

   AccountOrdersCallback(TradeOrderStatusDetailsFragment fragment, String tag, String accountId, String orderId)
   {
      super(tag);
      this.fragment = fragment;
      this.accountId = accountId;
      this.orderId = orderId;
   }

   @Override
   public void onResult(ConfirmEquityOrderCancelResponse response, Error error)
   {
      // Neither path touches the cancel progress indicator here.
      if (error == null)
      {
         fragment.showCancelResults(response);
         
      }
      else
      {
         fragment.handleError(error, response);
      }

   }

   @Override
   public void execute()
   {
      EquityOrderService service = new EquityOrderService();
      // fragment.accountId is read when the request executes, not when it is built.
      ConfirmEquityOrderCancelRequest confirmRequest = new ConfirmEquityOrderCancelRequest(fragment.accountId, accountId, orderId);
      service.confirmEqtyOrderCancel2(confirmRequest, getTag());

   }

}
