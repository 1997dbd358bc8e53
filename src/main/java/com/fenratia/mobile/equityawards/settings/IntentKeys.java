package com.fenratia.mobile.equityawards.settings;

/**
 * Collection of EAC name-keys for Intent extras and SharedPreferences.
 *
 */
public class IntentKeys
{
    /**
     * The name used to access SharedPreferences for the general EAC app-scope
     */
    public static final String PREFS_NAME = "com.fenratia.mobile.equityawards";
    
    /**
     * Used to store/get the details parcelable
     */
    public static final String DETAILS_PARCELABLE_KEY = "DETAILS_PARCELABLE";

    /**
     * Used to store/get the ESPP award
     */
    public static final String ESPP_KEY = "ESPP";
    
    /**
     * Used to store/get the vest date object
     */
    public static final String VEST_DATE_OBJECT_KEY = "VEST_DATE_OBJECT";
    
    /**
     * Used to store/get the IPO flag
     */ 
    public static final String IS_IPO_KEY = "IS_IPO";

    
    /**
     * Used to save/retrieve Disclosure URL
     */
    public static final String DISCLOSURE_PREF_KEY = "com.fenratia.mobile.equityawards.disclosure";
    
    /**
     * Used to save/retrieve EAC website URL
     */
    public static final String EAC_WEBSITE_PREF_KEY = "com.fenratia.mobile.equityawards.eacwebsite";
    
    /**
     * Used to store/get footnotes text
     */
    public static final String FOOTNOTES_TEXT_KEY = "FOOTNOTES_TEXT";

    /**
     * Used to store/get the disclosure URL
     */
    public static final String DISCLOSURE_URL_KEY = "DISCLOSURE_URL";

    /**
     * Used to store/get the compliance number
     */
    public static final String COMPLIANCE_NUMBER_KEY = "COMPLIANCE_NUMBER";
    
    /**
     * Used SharedPreferences key to flag whether Award Details should animate
     */
    public static final String SHOW_AWARD_DETAILS_ANIMATION_FLAG_KEY = "SHOW_AWARD_DETAILS_ANIMATION_FLAG";
    
    /**
     * Used SharedPreferences key to flag whether Share Details should animate
     */
    public static final String SHOW_SHARE_DETAILS_ANIMATION_FLAG_KEY = "SHOW_SHARE_DETAILS_ANIMATION_FLAG";    
    
    /**
     * Used to store/get Award Timestamps
     */
    public static final String TIMESTAMP_KEY = "TIMESTAMP";  
    
    /**
     * Used to store/get Purchase Period Id
     */
    public static final String PURCHASE_PERIOD_ID_KEY = "PURCHASE_PERIOD_ID";
    
    /**
     * Used to store/get ESPP Offering Period 
     */
    public static final String OFFERING_PERIOD_KEY = "OFFERING_PERIOD";
    
    /**
     * Used to store/get ESPP Purchase Period 
     */
    public static final String ESPP_PURCHASE_PERIOD_KEY = "ESPP_PURCHASE_PERIOD";
    
    /**
     * Used to store/get ESPP Plan Agreement 
     */
    public static final String ESPP_PLAN_AGREEMENT_KEY = "ESPP_PLAN_AGREEMENT";
    
    /**
     * Used to store/get ESPP Plan Description 
     */
    public static final String ESPP_PLAN_DESCRIPTION_KEY = "ESPP_PLAN_DESCRIPTION";
    
    /**
     * Used to store/get ESPP Plan Description Text
     */
    public static final String ESPP_PLAN_DESCRIPTION_TEXT_KEY = "ESPP_PLAN_DESCRIPTION_TEXT";   
    
    /**
     * Used to store/get symbol key
     */
    public static final String SYMBOL_KEY = "SYMBOL";  
         
    /**
     * Used to store/get the global actions enabled flag
     */
    public static final String ACTIONS_ENABLED_KEY = "ACTIONS_ENABLED";  
    
    /**
     * Used to store/get the pending actions
     */
    public static final String PENDING_ACTIONS_KEY = "PENDING_ACTIONS";
     
    /**
     * Used to store/get the open enrollment periods
     */
    public static final String OPEN_ENROLLMENTS_KEY = "OPEN_ENROLLMENTS";
    
    /**
     * Used to store/get the acceptable agreements
     */
    public static final String ACCEPTABLE_AGREEMENTS_KEY = "ACCEPTABLE_AGREEMENTS";  
}
