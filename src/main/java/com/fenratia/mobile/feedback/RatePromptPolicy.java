package com.fenratia.mobile.feedback;

/**
 * Decides when the rating prompt may appear. Buckets carry only month and day, with no year, and
 * state persists between calls.
 */
public interface RatePromptPolicy {
    /**
     * Records that a rate prompt was displayed
     */
    void markPrompted();

    /** Sets during which time to prompt the user to rate the app in MM/dd format
     * @param buckets rating periods based on month and date only
     */
    void setBuckets(String[] buckets);

    /**
     * prevents further prompting of user
     */
    void disableReminders();

    /** Tells whether prompting should occur or not
     * using the defined policy.
     *
     * @return true only if current time overlaps
     * with a defined rating bucket
     */
    boolean shouldPrompt();
}
