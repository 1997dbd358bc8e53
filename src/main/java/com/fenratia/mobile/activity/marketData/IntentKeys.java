/*
 * Holds the string names under which Market Data screens put and read Intent extras, so the sender
 * and the receiver agree on one key per value. Each constant is a distinct string. In the shown
 * code, SymbolLookupActivity reads OPERATION_MODE and SYMBOL through its field labels and answers
 * with REPLY_SYMBOL and REPLY_DESC, and it passes SYMBOL and RETIREMENT_MODE on to
 * QuoteDetailsActivity.
 */
package com.fenratia.mobile.activity.marketData;

/**
 * Intent extra keys used by the Market Data activities
 */
public class IntentKeys 
{		
	public static final String DATE = "INTENTKEY_DATE";
	
	public static final String STOCKS_OBJECT = "INTENTKEY_STOCKSOBJ";
	

	/**
	 * Read into SymbolLookupActivity's operationMode field, which decides there whether the search
	 * text is cut to seven characters and how results are loaded.
	 */
	public static final String OPERATION_MODE = "INTENTKEY_OPERATIONMODE";
	/** describes the symbol selected */
	public static final String REPLY_SYMBOL = "INTENTKEY_REPLY_SYMBOL"; 
	/** describes the symbol description */
	public static final String REPLY_DESC = "INTENTKEY_REPLY_DESC";
	public static final String LAUNCH_PRELOGIN = "INTENTKEY_LAUNCHPRELOGIN";
	public static final String ACCOUNT_ID = "INTENTKEY_ACCOUNTID";

	/**
	 * Used both as an input to SymbolLookupActivity and as the extra handed to
	 * QuoteDetailsActivity when the lookup has no caller waiting for a result.
	 */
	public static final String SYMBOL = "INTENTKEY_SYMBOL";
	public static final String NAME = "INTENTKEY_NAME";
	
	public static final String DURATION = "INTENTKEY_DURATION"; 

	public static final String ETFS_OBJECT = "INTENTKEY_ETFSOBJ";
	public static final String SELECTED_TAB = "INTENTKEY_SELECTEDTAB";

	public static final String IS_MUTUAL_FUND = "INTENTKEY_ISMUTUALFUND";
	public static final String IS_ETF = "INTENTKEY_ISETF";
	
	public static final String INDEX_FUNDS_OBJECT = "INTENTKEY_INDEXFUNDSOBJ";
	
	public static final String MARKET_NAME = "INTENTKEY_MARKET_NAME";
	
	public static final String FILTER_INFO = "INTENTKEY_FILTERINFO";
	public static final String NEWS_SECTIONS = "INTENTKEY_NEWSSECTIONS";

	/** used to determine display option */
	public static final String SHOW_SNP = "INTENTKEY_SHOWSNP";
	/** used to determine display option */
	public static final String SHOW_NASDAQ = "INTENTKEY_SHOWNASDAQ";
	/** used to determine display option */
	public static final String SHOW_DJIA = "INTENTKEY_SHOWNDJIA";

	public static final String MUTUAL_FUNDS_OBJECT = "INTENTKEY_MUTUALFUNDSOBJ";
	
	public static final String DOC_ID = "INTENTKEY_DOCID";

	/** used to pass price to child activity */
	public static final String LAST_PRICE = "INTENTKEY_LASTPRICE";
	public static final String SECTOR_HEADER = "INTENTKEY_SECTORHEADER";
	
	public static final String DETAILS = "INTENTKEY_DETAILS";
	
	/**
	 * SymbolLookupActivity fills this with the page state's hasPageGroups() value when it opens
	 * quote details.
	 */
	public static final String RETIREMENT_MODE = "INTENTKEY_RETIREMENT_MODE";

	public static final String EQUITY_RATING = "INTENTKEY_EQUITY_RATING";

	public static final String VALID_SESSION = "INTENTKEY_VALID_SESSION";
	public static final String ALLIANCE_LOGIN = "INTENTKEY_ALLIANCE_LOGIN";
	
	/** used to pass multiple symbols selected by user */
	public static final String SYMBOLS = "INTENTKEY_SYMBOLS";
	/**
	 * Holds a position, so it only makes sense together with the list passed under SYMBOLS.
	 */
	public static final String SELECTED_SYMBOL_INDEX = "INTENTKEY_SELECTED_SYMBOL_INDEX";

	public static final String OPTIONS_OBJECT = "INTENTKEY_OPTIONSOBJ";
}
