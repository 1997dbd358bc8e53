/*
 * Submits a prepared UpdateCostBasisRequest and returns the outcome to the fragment. execute
 * refreshes the host activity's session before calling CostBasisService. onResult first closes the
 * host's open dialogs on either outcome. It then replaces the mutual fund order on success, or
 * hands the error and response to handleError.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.costbasis.CostBasisService;
import com.fenratia.mobile.trade.costbasis.model.UpdateCostBasisRequest;
import com.fenratia.mobile.trade.costbasis.model.UpdateCostBasisResponse;

class MutualFundOrderCallback2 extends ServiceRequest<UpdateCostBasisResponse>
{

   /**
    * Built by the caller and sent as given; this class never reads or alters its contents.
    */
   UpdateCostBasisRequest request;
   TradeOrderStatusDetailsFragment fragment;

   MutualFundOrderCallback2(TradeOrderStatusDetailsFragment fragment, String tag, UpdateCostBasisRequest request)
   {
      super(tag);
      this.fragment = fragment;
      this.request = request;
   }

   @Override
   public void onResult(UpdateCostBasisResponse response, Error error)
   {
      if (error == null)
      {
         fragment.getHostActivity().dismissDialogs();
         fragment.replaceMFOrder(response);
      }
      else
      {
         fragment.getHostActivity().dismissDialogs();
         fragment.handleError(error, response);
      }
   }

   @Override
   public void execute()
   {
      CostBasisService service = new CostBasisService();
      fragment.getHostActivity().refreshSession();
      service.updateCostBasisMethod2(getTag(), request);

   }

}
