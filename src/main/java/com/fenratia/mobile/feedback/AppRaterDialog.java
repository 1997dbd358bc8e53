/*
 * Builds the rate-the-app popup and opens this app's store listing when asked. Creating the dialog
 * records a prompt with the injected policy, so the policy blocks another prompt in the same month
 * and year. Each of the three buttons gets a listener holding this dialog. Those listeners read
 * the analytics and appConfig fields and call openStore and dismiss.
 */
package com.fenratia.mobile.feedback;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.dialog.BaseDialogFragment;
import com.fenratia.mobile.event.bus.AnalyticsTracker;

public class AppRaterDialog extends BaseDialogFragment {

    @Inject
    AnalyticsTracker analytics;

    @Inject
    AppModelProvider appConfig;

    @Inject
    private RatePromptPolicy policy;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This is recorded before any view is built, so the prompt counts as shown as soon as the
        // dialog is created.
        policy.markPrompted();
        // Back presses and outside taps do not close the popup, so the user must pick one of the
        // three buttons.
        setCancelable(false);

        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.apprater_popup_layout);

        r.a(dialog.findViewById(R.id.apprater_rate_app), new RateYesListener(this));
        r.a(dialog.findViewById(R.id.apprater_provide_feedback), new NoFeedbackListener(this));
        r.a(dialog.findViewById(R.id.apprater_close), new RemindMeOpenListener(this));

        return dialog;
    }

    final void openStore()
    {
        // The store app's market URI is tried first. The web listing is used only when no activity
        // handles that URI.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getApplicationContext().getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
