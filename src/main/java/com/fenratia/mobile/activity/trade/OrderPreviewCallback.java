package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.ordercancel.model.OrderCancelRequest;
import com.fenratia.mobile.trade.ordercancel.model.OrderCancelResponse;
import com.fenratia.mobile.trade.ordercancel.standard.StandardOrderCancelService;

/**
 * Cancel request through the standard cancel service. Progress is shown before sending and hidden
 * on both outcomes.
 */
class OrderPreviewCallback extends ServiceRequest<OrderCancelResponse>
{

   TradeOrderStatusDetailsFragment fragment;
   String accountId;

   OrderPreviewCallback(TradeOrderStatusDetailsFragment fragment, String tag, String accountId)
   {
      super(tag);
      this.fragment = fragment;
      this.accountId = accountId;
   }

   @Override
   public void onResult(OrderCancelResponse result, Error error)
   {
      if (error == null)
      {
         // The reply is processed before the progress indicator is hidden.
         fragment.processMarketQuote(result);
         fragment.hideCancelProgress();
      }
      else
      {
         fragment.hideCancelProgress();

         fragment.handleError(error, result);

      }
   }

   @Override
   public void execute()
   {
      StandardOrderCancelService svc = new StandardOrderCancelService();
      // The fragment's accountId comes first. The constructor's accountId is the second id.
      OrderCancelRequest request = new OrderCancelRequest(fragment.accountId, accountId, fragment.securityDescription);
      // Shown before the call so the indicator stays visible while the request is in flight.
      fragment.showCancelProgress();
      svc.cancelOrder(getTag(), request);
   }

}
