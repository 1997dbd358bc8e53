/*
 * Serves as the base for remote deposit screens and intercepts options menu selections while the
 * injected image bucket holds a front or back bitmap. In that case the chosen item is stored in a
 * field and a confirm dialog is shown. Only on confirmation is the item handed to the superclass
 * handler, and denying leaves the screen unchanged. With neither bitmap present, selections go
 * straight to the superclass.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.remotedeposit.widget.RdcImageBucket;

public class RdcActivity extends BaseActivity {

    /**
     * Inject the rdc image bucket to verifiy images exist on leaving screen.
     */
    @Inject
    protected RdcImageBucket imageBucket;

    /**
     * Save menu item on action to pass to on Confirm.
     */
    private MenuItem selectedMenuItem;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /**
         * Display prompt if images exist.
         */
        if((imageBucket.getFrontBitmap() != null || imageBucket.getBackBitmap() != null)) {
            // The item is kept in a field for the dialog callback because showDialog only takes an
            // id, and returning true consumes the selection until the user answers.
            selectedMenuItem = item;
            showDialog(DIALOG_MENUITEM_SELECTED);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case DIALOG_MENUITEM_SELECTED:
                // The listener reads selectedMenuItem when confirmed instead of capturing a local
                // item, so a dialog built once for this id still acts on the most recent
                // selection.
                AlertDialog menuDialog = createConfirmDialog(R.string.rdc_deposit_dialog_clear_title,
                                           R.string.rdc_deposit_dialog_clear_text,
                                           R.string.rdc_deposit_dialog_btn_cancel_text,
                                           R.string.rdc_deposit_dialog_btn_doNotCancel_text,
                                             new IBaseActivity.OnConfirmListener() {
                                                 @Override
                                                 public void onConfirm(DialogInterface dialog) {
                                                     menuItemSelected(selectedMenuItem);
                                                 }

                                                 @Override
                                                 public void onDeny(DialogInterface dialog) {
                                                    //Do nothing.
                                                 }
                                             });
                return menuDialog;
        }
        return super.onCreateDialog(id);
    }

    private void menuItemSelected(MenuItem item) {
        // Calls the superclass handler directly, skipping this class's image check so confirming
        // does not prompt again.
        super.onOptionsItemSelected(item);
    }

    /**
     * Dialog id used with showDialog; subclasses adding their own dialogs need ids other than 100.
     */
    public static final int DIALOG_MENUITEM_SELECTED = 100;

}
