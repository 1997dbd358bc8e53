/*
 * Loads order details for the fragment's accountId and orderIds through OrderViewService. On
 * success onResult passes the details to showDetailsForReply. On failure it hides the details
 * loading indicator and then calls handleError with the error and the details.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.orderview.OrderViewService;
import com.fenratia.mobile.trade.order2.OrderDetailsResponse;

class TradeStatusCallback extends ServiceRequest<OrderDetailsResponse>
{
   private final TradeOrderStatusDetailsFragment fragment;

   TradeStatusCallback(TradeOrderStatusDetailsFragment fragment, String tag)
   {
      super(tag);
      this.fragment = fragment;
   }

   @Override
   public void onResult(OrderDetailsResponse details, Error error)
   {
      // error is null on this branch, so showDetailsForReply always receives null as its second
      // argument.
      if (error == null)
         fragment.showDetailsForReply(details, error);
      else
      {
         fragment.hideDetailsLoading();
         fragment.handleError(error, details);
      }
   }

   @Override
   public void execute()
   {
      OrderViewService service = new OrderViewService();
      service.getOrderDetails(getTag(), fragment.accountId, fragment.orderIds);
   }

}
