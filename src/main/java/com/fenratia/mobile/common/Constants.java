/*
 * Holds the app's shared constant values: the text names of page groups, page titles and page
 * types, integer codes for trade modes, trade types, sector filters, security kinds and account
 * types, and cache and timeout defaults. A static initializer fills a map from the string keys "1"
 * to "9" to server host names. getMomServerName uses an edited server name directly, unless that
 * name is the NOT_SELECTED value, in which case it looks up a preference key in that map. All
 * members are static, so the only shared state is that map.
 */
package com.fenratia.mobile.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Marked final so it cannot be subclassed. It has no instance state, and callers read its fields
 * through the class name.
 */
public final class Constants
{

	public static final String		PAGEGROUP_ETF_SUMMARY_PERFORMANCE		= "ETF Summary Performance";
	public static final String		PAGEGROUP_MUTUALFUNDS_SUMMARY_PERFORMANCE_FACTS		= "Mutual Funds Summary Performance Facts";
	public static final String		PAGEGROUP_MUTUALFUNDS_SUMMARY								= "Mutual Funds Summary";
	public static final String		PAGEGROUP_ETF_SUMMARY									= "ETF Summary";
	public static final String		PAGEGROUP_ETF_PERFORMANCE									= "ETF Performance";
	public static final String		PAGEGROUP_MUTUALFUNDS_PERFORMANCE							= "Mutual Funds Performance";
	public static final String		PAGEGROUP_MUTUALFUNDS_SUMMARY_PERFORMANCE					= "Mutual Funds Summary Performance";
	public static final String		PAGEGROUP_MARKET_OVERVIEW_INDEX_SUMMARY					= "Market Overview Index Summary";
	public static final String		PAGEGROUP_MARKET_OVERVIEW_INDEX							= "Market Overview Index";
	public static final String		PAGEGROUP_MARKET_STOCKS_NEWS								= "Market/Stock News";
	public static final String		PAGEGROUP_MARKETS_STOCKS_COMMON_53						= "Markets/Stocks Common 53";
	public static final String		PAGEGROUP_OPTIONS_SUMMARY_CHAINS						= "Options Summary/Chains";

	public static final String		PAGEGROUP_STOCK_SUMMARY_NEWS							= "Stock Summary News";
	/**
	 * Sentinel text that getMomServerName compares with equals. Any other momEdit value is
	 * returned as the server name as it stands.
	 */
	public static final String		NOT_SELECTED											= "NOT_SELECTED";
	public static final String		PAGEGROUP_ETF_MUTUAL_FUNDS_PERFORMANCE					= "ETF/Mutual Fund Performance";
	public static final String		PAGEGROUP_MUTUAL_FUNDS									= "Mutual Funds All";
	public static final String		PAGETITLE_ACCOUNT_HISTORY_BROKERAGE					= "Brokerage History";
	public static final String		PAGETITLE_ACCOUNT_BALANCE_BANK							= "Account Balance - Bank";
	public static final String		PAGETITLE_ACCOUNT_BALANCE_BROKERAGE					= "Brokerage Balances";
	public static final String		PAGETITLE_ACCOUNT_HISTORY_BANK							= "Bank History";
	public static final String		PAGETITLE_ACCOUNT_SUMMARY								= "Account Summary";
	/**
	 * Holds the same text as PAGEGROUP_ETF_PERFORMANCE, just as PAGETITLE_ETF_SUMMARY matches
	 * PAGEGROUP_ETF_SUMMARY. A string compare cannot tell a title from a group with the same text.
	 */
	public static final String		PAGETITLE_ETF_PERFORMANCE								= "ETF Performance";
	public static final String		PAGETITLE_ETF_SUMMARY									= "ETF Summary";
	public static final String		PAGETITLE_OPTIONS_SUMMARY								= "Options Summary";
	public static final String		PAGETITLE_INDEX_SUMMARY									= "Index Summary";
	public static final String		PAGETITLE_INDEX_OVERVIEW								= "Index Overview";
	public static final String		PAGETITLE_GLOBAL										= "Legal";
	public static final String		PAGETITLE_STOCK_SUMMARY								= "Stock Summary";
	public static final String		PAGETITLE_STOCK_NEWS									= "Stock News";
	public static final String		PAGETITLE_WATCHLIST								= "Watchlist";
	public static final String		PAGETITLE_MUTUALFUND_SUMMARY							= "Mutual Fund Summary";
	public static final String		PAGETITLE_MUTUALFUND_PERFORMANCE						= "Mutual Fund Performance";
	public static final String		PAGETITLE_MUTUALFUND_FACTS								= "Mutual Fund Facts & Fees";
	public static final String		PAGETITLE_ACCOUNT_POSITIONS								= "Account Positions - Brokerage";
	public static final String		PAGETITLE_OPTION_CHAINS								= "Option Chain";
	/**
	 * This is the IANA zone id for US Eastern time, the same zone that DateUtils names through its
	 * "US/Eastern" alias.
	 */
	public static final String		TIMEZONE_ID											= "America/New_York";
	public static final String		PAGETITLE_LOGIN										= "Login";
	public static final String		PAGETITLE_MARKET_NEWS									= "Market News";
	public static final String		PAGETITLE_MARKET_OVERVIEW								= "Market Overview";
	public static final String		PAGETITLE_MUTUALFUND_OVERVIEW							= "Mutual Fund Overview";
	public static final String		PAGETITLE_MARGIN_LOOKUP_PAGE							= "Margin Look Up Page";
	public static final String		PAGETITLE_TRANSFERS_HUB								= "Transfers Hub";
	public static final String		PAGETITLE_TRANSFERS_SETUP_ENTRY						= "Transfer Setup Entry";
	public static final String		PAGETITLE_TRANSFERS_SETUP_REVIEW						= "Transfer Setup Review";
	public static final String		PAGETITLE_TRANSFERS_SETUP_ACKNOWLEDGMENT				= "Transfer Setup Acknowledgment";

	public static final String		PAGETITLE_MUTUALFUND_ORDERENTRY						= "Mutual Funds Order Entry Page";
	public static final String		PAGETITLE_MUTUALFUND_ORDERVERIFICATION					= "Mutual Fund Order Verification Page";

	public static final String		PAGETITLE_STOCK_ETF_ORDERVERIFICATION					= "Stocks/ETF Order Verification Page";
	public static final String		PAGETITLE_OPTION_ORDERVERIFICATION						= "Option Order Verification Page";

	public static final String		PAGETYPE_ACCOUNT_BALANCE								= "Account Balance";
	public static final String		PAGETYPE_ACCOUNT_HISTORY								= "Account History";
	public static final String		PAGETYPE_ACCOUNT_POSITIONS								= "Account Positions";
	public static final String		PAGETYPE_ACCOUNT_SUMMARY								= "Account Summary";
	public static final String		PAGETYPE_CALLSCHWAB									= "Call Schwab";
	public static final String		PAGETYPE_LOGIN											= "Login";
	public static final String		PAGETYPE_MARKETRESEARCH								= "Market Research";
	public static final String		PAGETYPE_RDC											= "RDC";
	public static final String		PAGETYPE_TRANSFERS										= "Transfers";
	public static final String		PAGETYPE_WATCHLIST										= "Watchlist";

	/**
	 * Each "change" mode is its base mode plus one: entry is 0 and entry change is 1, verification
	 * is 2 and 3, acknowledgement is 4 and 5. Status detail comes after them at 6.
	 */
	public static final int			TRADEMODE_ENTRY											= 0;
	public static final int			TRADEMODE_ACKNOWLEDGEMENT								= 4;
	public static final int			TRADEMODE_VERIFICATION									= 2;
	public static final int			TRADEMODE_ENTRY_CHANGE									= 1;
	public static final int			TRADEMODE_ACKNOWLEDGEMENT_CHANGE						= 5;
	public static final int			TRADEMODE_VERIFICATION_CHANGE							= 3;
	public static final int			TRADEMODE_STATUSDETAIL									= 6;

	/**
	 * Codes 0 to 3 pick the kind of instrument being traded. They are separate from the SECURITY_*
	 * indexes, even though some names overlap.
	 */
	public static final int			TRADETYPE_EQUITY										= 0;
	public static final int			TRADETYPE_OPTION										= 1;
	public static final int			TRADETYPE_MUTUALFUND									= 2;
	public static final int			TRADETYPE_FIXEDINCOME									= 3;

	public static final String		PAGETYPE_TRADE_MUTUALFUNDS								= "Trade Mutual Funds";
	public static final String		PAGETYPE_TRADE_ORDERSTATUS								= "Trade Order Status";
	public static final String		PAGETYPE_TRADE_STOCKS									= "Trade Stocks/ETF";
	public static final String		PAGETYPE_TRADE_OPTIONS									= "Trade Options";

	/**
	 * Filter codes for sector performance: 0 shows all sectors, 1 the best and 2 the worst.
	 */
	public static final int			SECTOR_PERFORMANCE_ALL									= 0;
	public static final int			SECTOR_PERFORMANCE_BEST									= 1;
	public static final int			SECTOR_PERFORMANCE_WORST								= 2;

	public static final int			DEFAULT_CACHE_MAX_OBJECT_SIZE							= 10;
	/**
	 * 2 * 60 * 1000 is worked out in int arithmetic and then widened, giving 120000 ms, or two
	 * minutes.
	 */
	public static final long		DEFAULT_ASYNC_TIMEOUT									= 2 * 60 * 1000;
	/**
	 * This is derived from DEFAULT_ASYNC_TIMEOUT, so changing the timeout changes the cache
	 * expiration too. 120000 fits well inside the int range, so the cast keeps the value.
	 */
	public static final int			DEFAULT_CACHE_EXPIRATION_MS								= (int) DEFAULT_ASYNC_TIMEOUT;

	// server name constants
	public static final String		momDev1													= "mdev1.dev.example";
	public static final String		momDev2													= "mdev2.dev.example";
	public static final String		momDev4													= "mdev4.dev.example";
	public static final String		momQA1													= "mqa1.dev.example";
	public static final String		momQA4													= "mqa4.dev.example";
	public static final String		momQA2													= "mqa2.dev.example";
	public static final String		momQA3													= "mqa3.dev.example";
	public static final String		momPre1													= "mpre.example";
	public static final String		momPre2													= "m2pre.example";
	/**
	 * Holds the same host text as momProd. Only momProd is registered in momServerCollection,
	 * under key "9".
	 */
	public static final String		momProd1												= "m.example";
	public static final String		momProd2												= "m2.example";
	public static final String		momProd													= "m.example";

	/**
	 * The array's order matches the SECURITY_* codes below, so a code works as an index. For
	 * example, SecurityTypes[SECURITY_ETF] is SecurityTypes[2], which is "ETF". Adding or
	 * reordering entries means renumbering those codes.
	 */
	public static final String		SecurityTypes[]											= { "Stock", "MutualFund", "ETF", "IndexFund", "Option" };

	/**
	 * Index 0 into SecurityTypes, which is "Stock".
	 */
	public static final int			SECURITY_STOCK											= 0;

	public static final int			SECURITY_MUTUALFUND										= 1;
	public static final int			SECURITY_ETF											= 2;
	public static final int			SECURITY_INDEXFUND										= 3;
	public static final int			SECURITY_OPTIONS										= 4;
	/**
	 * This field is public and not final. The static block below fills it, and getMomServerName
	 * reads it.
	 */
	public static Map<String, String>	momServerCollection;

	/**
	 * Runs once when the class is loaded. The keys are strings, not ints, and their digits do not
	 * follow the host suffixes. For example, key "3" maps to momDev4, "5" to momQA2 and "7" to
	 * momQA4.
	 */
	static
	{
		momServerCollection = new HashMap<String, String>();

		momServerCollection.put("1", momDev1);
		momServerCollection.put("2", momDev2);
		momServerCollection.put("3", momDev4);
		momServerCollection.put("4", momQA1);
		momServerCollection.put("5", momQA2);
		momServerCollection.put("6", momQA3);
		momServerCollection.put("7", momQA4);
		momServerCollection.put("8", momPre1);
		momServerCollection.put("9", momProd);
	}

	/**
	 * Account kind codes 0 to 6, where 0 means no account type. The two employer-sponsored kinds
	 * are 5 and 6.
	 */
	public static final int		ACCOUNTTYPE_NONE										= 0;
	public static final int		ACCOUNTTYPE_DUAL											= 1;
	public static final int		ACCOUNTTYPE_BANK											= 2;
	public static final int		ACCOUNTTYPE_BROKERAGE										= 3;
	public static final int		ACCOUNTTYPE_EXTERNAL										= 4;
	public static final int		ACCOUNTTYPE_EMPLOYERSPONSORED_EQUITYAWARD				= 5;
	public static final int		ACCOUNTTYPE_EMPLOYERSPONSORED_RETIREMENT					= 6;

	/**
	 * Returns momEdit when the user has entered a server name. Otherwise it returns the host
	 * stored under momPref. For example, ("9", NOT_SELECTED) gives momProd, while ("2", "host.x")
	 * gives "host.x" and ignores the preference.
	 */
	public static String getMomServerName(String momPref, String momEdit)
	{
		String momServerName;
		// equals is called on momEdit, so a null momEdit throws NullPointerException. momPref may
		// be null.
		if (momEdit.equals(NOT_SELECTED))
		{
			// A key outside "1" to "9", or null, finds no entry, so the method returns null.
			momServerName = momServerCollection.get(momPref);
		}
		else
		{
			momServerName = momEdit;
		}
		return momServerName;
	}

}
