package com.fenratia.mobile.feedback;

import android.app.Activity;
import android.content.Context;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the rating dialog only after a registered trigger fires, and only while not suppressed and
 * the policy allows it.
 */
public class FeedbackManager implements FeedbackController {
    private RatePromptPolicy policy;
    private AppRaterDialog ratingDialog;
    private List<String> triggers;
    private boolean suppressed;
    private boolean pendingPrompt;

    @Inject
    public FeedbackManager(RatePromptPolicy _policy) {
        policy = _policy;
        triggers = new ArrayList<>();
    }

    /**
     * Prompts user to rate app if a trigger is pending and the policy allows it.
     * See {@link RatePromptPolicy}
     */
    @Override
    public void showRatingPromptIfNeeded(Context context) {
        if (!suppressed && pendingPrompt && policy.shouldPrompt()) {
            // A single dialog fragment is reused. A previous instance that is attached but not
            // visible is dismissed and replaced by a new instance before showing.
            if (ratingDialog == null) {
                ratingDialog = new AppRaterDialog();
            } else if(!ratingDialog.isVisible() && ratingDialog.getFragmentManager() != null) {
                ratingDialog.dismissAllowingStateLoss();
                ratingDialog = new AppRaterDialog();
            }

            // The context must be an Activity, or the cast throws.
            ratingDialog.show(((Activity) context).getFragmentManager(), null);
            // Clears the pending flag, so one trigger yields at most one dialog.
            pendingPrompt = false;
        }
    }

    @Override
    public void addTriggers(String... newTriggers) {
        triggers.addAll(Arrays.asList(newTriggers));
    }

    @Override
    public void showFeedbackMenu(Context context) {
        new FeedbackMenuDialog().show(((Activity) context).getFragmentManager(), null);
    }

    @Override
    public void onTrigger(String trigger) {
        // An unregistered trigger is ignored. A registered one also lifts suppression.
        if (triggers.contains(trigger)) {
            pendingPrompt = true;
            suppressed = false;
        }
    }

    @Override
    public void setSuppressed(boolean suppress) {
        suppressed = suppress;
    }
}
