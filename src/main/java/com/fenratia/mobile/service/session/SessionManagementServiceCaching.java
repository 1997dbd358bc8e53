/*
 * Adds nothing of its own: each call reaches the wrapped service through
 * SessionManagementServiceDecorator's forwarding methods.
 */
package com.fenratia.mobile.service.session;

public class SessionManagementServiceCaching extends SessionManagementServiceDecorator
        implements ISessionManagementService {

    public SessionManagementServiceCaching(ISessionManagementService decoratedService) {
        super(decoratedService);
    }

}
