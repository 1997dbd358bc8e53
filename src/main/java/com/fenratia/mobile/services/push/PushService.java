/*
 * Sends push notification data to the server's /api/push/process endpoint through a Retrofit
 * interface that ApiClient builds. The result comes back asynchronously, through a
 * ResponseCallback tagged with the caller's request id, not as a return value.
 */
package com.fenratia.mobile.services.push;

import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.services.push.model.PushRequest;
import com.fenratia.mobile.services.push.model.PushResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public class PushService {

    public interface PushApi {

        @POST("/api/push/process")
        void parsePushNotification(@Body final PushRequest data, final ResponseCallback<PushResponse> callback);
    }

    private PushApi api;

    public PushService() {
        // No GsonConfigurer is supplied here, unlike the preference service.
        this.api = ApiClient.createService(PushApi.class, null);
    }

    public void processPushNotification(final String requestId, final PushRequest data) {
        api.parsePushNotification(data, new ResponseCallback<>(requestId));
    }

}
