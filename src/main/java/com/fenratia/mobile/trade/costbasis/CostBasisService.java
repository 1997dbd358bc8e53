package com.fenratia.mobile.trade.costbasis;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.trade.costbasis.model.AvailableLotsRequest;
import com.fenratia.mobile.trade.costbasis.model.AvailableLotsResponse;
import com.fenratia.mobile.trade.costbasis.model.CostBasisMethodsResponse;
import com.fenratia.mobile.trade.costbasis.model.UpdateCostBasisRequest;
import com.fenratia.mobile.trade.costbasis.model.UpdateCostBasisResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * Wraps the cost basis endpoints. Each public method returns at once, and its result arrives later
 * through a callback that carries the caller's requestTag.
 */
public class CostBasisService
{
	/**
	 * Each method returns void and takes its callback last, so Retrofit runs the request
	 * asynchronously and never blocks the caller.
	 */
	public interface CostBasisApi
	{
		@GET("/api/costbasis/costbasismethods")
		void getCostBasisMethods(ResponseCallback<CostBasisMethodsResponse> responseCallback);

		@POST("/api/costbasis/updatecbm")
		void updateCostBasisMethod(@Body UpdateCostBasisRequest request, ResponseCallback<UpdateCostBasisResponse> responseCallback);

		@POST("/api/costbasis/availablelots")
		void getAvailableLots(@Body AvailableLotsRequest request, ResponseCallback<AvailableLotsResponse> responseCallback);
	}

	private CostBasisApi api;

	public CostBasisService()
	{
		// The Gson setup maps NameFormat through TradeTypeAdapter, which the positionIndicator
		// field of AvailableLotsRequest depends on.
		api = ApiClient.createService(CostBasisApi.class, new CostBasisGsonConfig(this));
	}

	/**
	 * Get cost basis methods
	 *
	 * @param requestTag tag handed to the response callback
	 */
	public void getCostBasisMethods(String requestTag)
	{
		// A new callback per call, so concurrent requests keep their own tags.
		CostBasisMethodsCallback callback = new CostBasisMethodsCallback(this, requestTag);
		api.getCostBasisMethods(callback);
	}

	/**
	 * Update cost basis method
	 *
	 * @param requestTag           tag handed to the response callback
	 * @param updateCostBasisReq   Request for updating the cost basis method
	 */
	public void updateCostBasisMethod2(String requestTag, UpdateCostBasisRequest updateCostBasisReq)
	{
		UpdateCostBasisCallback callback = new UpdateCostBasisCallback(this, requestTag);
		api.updateCostBasisMethod(updateCostBasisReq, callback);
	}

	/**
	 * Get available lots
	 *
	 * @param requestTag           tag handed to the response callback
	 * @param availableLotsRequest Request for available lots
	 */
	public void getAvailableLots2(String requestTag, AvailableLotsRequest availableLotsRequest)
	{
		AvailableLotsCallback availableLotsCallback = new AvailableLotsCallback(this, requestTag);
		api.getAvailableLots(availableLotsRequest, availableLotsCallback);
	}
}
