/*
 * Intercepts the Back key on a view and sends it to the fragment's handleBack method.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final RdcDepositFragment fragment;

    BackKeyListener(RdcDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.handleBack();
            // Returning true marks the key as consumed; any other key code returns false, so the
            // view's normal handling goes on.
            result = true;
        }
        return result;
    }
}
