package com.fenratia.mobile.feedback;

import android.content.Context;

/**
 * Order of use: register IDs with addTriggers, fire them with onTrigger, then call
 * showRatingPromptIfNeeded. In FeedbackManager, every Context passed here must be an Activity.
 */
public interface FeedbackController {
    /** Prompt the user with app rating dialog
     * according to defined policies.
     *
     * @param context to display the modal window
     */
    void showRatingPromptIfNeeded(Context context);

    /** The controller will only take action when
     * a trigger is activated. Those triggers should be set
     * using {@link FeedbackController#addTriggers(String...)}
     *
     * @param triggerId The id or trigger signature to active rating dialog display
     */
    void onTrigger(String triggerId);

    /** Adds a trigger for action
     *
     * @param triggerIds An array of IDs
     */
    void addTriggers(String... triggerIds);

    /**
     * Suppresses the rating prompt
     * @param shouldSuppress supply true to prevent showing dialogs
     */
    void setSuppressed(boolean shouldSuppress);

    /** Shows a "send feedback pop-up"
     *
     * @param context to display the modal window
     */
    void showFeedbackMenu(Context context);

    /** Callers' names for the calls above: a flow suppresses the prompt while it runs, and its
     * completed event fires its trigger and lifts the suppression. */
    default void setEnabled(boolean enabled) { setSuppressed(!enabled); }

    default void setActive(boolean active) { setSuppressed(!active); }

    default void setEventCompleted(boolean completed) { setSuppressed(!completed); }

    default void setTracked(boolean tracked) { setSuppressed(!tracked); }

    default void setFeature(String feature) { onTrigger(feature); }

    default void trackEvent(String event) { onTrigger(event); }

    default void showFeedbackPrompt(Context context) { showFeedbackMenu(context); }
}
