package com.fenratia.mobile.services.preferences;

import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.services.preferences.model.PreferenceListResponse;
import com.fenratia.mobile.services.preferences.model.PreferenceResult;
import com.fenratia.mobile.services.preferences.model.PreferenceSetRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * Object that handles communication with the Preference Service.
 *
 */
public class PreferenceService {

    /**
     * The Retrofit api declaration.
     */
    interface PreferenceApi {

        /**
         * Results arrive through the callback, so these methods return nothing and the caller is
         * not blocked.
         */
        @GET("/api/prefer/list")
        public void getPreferences(final ResponseCallback<PreferenceListResponse> callback);

        /**
         * Answers with the same list type as the get call.
         */
        @POST("/api/prefer/set")
        public void setPreferences(@Body final PreferenceSetRequest request, final ResponseCallback<PreferenceListResponse> callback);

    }

    /**
     * The api which makes requests to the Preference Service.
     */
    private PreferenceApi api;

    public PreferenceService() {
       // The Gson config receives this service, but its configure method adds nothing.
       api =  ApiClient.createService(PreferenceApi.class,new PreferenceGsonConfig(this));
    }

    /**
     * Requests preferences from the server
     *
     * @param requestTag the unique request tag.
     */
    public void loadPreferences(final String requestTag) {
        // Each call gets a fresh callback carrying requestTag.
        api.getPreferences(new ResponseCallback<PreferenceListResponse>(requestTag));
    }

    /**
     * Requests that master preference list be updated with the values sent
     *
     * @param requestTag the unique request tag.
     * @param preferences the preferences to update.
     */
    public void savePreferences(final String requestTag, final PreferenceResult preferences) {
        // Status, server item and the same preference list object are sent back as the request
        // body; a null preferences argument throws NullPointerException.
        final PreferenceSetRequest previewOrder = PreferenceResult.toRequest(preferences);
        api.setPreferences(previewOrder, new ResponseCallback<PreferenceListResponse>(requestTag));
    }
}
