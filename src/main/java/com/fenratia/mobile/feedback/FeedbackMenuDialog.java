package com.fenratia.mobile.feedback;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.appdynamics.eumagent.runtime.r;

/**
 * The drawer's feedback menu: rate in the store or give feedback in the form, logged as menu
 * events. Unlike the rating prompt it leaves the prompt policy alone and can be closed.
 */
public class FeedbackMenuDialog extends AppRaterDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.apprater_popup_layout);

        r.a(dialog.findViewById(R.id.apprater_rate_app), new MenuRateYesListener(this));
        r.a(dialog.findViewById(R.id.apprater_provide_feedback), new MenuNoFeedbackListener(this));
        r.a(dialog.findViewById(R.id.apprater_close), new DismissListener(this));

        return dialog;
    }

    /** Close: only dismisses the menu. */
    static final class DismissListener implements android.view.View.OnClickListener {
        final FeedbackMenuDialog menuDialog;

        DismissListener(FeedbackMenuDialog menuDialog) {
            this.menuDialog = menuDialog;
        }

        @Override
        public void onClick(android.view.View v) {
            menuDialog.dismiss();
        }
    }
}
