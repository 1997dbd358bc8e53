/*
 * Carries one push request, under the given tag, through the ServiceRequest flow. execute sends
 * the payload to PushService. onResult opens the returned target URI through the manager's
 * DeepLinkHandler, or passes any error to the manager's handleError.
 */
package com.fenratia.mobile.notification;

import com.fenratia.mobile.services.push.PushService;
import com.fenratia.mobile.services.push.model.PushRequest;
import com.fenratia.mobile.services.push.model.PushResponse;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;

class PushDataCallback extends ServiceRequest<PushResponse> {
	final RetailNotificationManager manager;
	final PushRequest payload;

    PushDataCallback(RetailNotificationManager manager, String tag, PushRequest payload) {
        super(tag);
        this.manager = manager;
        this.payload = payload;
    }

    @Override
    public void onResult(PushResponse result, Error error) {
        if (error == null) {
            // Through the AppModule2 binding this reaches DeepLinkParser.navigate, which splits
            // the URI on the path separator.
            manager.accountCache.navigate(result.getTargetUri());
        } else {
            manager.handleError(error);
        }
    }

    @Override
    public void execute() {
        // The payload is null when rttnEnabled is off; see buildPayload.
        new PushService().processPushNotification(getTag(), payload);
    }
}
