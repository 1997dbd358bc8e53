/*
 * Fetches one grant's detail. The constructor builds a Retrofit proxy for GrantDetailApi once, and
 * each fetchGrantDetail call sends an asynchronous GET whose parsed GrantDetail goes to a
 * ResponseCallback.
 */
package com.fenratia.mobile.retail.services.rest.charitable;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.services.rest.charitable.model.GrantDetail;

import retrofit.http.GET;
import retrofit.http.Query;

public class GrantDetailService {
    
    interface GrantDetailApi {
        @GET("/api/charitableproxy/api/charitable/grantdetail/getGrantDetail")
        void getGrantDetail(@Query("gid") String gid, @Query("aid") String aid, ResponseCallback<GrantDetail> resultCallback);
    }

    private GrantDetailApi api;

    public GrantDetailService() {
        api = ApiClient.createService(GrantDetailApi.class, null);
    }

    /**
     * Returns at once, before the response arrives. gid and aid are sent as query parameters, and
     * requestTag is handed to the new callback.
     */
    public void fetchGrantDetail(String requestTag, String gid, String aid) {
        api.getGrantDetail(gid, aid, new ResponseCallback<GrantDetail>(requestTag));
    }
}
