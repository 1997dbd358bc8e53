package com.fenratia.mobile.trade.orderview;

import com.fenratia.mobile.services.common.IntPair;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.trade.orderview.model.GetOrdersRequest;
import com.fenratia.mobile.trade.order2.OrderDetailsRequest;
import com.fenratia.mobile.trade.order2.OrderDetailsResponse;
import com.fenratia.mobile.trade.order2.OrderSummaryResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Client for the order view endpoints under /api/trade/ViewTrade/aiott. Calls return at once, and
 * the response is delivered through a ResponseCallback tagged with requestKey.
 */
public class OrderViewService
{
	private OrderViewApi api;

	public OrderViewService()
	{
		api = ApiClient.createService(OrderViewApi.class, new OrderViewGsonConfig(this));
	}

	/**
	 * GetOrders API call
	 * @param requestKey The key used by observers to identify the call
	 * @param from Defines from and to orders range to retrieve; 1 to 4 when null
	 */
	public void fetchOrderStatus(String requestKey, String brokerageAccountId, IntPair from)
	{
		GetOrdersRequest requestData;
		int fromValue;
		int toValue;

		// A null range falls back to orders 1 through 4. Otherwise the pair's first and second
		// values are sent as given without reordering, e.g. (5, 8) requests 5 to 8.
		if (from != null)
		{
			fromValue = from.getFirst();
			toValue = from.getSecond();
		}
		else
		{
			fromValue = 1;
			toValue = 4;
		}

		requestData = new GetOrdersRequest(brokerageAccountId, fromValue, toValue);
		api.performGetOrders(requestData, new ResponseCallback<OrderSummaryResponse>(requestKey));
	}

	/**
	 * GetOrdersDetails API call.
	 * @param requestKey The key used by observers to identify the call
	 */
	public void getOrderDetails(String requestKey, String brokerageAccountId, String[] orderIds)
	{
		OrderDetailsRequest requestData;

		// orderIds goes into the request as given. Null or empty arrays are not filtered here.
		requestData = new OrderDetailsRequest(brokerageAccountId, orderIds);
		api.performGetOrderDetails(requestData, new ResponseCallback<OrderDetailsResponse>(requestKey));
	}
	
	/**
	 * AIOTT order view API.
	 */
	public interface OrderViewApi
	{
		/**
		 * GetOrders API call.
		 * @param requestData The call's request parameters
		 * @param callback The callback
		 */
		@POST("/api/trade/ViewTrade/aiott/GetOrders")
		public abstract void performGetOrders(@Body GetOrdersRequest requestData, Callback<OrderSummaryResponse> callback);

		/**
		 * GetOrdersDetails API call.
		 * @param requestData The call's request parameters
		 * @param callback The callback
		 */
		@POST("/api/trade/ViewTrade/aiott/GetOrderdetails")
		public abstract void performGetOrderDetails(@Body OrderDetailsRequest requestData, Callback<OrderDetailsResponse> callback);

	}
}
