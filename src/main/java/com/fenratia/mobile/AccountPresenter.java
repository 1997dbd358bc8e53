/*
 * Starts a single-sign-on request for an account and routes its outcome. requestSso shows a
 * loading indicator and creates an AccountRequest, whose onResult calls back into handleResult or
 * handleError here. handleResult launches the SSO target app when its minimum version is
 * installed. Otherwise it opens the response URL when a web fallback exists, or reports the
 * target's unavailable error. Login and cancellation go both to the superclass and to the injected
 * BaseDialog service.
 */
package com.fenratia.mobile;

import android.content.Context;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.BaseDialog;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.event.bus.SsoLauncher;
import com.fenratia.mobile.format.sso.response.SsoResponse;

public class AccountPresenter extends SsoLauncher {

    @Inject
    BaseDialog service;


    @Inject
    public AccountPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestSso(String accountId) {
        // The loading indicator is hidden again by AccountRequest.onResult.
        showLoading();

        // The request is not kept here; it holds this presenter and reports back through
        // handleResult or handleError.
        new AccountRequest(this, ServiceRequest.newRequestId(), accountId);
    }

    void handleError(Error error) {
        // Errors go to the target app only when its package is installed at all, whatever its
        // version; otherwise the activity is asked to retry.
        if (sessionManager.isInstalled(ssoTarget.getPackageName())) {
            sendErrorToApp(error);
        } else {
            activity.shouldRetry(error);
        }
    }

    void handleResult(SsoResponse ssoResponse) {
        if (sessionManager.isVersionInstalled(ssoTarget.getPackageName(), ssoTarget.getMinVersion())) {
            startSsoAsync(ssoResponse.getUrl(), ssoResponse.getPayload());
        } else if (ssoTarget.hasWebFallback()) {
            openUrl(ssoResponse.getUrl());
        } else {
            handleError(ssoTarget.getUnavailableError());
        }
    }

    @Override
    public void login(ActivityView view, String className, String account, String from, BaseDialog.ResultListener listener) {
        super.login(view, className, account, from, listener);

        service.startWithListener(view, account, from, listener);
    }

    @Override
    public void cancelRequests() {
        service.cancelTask();

        super.cancelRequests();
    }
}
