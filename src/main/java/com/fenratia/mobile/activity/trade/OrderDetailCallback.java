package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.ordercancel.model.OrderCancelConfirmRequest;
import com.fenratia.mobile.trade.ordercancel.model.OrderCancelConfirmResponse;
import com.fenratia.mobile.trade.ordercancel.standard.StandardOrderCancelService;

/**
 * Confirms a cancel through the standard cancel service. Progress is shown before the request is
 * sent.
 */
class OrderDetailCallback extends ServiceRequest<OrderCancelConfirmResponse>
{

   String accountId;
   String orderId;
   TradeOrderStatusDetailsFragment fragment;

   OrderDetailCallback(TradeOrderStatusDetailsFragment fragment, String tag, String accountId, String orderId)
   {
      super(tag);
      this.fragment = fragment;
      this.accountId = accountId;
      this.orderId = orderId;
   }

   @Override
   public void onResult(OrderCancelConfirmResponse response, Error error)
   {
      if (error == null)
      {
         fragment.showCancelResults(response);
         // Progress is hidden only on success; the error path does not hide it here.
         fragment.hideCancelProgress();
      }
      else
      {
         fragment.handleError(error, response);
      }

   }

   @Override
   public void execute()
   {
      StandardOrderCancelService service = new StandardOrderCancelService();
      // Id order: the fragment's account, then accountId, then orderId.
      OrderCancelConfirmRequest request = new OrderCancelConfirmRequest(fragment.accountId, accountId, orderId);
      fragment.showCancelProgress();
      service.confirmOrderCancel(getTag(), request);

   }

}
