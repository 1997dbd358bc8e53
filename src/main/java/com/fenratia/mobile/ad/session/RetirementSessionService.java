/*
 * Client for the retirement session endpoints: login, logout and recording terms. The constructor
 * builds the Retrofit interface with custom Gson adapters. Each call sends a request body
 * asynchronously and hands the result to a callback that builds the event for the event bus.
 */
package com.fenratia.mobile.ad.session;

import com.fenratia.mobile.ad.session.model.LoginReply;
import com.fenratia.mobile.ad.session.model.LoginRequest;
import com.fenratia.mobile.ad.session.model.LogoutReply;
import com.fenratia.mobile.ad.session.model.LogoutRequest;
import com.fenratia.mobile.ad.session.model.RememberUsernameRequest;
import com.fenratia.mobile.ad.session.model.TermsAndConditionsReply;
import com.fenratia.mobile.ad.session.model.TermsRequest;
import com.fenratia.mobile.event.bus.RequestPayload;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public class RetirementSessionService {
    /**
     * Strings sent as the remember-username state in the login request.
     */
    private static final String ENABLED = "Enabled";
    private static final String DISABLED = "Disabled";
    private RetirementApi api;

    public RetirementSessionService() {
        GsonTypeAdapterConfig converter = new GsonTypeAdapterConfig(this);
        // Builds the Retrofit service once and reuses it for every call. The converter must be
        // created first so its adapters apply to the responses.
        api = ApiClient.createService(RetirementApi.class, converter);
    }

    /**
     * A true isRememberUsername sends "Enabled" and a false one sends "Disabled", together with
     * the pin. Returns at once, and LoginCallback later builds a LoginResult.
     */
    public void login2(String username, String password, boolean isRememberUsername, String pin, String ssoToken) {
        String isRemember2 = isRememberUsername ? ENABLED : DISABLED;
        RememberUsernameRequest rememberUsername2 = new RememberUsernameRequest(isRemember2, pin);
        LoginRequest loginRequest2 = new LoginRequest(username, password, rememberUsername2, ssoToken);

        api.login(loginRequest2, new LoginCallback(this));
    }

    public void logout2(String tag) {
        LogoutCallback logoutCallback2 = new LogoutCallback(this, tag);

        // The flag is cleared before sending, so it is already reset even if the reply never
        // arrives.
        SessionFlags.getInstance().setFdsRequired(false);

        // Sends an empty LogoutRequest wrapped in a RequestPayload envelope.
        RequestPayload<LogoutRequest> payload = new RequestPayload<>(new LogoutRequest());

        api.logout(payload, logoutCallback2);
    }

    public void fetchTerms(String tag) {
        // Always sends BkrTerms as false. The tag labels the reply for the generic callback.
        TermsRequest request = new TermsRequest(false);
        api.getTerms(request, new ResponseCallback<>(tag));
    }

    /**
     * Retrofit interface with void methods that take a callback, so each request runs
     * asynchronously.
     */
    interface RetirementApi {
        @POST("/api/retirement/session/app/LogIn")
        void login(@Body LoginRequest loginRequest, Callback<LoginReply> callback);

        @POST("/api/retirement/session/app/LogOut")
        void logout(@Body RequestPayload<LogoutRequest> requestPayload, ResponseCallback<LogoutReply> callback);

        @POST("/api/retirement/session/app/RecordTermsAndConditions")
        void getTerms(@Body TermsRequest termsRequest, ResponseCallback<TermsAndConditionsReply> callback);
    }

}
