package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.ordercancel.alternate.AlternateOrderCancelService;
import com.fenratia.mobile.trade.ordercancel.model.OrderCancelRequest;
import com.fenratia.mobile.trade.ordercancel.model.OrderCancelResponse;

/**
 * Same request shape as OrderPreviewCallback, but sent through the alternate cancel service. It
 * never shows progress itself, yet hides it on both outcomes.
 */
class OrderReviewCallback extends ServiceRequest<OrderCancelResponse>
{

   TradeOrderStatusDetailsFragment fragment;
   String accountId;

   OrderReviewCallback(TradeOrderStatusDetailsFragment fragment, String tag, String accountId)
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
      AlternateOrderCancelService service = new AlternateOrderCancelService();
      // The first id is the fragment's account and the second is the constructor's accountId.
      OrderCancelRequest request = new OrderCancelRequest(fragment.accountId, accountId, fragment.securityDescription);
      service.cancelOrder(getTag(), request);

   }

}
