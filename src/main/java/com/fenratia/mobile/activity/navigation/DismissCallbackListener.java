/*
 * Adapts a NavigationHelper.DismissCallback to the platform dismiss listener, so that callers of
 * showConfirmDialog learn when the confirm dialog is dismissed.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.DialogInterface;

final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    final NavigationHelper.DismissCallback callback;

    DismissCallbackListener(NavigationHelper.DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.callback.onDismissed();
    }
}
