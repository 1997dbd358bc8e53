/*
 * Confirms an option order cancel and reports the result to the fragment. execute builds a
 * ConfirmOptionOrderCancelRequest and sends it through OptionOrderService. onResult shows the
 * cancel results when there is no error, and otherwise passes the error and response to
 * handleError.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.optionorder.OptionOrderService;
import com.fenratia.mobile.trade.order.model.OrderMessagesResponse;
import com.fenratia.mobile.trade.option.model.ConfirmOptionOrderCancelRequest;

class OrderCancelCallback extends ServiceRequest<OrderMessagesResponse>
{

   String accountId;
   String orderId;
   String symbol;
   TradeOrderStatusDetailsFragment fragment;

   OrderCancelCallback(TradeOrderStatusDetailsFragment fragment, String tag, String accountId, String orderId, String symbol)
   {
      super(tag);
      this.fragment = fragment;
      this.accountId = accountId;
      this.orderId = orderId;
      this.symbol = symbol;
   }

   @Override
   public void onResult(OrderMessagesResponse response, Error error)
   {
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
      OptionOrderService service = new OptionOrderService();
      // The argument order matters: the fragment's accountId comes first, then the constructor's
      // accountId, orderId and symbol.
      ConfirmOptionOrderCancelRequest cancelRequest = new ConfirmOptionOrderCancelRequest(fragment.accountId, accountId, orderId, symbol);
      service.confirmOptionOrderCancel(getTag(), cancelRequest);
   }

}
