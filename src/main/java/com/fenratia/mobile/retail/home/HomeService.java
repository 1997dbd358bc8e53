/*
 * Sends home and configuration requests through a Retrofit interface that ApiClient builds once
 * with a HomeGsonSetup. Each call gets a ResponseCallback that carries the caller's request tag.
 * fetchHome always asks for the fixed "home" path. fetchConfiguration first cuts a full URL down
 * to a relative path with extractPath.
 */
package com.fenratia.mobile.retail.home;

import com.fenratia.mobile.domainmodel.configuration.app.AppConfiguration;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.home.model.HomeResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public class HomeService {

    private final String homePath = "home";

    interface HomeApi {

        @GET("/api/session/retail/app/{url}")
        public void getHome(@Path("url") String url, Callback<HomeResponse> response);

        @GET("/{url}")
        public void getConfiguation(@Path(value = "url", encode = false) String url, Callback<AppConfiguration> response);
    }

    private HomeApi api;

    /**
     * Default constructor.
     */
    public HomeService() {
        api = ApiClient.createService(HomeApi.class, new HomeGsonSetup(this));
    }

    /**
     * Get home.
     */
    public void fetchHome(String requestTag) {
        api.getHome(this.homePath, new ResponseCallback<HomeResponse>(requestTag));
    }

    public void fetchConfiguration(String requestTag, String endpoint) {
        String requestEndpoint = this.extractPath(endpoint);
        api.getConfiguation(requestEndpoint, new ResponseCallback<AppConfiguration>(requestTag));
    }

    private String extractPath(String endpoint) {

        String path = endpoint.replaceAll("(.*//)(.*?/)(.*/)", "$3");

        int pathStartAt = path.indexOf('/');

        return path.substring(pathStartAt + 1, path.length());

    }

}
