/*
 * Constant labels naming the Trade, RDC and Logout feedback sources.
 */
package com.fenratia.mobile.feedback;

public class FeedbackSources {
    public static final String SOURCE_TRADE = "Trade";
    public static final String SOURCE_RDC = "RDC";
    public static final String SOURCE_LOGOUT = "Logout";
}
