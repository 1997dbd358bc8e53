package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.optionorder.OptionOrderService;
import com.fenratia.mobile.trade.option.model.CancelOptionOrderRequest;
import com.fenratia.mobile.trade.order.model.OrderCancelResult;

/**
 * Starts an option order cancel through OptionOrderService, building a CancelOptionOrderRequest
 * from the fragment's accountId, the stored accountId and the fragment's securityDescription.
 * onResult hides cancel progress on both outcomes: after processMarketQuote when there is no
 * error, and before handleError when there is one.
 */
class OrderReviewCallback extends ServiceRequest<OrderCancelResult>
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
   public void onResult(OrderCancelResult result, Error error)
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
      OptionOrderService service = new OptionOrderService();
      // Both fragment fields are read at execute time, so later changes to securityDescription
      // before execute are picked up.
      CancelOptionOrderRequest request = new CancelOptionOrderRequest(fragment.accountId, accountId, fragment.securityDescription);
      service.cancelOptionOrder(getTag(), request);

   }

}
