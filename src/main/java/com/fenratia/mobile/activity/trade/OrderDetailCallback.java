package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.order.model.CancelOrderRequest;
import com.fenratia.mobile.trade.order.model.OrderMessagesResponse;
import com.fenratia.mobile.trade.optioncancel.OptionCancelService;

/**
 * Confirms an option order cancel through OptionCancelService, using a CancelOrderRequest built
 * from the fragment's accountId, the stored accountId and orderId. execute shows cancel progress
 * before sending. On success onResult shows the results and then hides progress; on error it hands
 * the error and response to handleError.
 */
class OrderDetailCallback extends ServiceRequest<OrderMessagesResponse>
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
   public void onResult(OrderMessagesResponse response, Error error)
   {
      if (error == null)
      {
         fragment.showCancelResults(response);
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
      OptionCancelService service = new OptionCancelService();
      CancelOrderRequest request = new CancelOrderRequest(fragment.accountId, accountId, orderId);
      // Progress appears after the request is built but before the call goes out, so it stays
      // visible for the whole round trip.
      fragment.showCancelProgress();
      service.confirmOptionOrderCancel(getTag(), request);

   }

}
