/*
 * Response callback for SSO token requests; it passes the request tag to ResponseCallback and
 * hands the SsoResponse on unchanged as its event object.
 */
package com.fenratia.mobile.f.sso;

import com.fenratia.mobile.format.sso.response.SsoResponse;
import com.fenratia.mobile.event.bus.ResponseCallback;

class SsoCallback extends ResponseCallback<SsoResponse> {
    final SsoClient client;

    SsoCallback(SsoClient client, String requestTag) {
        super(requestTag);
        this.client = client;
    }

    @Override
    protected Object toEvent(SsoResponse response) {
        return response;
    }
}
