/*
 * Retrofit client for the SSO endpoint. The constructor builds the service through ApiClient with
 * an SsoGsonConfigurer, and fetchSsoToken sends an asynchronous GET to /api/sso with the ssoId
 * query parameter.
 */
package com.fenratia.mobile.f.sso;

import com.fenratia.mobile.format.sso.response.SsoResponse;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;

import retrofit.http.GET;
import retrofit.http.Query;

public class SsoClient {

    interface SsoService {
        @GET("/api/sso")
        void getSsoToken(@Query("ssoId") String ssoId, ResponseCallback<SsoResponse> responseCallback);
    }
    
    private SsoService service;

    public SsoClient() {
        service = ApiClient.createService(SsoService.class, new SsoGsonConfigurer(this));
    }

    public void fetchSsoToken(String requestTag, String ssoId) {
        // Each call gets a new callback, which carries the caller's request tag along with the
        // result.
        SsoCallback ssoCallback = new SsoCallback(this, requestTag);
        service.getSsoToken(ssoId, ssoCallback);
    }
}
