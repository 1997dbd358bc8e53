/*
 * Close-button handler for the rating popup. It shows the remind-me popup through the rating
 * dialog's fragment manager before dismissing the rating popup.
 */
package com.fenratia.mobile.feedback;

import android.view.View;

class RemindMeOpenListener implements View.OnClickListener {
    final AppRaterDialog dialog;

    RemindMeOpenListener(AppRaterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new RemindMeDialog().show(dialog.getFragmentManager(), null);
        dialog.dismiss();
    }
}
