/*
 * Defines string constants that name analytics events, split into page-active states, successful
 * web service loads, web service failures and other clickable elements. Each value is a fixed
 * literal beginning with the EAC prefix, and the class holds no state or logic, so changing a
 * value changes only the event name seen by whatever reads the constant.
 */
package com.fenratia.mobile.equityawards.settings;

/**
 * Collection of Analytics event names used in the EAC App.
 *
 */
public class AnalyticsEvents
{
    // Page interaction states 
    public static final String AWARD_DETAILS_ACTIVE = "EAC Award Details Active";
    public static final String AWARD_SUMMARY_ACTIVE = "EAC Award Summary Active";
    public static final String CASH_VESTING_SCHEDULE_ACTIVE = "EAC Cash Vesting Schedule Active";
    public static final String DETAILS_BY_VEST_DATE_ACTIVE = "EAC Details by Vest Date Active";
    public static final String EQUITY_AWARDS_ACTIVE = "EAC Equity Awards Active";
    public static final String ESPP_DETAILS_ACTIVE = "EAC ESPP Details Active";
    public static final String NEXT_VEST_DATES_ACTIVE = "EAC Next Vest Dates Active";
    public static final String OPTIONS_VESTING_SCHEDULE_ACTIVE = "EAC Options Vesting Schedule Active";
    public static final String PERFORMANCE_STOCK_VESTING_SCHEDULE_ACTIVE = "EAC Performance Stock Vesting Schedule Active";
    public static final String RESTRICTED_STOCK_VESTING_SCHEDULE_ACTIVE = "EAC Restricted Stock Vesting Schedule Active";
    public static final String SHARE_DETAILS_ACTIVE = "EAC Share Details Active";
    /**
     * This name and the next sit with the page states but, unlike the rest of that group, do not
     * end in Active.
     */
    public static final String SYMBOL_FILTER_CHANGED = "EAC Symbol Filter Changed";
    public static final String USER_LANGUAGE = "EAC User Language";
    
    // Web Service Calls Load Successfully
    public static final String AWARD_DETAILS_LOAD = "EAC Award Details Load";
    /**
     * Award details, equity awards and share details each have one load name here and a matching
     * network error name below.
     */
    public static final String EQUITY_AWARDS_LOAD = "EAC Equity Awards Load";
    public static final String SHARE_DETAILS_LOAD = "EAC Share Details Load";
    
    // Web Service Calls Failed to Load
    public static final String AWARD_DETAILS_NETWORK_ERROR = "EAC Award Details Network Error";
    public static final String EQUITY_AWARDS_NETWORK_ERROR = "EAC Equity Awards Network Error";
    public static final String SHARE_DETAILS_NETWORK_ERROR = "EAC Share Details Network Error";

    // Other clickable elements
   	public static final String GRANT_AGREEMENT="EAC Grant Agreement";
   	public static final String ESPP_ENROLLMENT="EAC ESPP Enrollment";
   	public static final String SUMMARY_DONUT_CHART_INTERACTION="EAC Summary Donut Chart Interaction";
}
