package com.fenratia.mobile.trade.optionorder;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.trade.option.model.CancelOptionOrderRequest;
import com.fenratia.mobile.trade.option.model.ConfirmOptionOrderCancelRequest;
import com.fenratia.mobile.trade.option.model.ConfirmOptionOrderChangeRequest;
import com.fenratia.mobile.trade.option.model.ConfirmOptionOrderRequest;
import com.fenratia.mobile.trade.order.model.OrderCancelResult;
import com.fenratia.mobile.trade.order.model.OrderMessagesResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Client for the option order endpoints. Each method hands the request to Retrofit with a
 * ResponseCallback tagged by requestKey and returns without waiting. Observers match the result to
 * the call by that key, so concurrent calls need distinct keys.
 */
public class OptionOrderService
{
	private OptionOrderApi api;

	public OptionOrderService()
	{
		// Built once per instance. The Gson config passed here decides how dates and order enums
		// are written in requests and read from responses.
		api = ApiClient.createService(OptionOrderApi.class, new OptionOrderGsonConfig(this));
	}

	/**
	 * Posts a request to Options Order ConfirmOptionOrder
	 * @param requestKey The key used by observers to identify the call
	 * @param requestData Request parameters
	 */
	public void confirmOptionOrder(String requestKey, ConfirmOptionOrderRequest requestData)
	{
		api.confirmOptionOrder(requestData, new ResponseCallback<OrderMessagesResponse>(requestKey));
	}

	/**
	 * Posts a request to Options Order CancelOptionOrder
	 * @param requestKey The key used by observers to identify the call
	 * @param requestData Request parameters
	 */
	public void cancelOptionOrder(String requestKey, CancelOptionOrderRequest requestData)
	{
		// Unlike the confirm calls, this response is read as OrderCancelResult rather than
		// OrderMessagesResponse.
		api.cancelOptionOrder(requestData, new ResponseCallback<OrderCancelResult>(requestKey));
	}

	/**
	 * Posts a request to Options Order ConfirmOptionOrderCancel
	 * @param requestKey The key used by observers to identify the call
	 * @param requestData Request parameters
	 */
	public void confirmOptionOrderCancel(String requestKey, ConfirmOptionOrderCancelRequest requestData)
	{
		api.confirmOptionOrderCancel(requestData, new ResponseCallback<OrderMessagesResponse>(requestKey));
	}

	/**
	 * Posts a request to Options Order ConfirmOptionOrderChange
	 * @param requestKey The key used by observers to identify the call
	 * @param requestData Request parameters
	 */
	public void confirmOptionOrderChange(String requestKey, ConfirmOptionOrderChangeRequest requestData)
	{
		api.confirmOptionOrderChange(requestData, new ResponseCallback<OrderMessagesResponse>(requestKey));
	}

	/**
	 * Options Order API
	 */
	public interface OptionOrderApi
	{
		/**
		 * These paths sit under /api/trade/options, while OptionCancelService posts its cancel
		 * calls under /api/trade/options34. Changing one set does not change the other.
		 */
		@POST("/api/trade/options/CancelOptionOrder")
		void cancelOptionOrder(@Body CancelOptionOrderRequest requestData, ResponseCallback<OrderCancelResult> callback);

		@POST("/api/trade/options/ConfirmOptionOrder")
		void confirmOptionOrder(@Body ConfirmOptionOrderRequest requestData, ResponseCallback<OrderMessagesResponse> callback);

		@POST("/api/trade/options/ConfirmOptionOrderCancel")
		void confirmOptionOrderCancel(@Body ConfirmOptionOrderCancelRequest requestData, ResponseCallback<OrderMessagesResponse> callback);

		@POST("/api/trade/options/ConfirmOptionOrderChange")
		void confirmOptionOrderChange(@Body ConfirmOptionOrderChangeRequest requestData, ResponseCallback<OrderMessagesResponse> callback);
		
	}

	
}
