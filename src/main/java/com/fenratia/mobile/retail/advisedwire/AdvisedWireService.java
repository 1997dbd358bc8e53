/*
 * Wraps a Retrofit interface for the advised-wire endpoints. loadWires fetches the pending list,
 * and loadWireDetails fetches one wire either by a plain GET or by POSTing an AuthentifyRequest to
 * the same path. Each call hands Retrofit a new ResponseCallback tagged with the caller's
 * requestTag, so results arrive through that callback and no method returns data. The api proxy is
 * built once in the constructor and shared by all calls on the instance.
 */
package com.fenratia.mobile.retail.advisedwire;

import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;
import com.fenratia.mobile.retail.advisedwire.model.AuthentifyRequest;
import com.fenratia.mobile.retail.advisedwire.model.PendingTransactionsResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public class AdvisedWireService
{

    public static interface AdvisedWireApi {

    	@GET("/api/advisedwires/")
        void getWires(ResponseCallback<PendingTransactionsResponse> wires);

    	@POST("/api/advisedwires/{wireId}")
        void getWireDetails(@Path("wireId") String wireId,
        				   @Body final AuthentifyRequest authentifyRequest,
        				   final ResponseCallback<AdvisedWireDetailResponse> savedTrackedItems);

    	@GET("/api/advisedwires/{wireId}")
        void getWireDetails(@Path("wireId") String wireId,
                final ResponseCallback<AdvisedWireDetailResponse> savedTrackedItems);

    }

    AdvisedWireApi api;

	public AdvisedWireService() {
		this.api = ApiClient.createService(AdvisedWireApi.class, null);
	}

	public void loadWires(final String requestTag) {
        api.getWires(new ResponseCallback<PendingTransactionsResponse>(requestTag));
	}

	public void loadWireDetails(final String requestTag, final String wireId, final AuthentifyRequest authentifyRequest) {
	    // A null authentifyRequest selects the GET without a body; any other value is POSTed as
	    // the JSON body to the same wire path.
	    if (authentifyRequest == null) {
	        api.getWireDetails(wireId, new ResponseCallback<AdvisedWireDetailResponse>(requestTag));
        } else {
            api.getWireDetails(wireId, authentifyRequest, new ResponseCallback<AdvisedWireDetailResponse>(requestTag));
        }
	}
}
