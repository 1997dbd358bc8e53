/*
 * Forwards every ISessionManagementService call, including clearCache and the logged-in flag
 * accessors, unchanged to the wrapped service and returns its result. Subclasses override just the
 * calls they need to change, and any call they leave alone keeps the wrapped service's behavior.
 * Because the flag is read and written through the wrapped service, every layer of a wrapper chain
 * sees the same login state.
 */
package com.fenratia.mobile.service.session;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.session.sessionmanagementservice.LogInReply;
import schwab.mobile.session.sessionmanagementservice.RecordTermsAndCondReply;

public abstract class SessionManagementServiceDecorator
    implements ISessionManagementService {

    /**
     * The wrapped service is set once and must be non-null, since every method dereferences it
     * without checking.
     */
    protected final ISessionManagementService decoratedService;

    public SessionManagementServiceDecorator(ISessionManagementService decoratedService) {
        this.decoratedService = decoratedService;
    }

    @Override
    public LogInReply performLogIn(String macAddress, String loginId, String password, String tokenId,
                                                boolean rememberLoginId,
                                                IMomTransport.RequestOwner requestOwner) {
        return decoratedService.performLogIn(macAddress, loginId, password, tokenId, rememberLoginId, requestOwner);
    }

    /**
     * Log-out is forwarded so the flag is cleared where it is stored.
     */
    @Override
    public void performLogOut() {
        decoratedService.performLogOut();
    }    
    
    @Override
    public LogInReply performValidateOtp(String pin, IMomTransport.RequestOwner requestOwner) {
        return decoratedService.performValidateOtp(pin, requestOwner);
    }
    
    @Override
    public LogInReply performValidateOtp(String pin, String tokenId, IMomTransport.RequestOwner requestOwner){
        return decoratedService.performValidateOtp(pin, tokenId, requestOwner);
    }
    
    @Override
    public RecordTermsAndCondReply performRecordTermsAndConditions(boolean acceptedBrokerage, boolean acceptedBank, IMomTransport.RequestOwner requestOwner) {
        return decoratedService.performRecordTermsAndConditions(acceptedBrokerage, acceptedBank, requestOwner);
    }
    
    @Override
    public LogInReply performValidateIntervention(int type, String data, IMomTransport.RequestOwner requestOwner) {
        return decoratedService.performValidateIntervention(type, data, requestOwner);
    }
    
    @Override
    public LogInReply performValidateIntervention(int type, String data, String caseId, String authentifyTranId, IMomTransport.RequestOwner requestOwner) {
        return decoratedService.performValidateIntervention(type, data, caseId, authentifyTranId, requestOwner);
    }
    
    /**
     * A subclass with its own cache that overrides this must still call the wrapped clearCache, or
     * the inner layers keep theirs.
     */
    @Override
    public void clearCache() {
        decoratedService.clearCache();
    }
    
    @Override
    public boolean isLoggedIn() {
        return decoratedService.isLoggedIn();
    }
    
    @Override
    public void setLoggedIn() {
    	decoratedService.setLoggedIn();
    }
}
