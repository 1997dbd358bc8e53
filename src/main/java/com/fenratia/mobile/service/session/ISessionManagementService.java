/*
 * Declares the session operations (log-in, one-time PIN and intervention checks, terms recording
 * and log-out) plus a local logged-in flag; implementations also inherit clearCache from
 * ICachable.
 */
package com.fenratia.mobile.service.session;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.session.sessionmanagementservice.LogInReply;
import schwab.mobile.session.sessionmanagementservice.RecordTermsAndCondReply;

public interface ISessionManagementService extends ICachable {
    
    String SERVICE_NAME = "Session/SessionManagement/Service.svc/";
    
    /**
     * These are the verification type codes accepted by performValidateIntervention; in
     * SessionManagementService each code picks the request field that receives the data, and any
     * other value throws IllegalArgumentException.
     */
    int POSITION_VERIFICATION = 1;
    int PHONE_NUMBER_VERIFICATION = 2;
    int SECURE_PIN_VERIFICATION = 3;
    int ACCESS_CODE_VERIFICATION = 4;
    
    public LogInReply performLogIn(String macAddress, String loginId, String password, String tokenId, boolean rememberLoginId, IMomTransport.RequestOwner requestOwner);
    public void performLogOut();
    
    public LogInReply performValidateOtp(String pin, IMomTransport.RequestOwner requestOwner);
    /**
     * The overload without tokenId passes null for it in SessionManagementService.
     */
    public LogInReply performValidateOtp(String pin, String tokenId, IMomTransport.RequestOwner requestOwner);

    public RecordTermsAndCondReply performRecordTermsAndConditions(boolean acceptedBrokerage, boolean acceptedBank, IMomTransport.RequestOwner requestOwner);
    
    public LogInReply performValidateIntervention(int type, String data, IMomTransport.RequestOwner requestOwner);
    public LogInReply performValidateIntervention(int type, String data, String caseId, String authentifyTranId, IMomTransport.RequestOwner requestOwner);

    public boolean isLoggedIn();
    
    public void setLoggedIn();
}
