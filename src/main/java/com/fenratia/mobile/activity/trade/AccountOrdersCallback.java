/*
 * Sends an equity order cancel confirmation and returns the reply to
 * TradeOrderStatusDetailsFragment. execute builds a ConfirmEqtyOrderCancelRequest and hands it to
 * EquityTradeService under this request's tag. onResult shows the cancel results when no error
 * came back. Otherwise it passes both the error and the response to the fragment's handleError.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.service.EquityTradeService;
import com.fenratia.mobile.trade.order.dto.ConfirmEqtyOrderCancelRequest;
import com.fenratia.mobile.trade.order.dto.ConfirmOrderResponse;

class AccountOrdersCallback extends ServiceRequest<ConfirmOrderResponse>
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
   public void onResult(ConfirmOrderResponse response, Error error)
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
      EquityTradeService service = new EquityTradeService();
      // Two account ids go into the request: the fragment's accountId first, then the accountId
      // given to the constructor, followed by orderId.
      ConfirmEqtyOrderCancelRequest confirmRequest = new ConfirmEqtyOrderCancelRequest(fragment.accountId, accountId, orderId);
      service.confirmEqtyOrderCancel(confirmRequest, getTag());

   }

}
