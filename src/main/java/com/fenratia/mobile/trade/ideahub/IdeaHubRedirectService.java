/*
 * Asks the server for an IdeaHub session link. The constructor builds a Retrofit proxy from the
 * nested interface. fetchRedirectUrl then sends an asynchronous GET with the dt query value and
 * hands the OrderLink result to a ResponseCallback created with the caller's name.
 */
package com.fenratia.mobile.trade.ideahub;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.trade.model.OrderLink;

import retrofit.http.GET;
import retrofit.http.Query;

public class IdeaHubRedirectService {
	
	private IdeaHubApi api;
	
	public IdeaHubRedirectService() {
		api = ApiClient.createService(IdeaHubApi.class, null);
	}
	
	public static interface IdeaHubApi {
		@GET("/api/ideahub/session/")
		void getIdeaHubRedirectUrl(@Query("dt") String dt, ResponseCallback<OrderLink> callback);
	}

	public void fetchRedirectUrl(String callbackName, String dt) {
		api.getIdeaHubRedirectUrl(dt, new ResponseCallback<OrderLink>(callbackName));
	}

}
