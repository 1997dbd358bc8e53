/*
 * Holds the string keys that account screens use for intent extras, the lower-case tab names, the
 * selected-tab values, two byte flags and three int result codes. Every member is a public static
 * final constant, so the class keeps no state.
 */
package com.fenratia.mobile.activity.account;

public class AccountIntentKeys {
	
	/**
	 * Intent key constants
	 */
	public static final String INTENT_FORCE_REFRESH = "INTENTKEY_FORCE_REFRESH";
	public static final String INTENT_NEED_LOGIN = "INTENTKEY_NEED_LOGIN";
	public static final String INTENT_LIMITED_VIEW_FLOW = "INTENTKEY_LIMITED_VIEW_FLOW";
	public static final String INTENT_SHOW_SUMMARY = "INTENTKEY_SHOW_SUMMARY";
	public static final String INTENT_CHARITY_ID = "INTENTKEY_CHARITYID";
	/**
	 * The value "INTENTKEY_ACCTTYPE" differs from INTENT_ACCOUNT_TYPE's "INTENTKEY_ACCOUNTTYPE",
	 * so the two keys are not interchangeable when an extra is read back.
	 */
	public static final String INTENT_ACCOUNT_TYPE_CODE = "INTENTKEY_ACCTTYPE"; 
	public static final String INTENT_ACCOUNT_ID = "INTENTKEY_ACCOUNTID";
	/**
	 * This is the same string as TransactionFiltersActivity.ACCOUNT_TYPE_KEY, so an extra put
	 * under either constant is found under the other.
	 */
	public static final String INTENT_ACCOUNT_TYPE = "INTENTKEY_ACCOUNTTYPE";
	public static final String INTENT_ACCOUNT = "INTENTKEY_ACCOUNT";
	public static final String INTENT_ACCOUNT_NUMBER = "INTENTKEY_ACCOUNT_NUMBER";
	public static final String INTENT_PREVIOUS_ENABLED = "INTENTKEY_PREVIOUSENABLED";
	public static final String INTENT_NEXT_ENABLED = "INTENTKEY_NEXTENABLED";
	
	/**
	 * Tab names are plain lower-case words without the INTENTKEY_ prefix that the extra keys use.
	 */
	public static final String TAB_BALANCES = "balances";
	public static final String TAB_POSITIONS = "positions"; 
	public static final String TAB_COST_BASIS = "costbasis"; 
	public static final String TAB_HISTORY = "history"; 
	public static final String TAB_PERFORMANCE = "performance"; 
	public static final String TAB_REQUEST_STATUS = "requeststatus"; 
	
	/**
	 * Values for the selected Account tab.
	 */
	public static final String INTENT_SELECTED_TAB_SUMMARY = "INTENTKEY_SELECTEDTAB_VALUE_ACCOUNT_SUMMARY";
	public static final String INTENT_SELECTED_TAB_MAP = "INTENTKEY_SELECTEDTAB_VALUE_ACCOUNT_MAP";
	public static final String INTENT_SELECTED_TAB_POSITIONS_MAP = "INTENTKEY_SELECTEDTAB_VALUE_POSITIONS_MAP";
    
    public static final String INTENT_REPLY_CHANGE_ACCOUNT = "INTENTKEY_REPLY_CHANGEACCOUNT";
    
    public static final byte FLAG_ONE = 1;
    public static final byte FLAG_TWO = 2;
    
    public static final String INTENT_DETAIL_VIEW = "INTENTKEY_DETAILVIEW";
	public static final String INTENT_REPLY = "INTENTKEY_REPLY";
    public static final int RESULT_CODE_ZERO = 0;
    /**
     * Each result code is built from the one before, which gives the values 0, 1 and 2.
     */
    public static final int RESULT_CODE_ONE = RESULT_CODE_ZERO + 1;
    public static final int RESULT_CODE_TWO = RESULT_CODE_ONE + 1;
    
    public static final String INTENT_STATUS_DETAILS_ITEM_ID = "INTENTKEY_STATUSDETAILS_ITEMID";
    public static final String INTENT_CONTEXT_ROOT = "INTENTKEY_CONTEXT_ROOT";
    public static final String INTENT_GRANT_ID = "INTENTKEY_GRANTID";

}
