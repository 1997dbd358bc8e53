/*
 * Builds session request objects from plain arguments, wraps each in an operation with the
 * caller's request owner, and returns whatever the transport sends back. The only state kept
 * locally is the logged-in flag, which changes only through setLoggedIn and performLogOut;
 * performLogIn does not set it, so callers must call setLoggedIn themselves. Both intervention
 * overloads share doPerformValidateIntervention, which maps the verification type onto one request
 * field.
 */
package com.fenratia.mobile.service.session;

import com.fenratia.mobile.service.session.operation.LogInOperation;
import com.fenratia.mobile.service.session.operation.RecordTermsAndCondOperation;
import com.fenratia.mobile.service.session.operation.ValidateInterventionOperation;
import com.fenratia.mobile.service.session.operation.ValidateOtpOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.session.sessionmanagementservice.LogInReply;
import schwab.mobile.session.sessionmanagementservice.LogInRequest;
import schwab.mobile.session.sessionmanagementservice.RecordTermsAndCondReply;
import schwab.mobile.session.sessionmanagementservice.RecordTermsAndCondRequest;
import schwab.mobile.session.sessionmanagementservice.RememberUsernameRequest;
import schwab.mobile.session.sessionmanagementservice.ValidateInterventionRequest;
import schwab.mobile.session.sessionmanagementservice.ValidateOtpRequest;

public class SessionManagementService
    implements ISessionManagementService {

	private static final String TAG = SessionManagementService.class.getName();

    /**
     * Every remote call goes through this transport, which is fixed at construction.
     */
    private final IMomTransport transport;
    /**
     * Starts false and is never changed by a request, failed or not, or by clearCache.
     */
    private boolean isLoggedIn = false;
    
    /**
     * These are the text values sent for the remember-login-id choice.
     */
    private static final String STATUS_ENABLED = "Enabled";
    private static final String STATUS_DISABLED = "Disabled";
    
    public SessionManagementService(IMomTransport transport) {
        this.transport = transport;
    }

    /**
     * No replies are cached here, so clearing does nothing and leaves the login flag as it is.
     */
    @Override
    public void clearCache() {
    }
    
    @Override
    public LogInReply performLogIn(String macAddress, String loginId, String password, String tokenId, boolean rememberLoginId, IMomTransport.RequestOwner requestOwner) {
        String rememberLoginIdStr;

        // For example, rememberLoginId true sends "Enabled" with tokenId in a
        // RememberUsernameRequest nested inside the LogInRequest, and false sends "Disabled".
        if (rememberLoginId) {
            rememberLoginIdStr = STATUS_ENABLED;
        }
        else {
            rememberLoginIdStr = STATUS_DISABLED;
        }
        
        RememberUsernameRequest rememberUsrnameRequest = new RememberUsernameRequest(rememberLoginIdStr, tokenId);
        LogInRequest request = new LogInRequest(macAddress, loginId, password, rememberUsrnameRequest);
        LogInOperation op = new LogInOperation(request, requestOwner);

        return transport.sendRequest(op);
    }

    /**
     * Logging out only clears the local flag; no request goes to the transport.
     */
    @Override
    public void performLogOut() {
        isLoggedIn = false;
    }
    
    @Override
    public LogInReply performValidateOtp(String pin, IMomTransport.RequestOwner requestOwner) {
        // Delegates with a null tokenId, so both overloads build the same request type.
        return performValidateOtp(pin, null, requestOwner);
    }
    
    @Override
    public LogInReply performValidateOtp(String pin, String tokenId, IMomTransport.RequestOwner requestOwner) {
        ValidateOtpRequest request = new ValidateOtpRequest(pin, tokenId);
        ValidateOtpOperation op = new ValidateOtpOperation(request, requestOwner);
        
        return transport.sendRequest(op);
    }
    
    @Override
    public RecordTermsAndCondReply performRecordTermsAndConditions(boolean acceptedBrokerage, boolean acceptedBank, IMomTransport.RequestOwner requestOwner) {
        RecordTermsAndCondRequest request = new RecordTermsAndCondRequest(acceptedBrokerage, acceptedBank);
        RecordTermsAndCondOperation op = new RecordTermsAndCondOperation(request, requestOwner);
        
        return transport.sendRequest(op);
    }

    @Override
    public LogInReply performValidateIntervention(int verificationType, String verificationData, String caseId, String authentifyTranId, IMomTransport.RequestOwner requestOwner) {
        // The case and transaction ids are set before the shared helper fills in the verification
        // field.
        ValidateInterventionRequest request = new ValidateInterventionRequest();
        
        request.setCaseId(caseId);
        
        request.setAuthentifyTranId(authentifyTranId);
                
        return doPerformValidateIntervention(request, verificationType, verificationData, requestOwner);
    }

    @Override
    public LogInReply performValidateIntervention(int verificationType, String verificationData, IMomTransport.RequestOwner requestOwner) {
        // This overload never sets caseId or authentifyTranId on the request.
        ValidateInterventionRequest request = new ValidateInterventionRequest();
        
        return doPerformValidateIntervention(request, verificationType, verificationData, requestOwner);
    }
    
    /**
     * Fills exactly one field of the request from verificationData and then sends it; the switch
     * uses the interface constants, so values 1 to 4 are the only ones accepted.
     */
    private LogInReply doPerformValidateIntervention(ValidateInterventionRequest request, int verificationType, String verificationData, IMomTransport.RequestOwner requestOwner) {
        switch(verificationType) {
        case SessionManagementService.ACCESS_CODE_VERIFICATION:
            request.setAuthentifyPin(verificationData);
            break;
        case SessionManagementService.PHONE_NUMBER_VERIFICATION:
            request.setPhoneNumber(verificationData);
            break;
        case SessionManagementService.POSITION_VERIFICATION:
            request.setPosition(verificationData);
            break;
        case SessionManagementService.SECURE_PIN_VERIFICATION:
            request.setSecurePin(verificationData);
            break;
        // For example, type 0 or 5 throws here, before any operation is built or sent.
        default:
            throw new IllegalArgumentException("Invalid verification type of " + verificationType);
        }
        
        ValidateInterventionOperation op = new ValidateInterventionOperation(request, requestOwner);
        
        return transport.sendRequest(op);
    }

    @Override
    public boolean isLoggedIn() {
        return isLoggedIn;
    }
    
    @Override
    public void setLoggedIn()
    {
    	isLoggedIn = true;
    }
}
