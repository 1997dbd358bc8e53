/*
 * Exposes the two option-cancel endpoints as asynchronous Retrofit POST calls. The constructor
 * builds the OptionCancelApi proxy once, using OptionCancelGsonConfig. Each public method forwards
 * the request body together with a ResponseCallback tagged with the caller's requestKey. Results
 * therefore reach whoever watches that key instead of being returned to the caller.
 */
package com.fenratia.mobile.trade.optioncancel;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.trade.option.model.CancelOptionOrderRequest;
import com.fenratia.mobile.trade.order.model.CancelOrderRequest;
import com.fenratia.mobile.trade.order.model.OrderCancelResult;
import com.fenratia.mobile.trade.order.model.OrderMessagesResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public class OptionCancelService
{

	private OptionCancelApi api; 

	public OptionCancelService(){
		api = ApiClient.createService(OptionCancelApi.class, new OptionCancelGsonConfig(this));
	}
	
	
	public void cancelOptionOrder(String requestKey, CancelOptionOrderRequest requestData) {
		// The first cancel step answers with an OrderCancelResult.
		api.cancelOptionOrder(requestData, new ResponseCallback<OrderCancelResult>(requestKey));
	}
	
	public void confirmOptionOrderCancel(String requestKey, CancelOrderRequest requestData) {
		// The confirm step answers with an OrderMessagesResponse.
		api.confirmOptionOrderCancel(requestData, new ResponseCallback<OrderMessagesResponse>(requestKey));
	}
	
	/**
	 * Retrofit implements this interface at runtime. A void return plus a trailing callback
	 * parameter makes each call asynchronous.
	 */
	public interface OptionCancelApi {
		@POST("/api/trade/options34/CancelOptionOrder")
		public void cancelOptionOrder(@Body CancelOptionOrderRequest requestData, ResponseCallback<OrderCancelResult> callback);
		
		/**
		 * Confirmation posts a CancelOrderRequest to the multi-leg confirm path under options34.
		 */
		@POST("/api/trade/options34/ConfirmMultiLegCancelOptionOrder")
		public void confirmOptionOrderCancel(@Body CancelOrderRequest requestData, ResponseCallback<OrderMessagesResponse> callback);
	}
}
