/*
 * Fetches media channels through a Retrofit interface that ApiClient builds once with a
 * MediaGsonSetup. fetchMediaChannels picks the request path: the fixed default when no endpoint is
 * given, otherwise a path cut from a full URL by normalizeEndpoint. The result is delivered to a
 * MediaChannelCallback tagged with the caller's request tag.
 */
package com.fenratia.mobile.retail.media;

import com.fenratia.mobile.domainmodel.channels.ChannelsResponse;
import com.fenratia.mobile.network.ApiClient;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public class MediaChannelService {

    private static final String mediaBasePath = "api/media/";

    private static final String channelsEndpoint = "channels";

    interface MediaApi {

        /**
         * encode=false keeps slashes in the path value as real path separators, so a multi-segment
         * path works.
         */
        @GET("/{endpoint}")
        public void getMediaChannels(@Path(value = "endpoint", encode = false) String url, Callback<ChannelsResponse> response);

    }

    private MediaApi api;

    /**
     * Default constructor.
     */
    public MediaChannelService() {
        api = ApiClient.createService(MediaApi.class, new MediaGsonSetup(this));
    }

    /**
     * Get media channels.
     *
     * @param requestTag - request tag
     */
    public void fetchMediaChannels(String requestTag, String endpoint) {

        String requestUrl;

        // A null endpoint uses "api/media/" + "channels", that is "api/media/channels".
        if (endpoint == null) {
            requestUrl = this.mediaBasePath + this.channelsEndpoint;
        } else {
            requestUrl = normalizeEndpoint(endpoint);
        }

        MediaChannelCallback responseCallback = new MediaChannelCallback(this, requestTag);

        api.getMediaChannels(requestUrl, responseCallback);

    }

    private String normalizeEndpoint(String endpoint) {

        String serviceEndpoint = endpoint.replaceAll("(.*//)(.*?/)(.*/)", "$3");

        int pathStartAt = serviceEndpoint.indexOf('/');

        return serviceEndpoint.substring(pathStartAt + 1, serviceEndpoint.length());

    }

}
