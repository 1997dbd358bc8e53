package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.orderstatus.OrderStatusService;
import com.fenratia.mobile.trade.orderstatus.model.OrderStatusDetails;

/**
 * Loads order status for the fragment's account and orderIds.
 */
class TradeStatusCallback extends ServiceRequest<OrderStatusDetails>
{
   private final TradeOrderStatusDetailsFragment fragment;

   TradeStatusCallback(TradeOrderStatusDetailsFragment fragment, String tag)
   {
      super(tag);
      this.fragment = fragment;
   }

   @Override
   public void onResult(OrderStatusDetails details, Error error)
   {
      // On success, the loading indicator is not hidden here, and showDetailsForReply also
      // receives the null error.
      if (error == null)
         fragment.showDetailsForReply(details, error);
      else
      {
         fragment.hideOrderStatusLoading();
         fragment.handleError(error, details);
      }
   }

   @Override
   public void execute()
   {
      OrderStatusService service = new OrderStatusService();
      // accountId and orderIds are read when the request executes.
      service.getOrderStatus(getTag(), fragment.accountId, fragment.orderIds);
   }

}
