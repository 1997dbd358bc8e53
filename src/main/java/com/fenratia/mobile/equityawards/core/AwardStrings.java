/*
 * Holds constant display text: the names of the award types, plus format templates for a grant
 * agreement title and body and for messages about accepting or rejecting an award.
 */
package com.fenratia.mobile.equityawards.core;

public class AwardStrings {
    public static final String NON_QUALIFIED_STOCK_OPTIONS = "Non-Qualified Stock Options";
    public static final String INCENTIVE_STOCK_OPTIONS = "Incentive Stock Options";
    public static final String PERFORMANCE_STOCK_OPTIONS = "Performance Stock Options";
    public static final String RESTRICTED_STOCK_AWARDS = "Restricted Stock Awards";
    public static final String PERFORMANCE_STOCK_AWARDS = "Performance Stock Awards";
    public static final String RESTRICTED_STOCK_UNITS = "Restricted Stock Units";
    public static final String PERFORMANCE_STOCK_UNITS = "Performance Stock Units";
    public static final String STOCK_APPRECIATION_RIGHTS = "Stock Appreciation Rights";
    public static final String CASH_AWARDS = "Cash Awards";
    public static final String PERFORMANCE_CASH_AWARDS = "Performance Cash Awards";

    public static final String GRANT_AGREEMENT_TITLE = "Grant Agreement - %s";
    /**
     * The %s markers are filled in order, so this body expects the grant date before the award ID,
     * and the accepted message takes four values with the award ID last.
     */
    public static final String GRANT_AGREEMENT_BODY = "The attached agreement pertains to the grant below.\n Grant Date: %s \n Award ID: %s";
    public static final String ACCEPTED_AWARD_MESSAGE = "Accepted %s %s at an award price of %s. Award ID: %s";
    public static final String REJECTED_AWARD_MESSAGE = "You have rejected your %s";
}
