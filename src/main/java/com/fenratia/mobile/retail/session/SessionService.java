/*
 * Sends login, security challenge, one-time password, terms, logout and bill pay status requests
 * to the session API. Each public method builds its request object, then calls the Retrofit proxy
 * created in the constructor. It passes a ResponseCallback that carries the caller's tag. Logout
 * also resets the shared SessionFlags and uses LogoutCallback, which clears cookies when the reply
 * is handled. validateFds maps a numeric challenge type onto the single request field that carries
 * the user's answer.
 */
package com.fenratia.mobile.retail.session;

import com.fenratia.mobile.domainmodel.login.session.BaseSerializableReply;
import com.fenratia.mobile.domainmodel.login.session.EnrollmentStatusReply;
import com.fenratia.mobile.domainmodel.login.session.LogInErrorReply;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.domainmodel.login.session.LogOutRequest;
import com.fenratia.mobile.domainmodel.login.session.OtpRequest;
import com.fenratia.mobile.domainmodel.login.session.RememberDeviceSettings;
import com.fenratia.mobile.domainmodel.login.session.SecurityInterventionRequest;
import com.fenratia.mobile.domainmodel.login.session.SecurityLevel;
import com.fenratia.mobile.domainmodel.login.session.SsoLogInRequest;
import com.fenratia.mobile.domainmodel.login.session.TermsRequest;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public class SessionService {
    /**
     * These are the challenge type codes accepted by validateFds. buildFdsRequest maps 1 to
     * position, 2 to phone number, 3 to secure PIN and 4 to authentify PIN. Any other value
     * throws.
     */
    public final static int VERIFICATION_TYPE_1 = 1;
    public final static int VERIFICATION_TYPE_2 = 2;
    public final static int VERIFICATION_TYPE_3 = 3;
    public final static int VERIFICATION_TYPE_4 = 4;

    /**
     * This is the text sent as the remember-device setting in the login request.
     */
    private static final String ENABLED_TEXT    = "Enabled";
    private static final String DISABLED_TEXT   = "Disabled";
    
    interface SessionApi {
        @POST("/api/session/LogIn")
        public void login(@Body SsoLogInRequest req, ResponseCallback<LogInReply> callback);

        @POST("/api/session/ValidateIntervention")
        public void validateFDS(@Body SecurityInterventionRequest req, ResponseCallback<LogInReply> callback);

        @POST("/api/session/ValidateOtp")
        public void validateOTP(@Body OtpRequest req, ResponseCallback<LogInReply> callback);

        @POST("/api/session/RecordTermsAndCond")
        public void getTerms(@Body TermsRequest req, ResponseCallback<BaseSerializableReply> callback);

        @POST("/api/session/LogOut")
        public void logout(@Body LogOutRequest placeholder, ResponseCallback<LogInErrorReply> brc);
        
        @GET("/api/billpay/bankbillpay")
        public void getBankBillpayStatus(ResponseCallback<EnrollmentStatusReply> bpcb);
        
    }

    private SessionApi api;

    public SessionService() {
        api = ApiClient.createService(SessionApi.class, new SessionGsonConfigurer(this));
    }
    
    public void login(String tag, String pushePayload, String user, String id, boolean rememberUserId, 
            String deviceName, SecurityLevel securityLevel, String storedId) {
        // A rememberUserId of true sends "Enabled" and false sends "Disabled", together with the
        // device name. The remaining arguments go into SsoLogInRequest in the order its
        // constructor takes them.
        String storeDeviceFlag = rememberUserId?ENABLED_TEXT : DISABLED_TEXT;

        RememberDeviceSettings rd = new RememberDeviceSettings(storeDeviceFlag, deviceName);
        SsoLogInRequest request = new SsoLogInRequest (user, id, rd, pushePayload, securityLevel, storedId);
        api.login(request, new ResponseCallback<LogInReply>(tag));
    }
    
    public void logout(String tag) {
        // The flags are reset before the call is sent, so code reading SessionFlags sees them
        // cleared even before any reply arrives. Cookies are cleared only later, in the callback.
        LogoutCallback callback = new LogoutCallback(this, tag);
        SessionFlags.getInstance().setFdsRequired(false);
        SessionFlags.getInstance().setTermsAccepted(false);        
        api.logout(new LogOutRequest(), callback);
    }
    
    /**
     * The API method is named getTerms, but it posts both acceptance flags to RecordTermsAndCond.
     */
    public void recordTerms(String tag, boolean termsAccepted, boolean profileTermsAccepted) {
        TermsRequest request = new TermsRequest(termsAccepted, profileTermsAccepted);
        api.getTerms(request, new ResponseCallback<BaseSerializableReply>(tag));
    }

    public void validateOtp(String tag, String otpToken, String otpValue, String otpThumbprint) {
        // The third OtpRequest argument is always null from this method.
        OtpRequest request = new OtpRequest(otpToken, otpValue, null, otpThumbprint);
        api.validateOTP(request, new ResponseCallback<LogInReply>(tag));
    }

    public void getBankBillpayStatus(String tag) {
        // This is a GET with no body, so only the tag is needed.
        api.getBankBillpayStatus(new ResponseCallback<EnrollmentStatusReply>(tag));
    }
    
    public void validateFds(String tag, int challengeType, String value, String caseId, String authToken,
            String tokenThumbprint) {
        SecurityInterventionRequest request = buildFdsRequest(challengeType, value, caseId, authToken,
                tokenThumbprint);
    
        api.validateFDS(request, new ResponseCallback<LogInReply>(tag));    
    }
    
    /**
     * Starts from a request that sets only the case id, auth token and thumbprint, with the four
     * answer fields null, and then fills exactly one of them. For example, challengeType 2 with
     * value v sets only the phone number to v.
     */
    private SecurityInterventionRequest buildFdsRequest(
            int challengeType, String value, String caseId, String authToken, String tokenThumbprint) {
        
        SecurityInterventionRequest request =   new SecurityInterventionRequest(caseId, null, null, null, 
                authToken, null, tokenThumbprint);
    
        switch (challengeType) {
        case VERIFICATION_TYPE_1:
            request.setPosition(value);
            break;  
        case VERIFICATION_TYPE_2:
            request.setPhoneNumber(value);
            break;  
        case VERIFICATION_TYPE_3:
            request.setSecurePin(value);
            break;  
        case VERIFICATION_TYPE_4:
            request.setAuthentifyPin(value);
            break;  
        default:
            // An unknown type throws inside validateFds before the API is called, so no request is
            // sent for it.
            throw new IllegalArgumentException("Invalid verification type of "+challengeType);
        }
    
        return request;
    }    
}
