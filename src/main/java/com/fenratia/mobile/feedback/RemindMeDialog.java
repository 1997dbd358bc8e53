/*
 * Builds the non-cancelable follow-up popup that the rating popup's close button opens. Each of
 * its two buttons gets a listener holding this dialog. The don't-remind listener disables
 * reminders in the injected policy. The remind listener only logs and dismisses, leaving the
 * policy's monthly schedule unchanged.
 */
package com.fenratia.mobile.feedback;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.dialog.BaseDialogFragment;
import com.fenratia.mobile.event.bus.AnalyticsTracker;

public class RemindMeDialog extends BaseDialogFragment {
    @Inject
    AnalyticsTracker analytics;

    @Inject
    RatePromptPolicy policy;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        setCancelable(false);
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.remind_me_popup);

        r.a(dialog.findViewById(R.id.btn_dont_remind), new RemindNoListener(this));
        r.a(dialog.findViewById(R.id.btn_remind), new RemindYesListener(this));

        return dialog;
    }

}
