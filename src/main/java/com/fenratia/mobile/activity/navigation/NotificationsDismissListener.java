/*
 * Dismiss listener that sends the notifications screen back, as if Back were pressed, each time
 * its dialog is dismissed.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.DialogInterface;

class NotificationsDismissListener implements DialogInterface.OnDismissListener
{
    final NotificationsActivity activity;

    NotificationsDismissListener(NotificationsActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        activity.onBackPressed();
    }
}
