/*
 * Logs the user out, either after a confirmation dialog or at once. With confirm true, logOut only
 * asks the activity to show DIALOGID_BASE_LOGOUT, and that dialog's confirm button in
 * CommonBaseActivityHelper calls performLogout; with false, performLogout runs immediately.
 */
package com.fenratia.mobile.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.inject.Injector;
import com.fenratia.mobile.activity.login.LoginActivity;
import com.fenratia.mobile.common.ITimeoutDetector;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.session.ISessionManagementService;

import com.fenratia.mobile.di.InjectorProvider;

public class SessionHelper {
    /**
     * Defaults to asking for confirmation.
     */
    public static void logOut(IBaseActivity context) {
        logOut(context, true);
    }

    public static void logOut(IBaseActivity context, boolean confirm) {
        if (confirm) {
        	context.showDialog(IBaseActivity.DIALOGID_BASE_LOGOUT);
        	
        } else {
            performLogout(context);
        }
    }

    /**
     * Package-private and requires the context to also be an InjectorProvider and an Activity; it
     * clears the customer context and timeout before the session service call, then
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing login activity in the
     * task.
     */
    static void performLogout(IBaseActivity context) {
        Injector injector = ((InjectorProvider) context).getInjector();
        ICustomerContext customerContext = injector.getInstance(ICustomerContext.class);
        customerContext.clear();
        ITimeoutDetector timeoutDetector = injector.getInstance(ITimeoutDetector.class);
        timeoutDetector.resetTimeoutValue();
        ISessionManagementService sessionManagementService = injector.getInstance(ISessionManagementService.class);
        sessionManagementService.performLogOut();

        Intent loginIntent = new Intent((Activity) context, LoginActivity.class);

        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(loginIntent);
    }
}
