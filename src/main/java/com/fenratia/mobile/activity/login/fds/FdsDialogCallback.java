/*
 * Routes the buttons of the return-to-login prompt back to its fragment: confirming dismisses the
 * prompt and opens the navigator's url target, while cancelling only dismisses it.
 */
package com.fenratia.mobile.activity.login.fds;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

class FdsDialogCallback implements ActivityView.DialogListener {
    final FdsPromptFragment owner;

    FdsDialogCallback(FdsPromptFragment fdsPromptFragment) {
        owner = fdsPromptFragment;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        owner.onConfirmBack();

    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        owner.onPromptDismissed();

    }

}
