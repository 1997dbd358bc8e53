package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.option.model.CancelOptionOrderRequest;
import com.fenratia.mobile.trade.order.model.OrderCancelResult;
import com.fenratia.mobile.trade.optioncancel.OptionCancelService;

/**
 * Starts an option order cancel through OptionCancelService and passes the result to
 * processMarketQuote. execute builds a CancelOptionOrderRequest from the fragment's accountId, the
 * stored accountId and the fragment's securityDescription, then shows progress and sends it.
 * onResult hides progress on both branches: after processMarketQuote on success, before
 * handleError on failure.
 */
class OrderPreviewCallback extends ServiceRequest<OrderCancelResult>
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
      OptionCancelService svc = new OptionCancelService();
      // securityDescription is read from the fragment when execute runs, not at construction, so
      // the value current at that moment is sent.
      CancelOptionOrderRequest request = new CancelOptionOrderRequest(fragment.accountId, accountId, fragment.securityDescription);
      fragment.showCancelProgress();
      svc.cancelOptionOrder(getTag(), request);
   }

}
