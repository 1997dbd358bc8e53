/*
 * Logout hook that builds a server logout request only while SessionFlags.getFdsRequired() is
 * true, a flag LoginHandler.execute sets on login; otherwise it does nothing.
 */
package com.fenratia.mobile.activity.login;

import com.google.inject.Inject;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.event.bus.LogoutListener;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.state.SessionFlags;

public class SessionChecker implements LogoutListener {

    @Inject
    ResultsViewModel sessionTimer;

    @Override
    public void performLogout() {
        if (SessionFlags.getInstance().getFdsRequired()) {
            new SessionCall(this, ServiceRequest.newRequestId());
        }
    }
}
