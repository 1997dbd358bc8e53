/*
 * Analytics event names logged by the rating, remind-me and feedback-menu listeners. Each is
 * passed to logTiming with a zero duration.
 */
package com.fenratia.mobile.feedback;

public class FeedbackEvents {
    public static final String EVENT_YES_RATE = "Yes Rate";
    public static final String EVENT_NO_FEEDBACK = "No Feedback";
    public static final String EVENT_REMIND_YES = "Remind Yes";
    public static final String EVENT_REMIND_NO = "Remind No";
    public static final String EVENT_MENU_YES_RATE = "Feedback Menu Yes Rate";
    public static final String EVENT_MENU_NO_FEEDBACK = "Feedback Menu No Feedback";
}
