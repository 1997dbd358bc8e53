/*
 * Base activity for deposit screens that guards action bar items while check images are held. If
 * the injected deposit state has a front or back image, the selected item is kept in
 * pendingMenuItem and a clear dialog is shown, with a ReloadDialogListener bound to this activity,
 * instead of acting on the item. clearDeposit wipes the images and runs the item it is given
 * through the superclass handler.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.support.v4.app.DialogFragment;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;

public class RdcDepositBaseActivity extends BaseActivity {
    //
    // Constants
    //

    public static final int CLEAR_DIALOG_ID = 100;

    //
    // Instance state

    @Inject
    protected CheckImageData depositState;
    /**
     * Set only when images are present and the item's action is waiting on the clear dialog.
     */
    MenuItem pendingMenuItem;

    //
    // ActionBar
    //

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if ((depositState.getFrontImage() != null) || (depositState.getBackImage() != null)) {
            // Ask before discarding the captured images
            pendingMenuItem = item;
            onStatusChanged(CLEAR_DIALOG_ID, null);
            result = true;
        }
        else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onStatusChanged(int type, String message) {
        // Stays null for types handed to the superclass, so the show call below runs only for the
        // clear dialog.
        DialogFragment dialog = null;
        switch (type) {
            case CLEAR_DIALOG_ID:
                dialog = showOptionsDialog(
                    R.string.rdc_deposit_dialog_clear_title,
                    R.string.rdc_deposit_dialog_clear_text,
                    R.string.rdc_deposit_dialog_btn_cancel_text,
                    R.string.rdc_deposit_dialog_btn_doNotCancel_text,
                    new ReloadDialogListener(this));
                break;

            default:
                super.onStatusChanged(type, message);
                break;
        }

        if (dialog != null) {
            // The message becomes the fragment tag, and for the clear dialog it is null.
            dialog.show(getSupportFragmentManager(), message);
        }

    }

    void clearDeposit(MenuItem item) {
        depositState.clearAll();
        // Calls super directly, so the image check in this class's override is skipped.
        super.onOptionsItemSelected(item);
    }

    @Override
    public CharSequence getScreenTitle() {
        return null;
    }
}
