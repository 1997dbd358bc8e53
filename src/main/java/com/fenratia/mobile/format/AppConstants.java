package com.fenratia.mobile.format;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * AppConstants -- Simple class to denote all application wide constants
 *
 */
public final class AppConstants {

  /**
   * The int groups below reuse the same small numbers (0 is SCREEN_ZERO, MODE_ZERO, STEP_ZERO,
   * SORT_ZERO and more). A bare int does not tell which group it belongs to, so compare it only
   * against constants of the group that produced it.
   */
  public static final int ACTION_SIXTEEN = 16;

  public static final int ACTION_SEVENTEEN = 17;

  public static final int ACTION_TWENTY_THREE = 23;

  /**
   * SCREEN_ values are zero-based and contiguous, 0 through 7, eight in all.
   */
  public static final int SCREEN_ZERO = 0;

  public static final int SCREEN_ONE = 1;

  public static final int SCREEN_TWO = 2;

  public static final int SCREEN_THREE = 3;

  public static final int SCREEN_FOUR = 4;

  public static final int SCREEN_FIVE = 5;

  public static final int SCREEN_SIX = 6;

  public static final int SCREEN_SEVEN = 7;

  /**
   * MODE_ values run 0 through 3.
   */
  public static final int MODE_ZERO = 0;

  public static final int MODE_ONE = 1;

  public static final int MODE_TWO = 2;

  public static final int MODE_THREE = 3;

  /**
   * STEP_ values run 0 through 6, seven steps in all.
   */
  public static final int STEP_ZERO = 0;

  public static final int STEP_ONE = 1;

  public static final int STEP_TWO = 2;

  public static final int STEP_THREE = 3;

  public static final int STEP_FOUR = 4;

  public static final int STEP_FIVE = 5;

  public static final int STEP_SIX = 6;

  public static final int DEFAULT_LIMIT = 10;

  /** Two minutes in milliseconds. */
  public static final int TWO_MINUTES_MS = 120000;
  
  /** Thirty minutes in milliseconds. */
  public static final int THIRTY_MINUTES_MS = 1800000;

  /**
   * Holds the same 120000 (2 × 60 × 1000) as TWO_MINUTES_MS, typed long so sums with long
   * millisecond timestamps need no widening.
   */
  public static final long TWO_MINUTES_MS_LONG = 120000;

  public static final String INTENTKEY_COMMAND_ARG = "INTENTKEY_COMMAND_ARG";

  /**
   * String.equals is case-sensitive, so these lowercase values do not match "Popup" or "OnPage".
   */
  public static final String POPUP_PAGE = "popup";

  public static final String ONPAGE = "onpage";

  /** The login page name. */
  public static final String LOGIN_PAGE = "Login";
  
  /** The retirement login page name. */
  public static final String RETIREMENT_LOGIN_PAGE = "Retirement Login";

  /** The Account Summary page name. */
  public static final String ACCOUNT_SUMMARY_PAGE = "Account Summary";

  /** The Brokerage Balances page name. */
  public static final String BROKERAGE_BALANCES_PAGE = "Brokerage Balances";

  /** The Bank Balances page name. */
  public static final String ACCOUNT_BALANCE_BANK_PAGE = "Account Balance - Bank";

  /** The Brokerage History page name. */
  public static final String BROKERAGE_HISTORY_PAGE = "Brokerage History";

  /** The Bank History page name. */
  public static final String BANK_HISTORY_PAGE = "Bank History";

  /** The Retirement History page name. */
  public static final String RETIREMENT_HISTORY_PAGE = "Retirement History";

  /** The Account Positions page name. */
  public static final String ACCOUNT_POSITIONS_BROKERAGE_PAGE = "Account Positions - Brokerage";

  /** The Cost Basis page name. */
  public static final String COST_BASIS_PAGE = "Cost Basis";

  /** The Legal page name. */
  public static final String LEGAL_PAGE = "Legal";

  /** The ETF Performance page name. */
  public static final String ETF_PERFORMANCE_PAGE = "ETF Performance";

  /** The ETF Summary page name. */
  public static final String ETF_SUMMARY_PAGE = "ETF Summary";

  /** The Margin Look Up page name. */
  public static final String MARGIN_LOOK_UP_PAGE = "Margin Look Up Page";

  /** The Market News page name. */
  public static final String MARKET_NEWS_PAGE = "Market News";

  /** The Market Overview page name. */
  public static final String MARKET_OVERVIEW_PAGE = "Market Overview";

  /** The Index Overview page name. */
  public static final String INDEX_OVERVIEW_PAGE = "Index Overview";

  /** Fifteen seconds in milliseconds. */
  public static final int FIFTEEN_SECONDS_MS = 15000;

  /**
   * LEVEL_ values run 0 through 3.
   */
  public static final int LEVEL_ZERO = 0;

  public static final int LEVEL_ONE = 1;

  public static final int LEVEL_TWO = 2;

  public static final int LEVEL_THREE = 3;

  /**
   * OFF is 0 and ON is 1, matching a plain 0 or 1 int flag.
   */
  public static final int SWITCH_OFF = 0;

  public static final int SWITCH_ON = 1;

  /**
   * SORT_ values run 0 through 4.
   */
  public static final int SORT_ZERO = 0;

  public static final int SORT_ONE = 1;

  public static final int SORT_TWO = 2;

  public static final int SORT_THREE = 3;

  public static final int SORT_FOUR = 4;

  /**
   * FILTER_ values run 0 through 4.
   */
  public static final int FILTER_ZERO = 0;

  public static final int FILTER_ONE = 1;

  public static final int FILTER_TWO = 2;

  public static final int FILTER_THREE = 3;

  public static final int FILTER_FOUR = 4;

  /**
   * VIEW_ values run 0 through 5.
   */
  public static final int VIEW_ZERO = 0;

  public static final int VIEW_ONE = 1;

  public static final int VIEW_TWO = 2;

  public static final int VIEW_THREE = 3;

  public static final int VIEW_FOUR = 4;

  public static final int VIEW_FIVE = 5;

  /**
   * These values 0 to 3 match the positions of "balances", "positions", "costbasis" and "history"
   * in accountDataTypes; reordering either side breaks that match.
   */
  public static final int ACCOUNT_DATA_BALANCES = 0;

  public static final int ACCOUNT_DATA_POSITIONS = 1;

  public static final int ACCOUNT_DATA_COST_BASIS = 2;

  public static final int ACCOUNT_DATA_HISTORY = 3;

  /**
   * KIND_ values run 0 through 2.
   */
  public static final int KIND_ZERO = 0;

  public static final int KIND_ONE = 1;

  public static final int KIND_TWO = 2;

  public static final String STOCK_SUMMARY_NEWS_PAGE = "Stock Summary News";

  public static final String MARKET_STOCK_NEWS_PAGE = "Market/Stock News";

  public static final String MARKETS_STOCKS_COMMON_53_PAGE = "Markets/Stocks Common 53";

  public static final String OPTIONS_SUMMARY_CHAINS_PAGE = "Options Summary/Chains";

  public static final String MUTUAL_FUNDS_ALL_PAGE = "Mutual Funds All";

  public static final String ETF_MUTUAL_FUND_PERFORMANCE_PAGE = "ETF/Mutual Fund Performance";

  /**
   * The Login page name.
   */
  public static final String LOGIN_PAGE_2 = "Login";

  /**
   * The Account Summary page name.
   */
  public static final String ACCOUNT_SUMMARY_PAGE_2 = "Account Summary";

  /**
   * The Account Balance page name.
   */
  public static final String ACCOUNT_BALANCE_PAGE = "Account Balance";

  /**
   * The Account History page name.
   */
  public static final String ACCOUNT_HISTORY_PAGE = "Account History";

  /**
   * The Account Positions page name.
   */
  public static final String ACCOUNT_POSITIONS_PAGE = "Account Positions";

  /**
   * The call page name.
   */
  public static final String CALL_SCHWAB_PAGE = "Call Schwab";

  /**
   * The Market Research page name.
   */
  public static final String MARKET_RESEARCH_PAGE = "Market Research";

  /**
   * The Trade Options page name.
   */
  public static final String TRADE_OPTIONS_PAGE = "Trade Options";

  /**
   * The Trade Mutual Funds page name.
   */
  public static final String TRADE_MUTUAL_FUNDS_PAGE = "Trade Mutual Funds";

  /**
   * The Trade Stocks/ETF page name.
   */
  public static final String TRADE_STOCKS_ETF_PAGE = "Trade Stocks/ETF";

  /**
   * The Trade Order Status page name.
   */
  public static final String TRADE_ORDER_STATUS_PAGE = "Trade Order Status";

  /**
   * The Watchlist page name.
   */
  public static final String WATCHLIST_PAGE_2 = "Watchlist";

  /**
   * The RDC page name.
   */
  public static final String RDC_PAGE = "RDC";

  /**
   * The Transfers page name.
   */
  public static final String TRANSFERS_PAGE = "Transfers";

  /**
   * The Mutual Funds Summary page name.
   */
  public static final String MUTUAL_FUNDS_SUMMARY_PAGE = "Mutual Funds Summary";

  /**
   * The Mutual Funds Performance page name.
   */
  public static final String MUTUAL_FUNDS_PERFORMANCE_PAGE = "Mutual Funds Performance";

  /**
   * The MUTUAL_FUNDS_SUMMARY_PERFORMANCE_PAGE page name.
   */
  public static final String MUTUAL_FUNDS_SUMMARY_PERFORMANCE_PAGE = "Mutual Funds Summary Performance";

  /**
   * The MUTUAL_FUNDS_SUMMARY_PERFORMANCE_FACTS page name.
   */
  public static final String MUTUAL_FUNDS_SUMMARY_PERFORMANCE_FACTS_PAGE = "Mutual Funds Summary Performance Facts";

  /**
   * The ETF Summary page name.
   */
  public static final String ETF_SUMMARY_PAGE_2 = "ETF Summary";

  /**
   * The ETF Performance page name.
   */
  public static final String ETF_PERFORMANCE_PAGE_2 = "ETF Performance";
  
  /**
   * The Index Summary page name.
   */
  public static final String INDEX_SUMMARY_PAGE = "Index Summary";
  
  /**
   * The Stocks/ETF Order Verification Page page name
   */
  public static final String STOCKS_ETF_ORDER_VERIFICATION_PAGE = "Stocks/ETF Order Verification Page";

  /**
   * The Stock News Page page name
   */
  public static final String STOCK_NEWS_PAGE = "Stock News";
  
  /**
   * The Stock Summary Page page name
   */
  public static final String STOCK_SUMMARY_PAGE = "Stock Summary";

  /**
   * The Options Order Verification Page page name
   */
  public static final String OPTION_ORDER_VERIFICATION_PAGE = "Option Order Verification Page";

  /**
   * The Options Summary Page page name
   */
  public static final String OPTIONS_SUMMARY_PAGE = "Options Summary";
  
  /**
   * The Options Chain Page page name
   */
  public static final String OPTION_CHAIN_PAGE = "Option Chain";

  /**
   * The Mutual Fund Order Entry Page page name
   */
  public static final String MUTUAL_FUNDS_ORDER_ENTRY_PAGE = "Mutual Funds Order Entry Page";

  /**
   * The Mutual Fund Order Verification Page page name
   */
  public static final String MUTUAL_FUND_ORDER_VERIFICATION_PAGE = "Mutual Fund Order Verification Page";

  /**
   * The Mutual Fund Summary Page page name
   */
  public static final String MUTUAL_FUND_SUMMARY_PAGE = "Mutual Fund Summary";
  
  /**
   * The Mutual Fund Overview Page page name
   */
  public static final String MUTUAL_FUND_OVERVIEW_PAGE = "Mutual Fund Overview";

  /**
   * The Mutual Fund Performance Page page name
   */
  public static final String MUTUAL_FUND_PERFORMANCE_PAGE = "Mutual Fund Performance";
  
  /**
   * The Mutual Fund Facts & Fees Page page name
   */
  public static final String MUTUAL_FUND_FACTS_FEES_PAGE = "Mutual Fund Facts & Fees";

  /**
   * The Notifications page name
   */
  public static final String NOTIFICATIONS_PAGE = "Notifications";

  /**
   * The Watchlist page name
   */
  public static final String WATCHLIST_PAGE = "Watchlist";
  
  /**
   * The Markets page name
   */
  public static final String MARKETS_PAGE = "Markets";
  
  /**
   * The Transfers Hub page name
   */
  public static final String TRANSFERS_HUB_PAGE = "Transfers Hub";
  
  /**
   * The Transfer Setup Entry page name
   */
  public static final String TRANSFER_SETUP_ENTRY_PAGE = "Transfer Setup Entry";
  
  /**
   * The Branch Locator page name
   */
  public static final String BRANCH_LOCATOR_PAGE = "Branch Locator";
  
  /**
   * The Transfer Setup Review page name
   */
  public static final String TRANSFER_SETUP_REVIEW_PAGE = "Transfer Setup Review";
  
  /**
   * The Transfer Setup Acknowledgment page name
   */
  public static final String TRANSFER_SETUP_ACKNOWLEDGMENT_PAGE = "Transfer Setup Acknowledgment";
  
  /**
   * The Contributions page name
   */
  public static final String CONTRIBUTIONS_PAGE = "Contributions";
  
  /**
   * The Positions page name
   */
  public static final String POSITIONS_PAGE = "Positions";
  
  /**
   * The History Details page name
   */
  public static final String HISTORY_DETAILS_PAGE = "History Details";
  
  /**
   * The Market Overview Index page name
   */
  public static final String MARKET_OVERVIEW_INDEX_PAGE = "Market Overview Index";
  
  /**
   * The Market Overview index summary page name
   */
  public static final String MARKET_OVERVIEW_INDEX_SUMMARY_PAGE = "Market Overview Index Summary";

  /**
   * -1 lies outside every other ACTION_ value, all of which are zero or greater, so it cannot
   * collide with a real action.
   */
  public static final int ACTION_NONE = -1;

  /**
   * Business Service for RetirementTransactionRequest2 business service.
   */
  public static final String RETIREMENT_TRANSACTION_REQUEST2_NAME = "RetirementTransactionRequest2";

  /**
   * Business Service for TradeCalculator business service.
   */
  public static final String TRADE_CALCULATOR_NAME = "TradeCalculator";

  /**
   * Business Service for CharitableBpt business service.
   */
  public static final String CHARITABLE_BPT_NAME = "CHARITABLEBPT";

  /**
   * Business Service for CharitableGrant business service.
   */
  public static final String CHARITABLE_GRANT_NAME = "CHARITABLEGRANT";

  /**
   * Business Service name for Amex Credit Card
   */
  public static final String AMEX_CREDIT_CARD_NAME = "AmexCreditCard";

  public static final String HOST_MDR = "mdr.broker.example";

  /**
   * HOST_M_2 below holds this same string, so an equality check cannot tell the two apart.
   */
  public static final String HOST_M = "m.broker.example";

  public static final String HOST_M_2 = "m.broker.example";

  /**
   * HOST_M2 and HOST_M2PRE have no entry in hostsById, so resolveHost never returns them from an
   * ID lookup.
   */
  public static final String HOST_M2 = "m2.broker.example";

  public static final String HOST_MPRE = "mpre.broker.example";

  public static final String HOST_M2PRE = "m2pre.broker.example";

  public static final String HOST_MQA1 = "mqa1.dev.broker.example";

  public static final String HOST_MQA2 = "mqa2.dev.broker.example";

  public static final String HOST_MQA3 = "mqa3.dev.broker.example";

  public static final String HOST_MQA4 = "mqa4.dev.broker.example";

  public static final String HOST_MQA5 = "mqa5.dev.broker.example";

  public static final String HOST_MDEV1 = "mdev1.dev.broker.example";

  public static final String HOST_MDEV2 = "mdev2.dev.broker.example";

  public static final String HOST_MDEV3 = "mdev3.dev.broker.example";

  public static final String HOST_MDEV4 = "mdev4.dev.broker.example";

  public static final String HOST_MDEV5 = "mdev5.dev.broker.example";
  
  public static final String HOST_MPVS = "mpvs.dev.broker.example";

  public static final String RELEASE_R_7_3 = "r-7.3";

  public static final String RELEASE_RAPP_7_3 = "rapp-7.3";

  public static final String SN01_CODE = "SN01";

  /**
   * Marks that no host was selected.
   */
  public static final String NOT_SELECTED_VALUE = "NOT_SELECTED";

  /**
   * The ETF Summary Performance page name.
   */
  public static final String ETF_SUMMARY_PERFORMANCE_PAGE = "ETF Summary Performance";

  /**
   * CHOICE_ values are 0 and 1 only.
   */
  public static final int CHOICE_ZERO = 0;

  public static final int CHOICE_ONE = 1;

  /**
   * OPTION_ values run 0 through 5.
   */
  public static final int OPTION_ZERO = 0;

  public static final int OPTION_ONE = 1;

  public static final int OPTION_TWO = 2;

  public static final int OPTION_THREE = 3;

  public static final int OPTION_FOUR = 4;

  public static final int OPTION_FIVE = 5;

  /**
   * Business Service for EHT business service.
   * 
   * The name of the EHT Business Service.
   */
  public static final String EHT_NAME = "EHT";

  /**
   * Business Service for Privacy business service.
   * 
   * The name of the Privacy Business Service.
   */
  public static final String PRIVACY_NAME = "Privacy";

  /**
   * Business Service for TermsAndConditions business service.
   * Business Service for Terms and Conditions business service.
   * The name of the Terms and Conditions Business Service.
   */
  public static final String TERMS_AND_CONDITIONS_NAME = "TermsAndConditions";

  /**
   * Business Service for TermsAndConditions Retirement business service.
   */
  public static final String RETIREMENT_TERMS_AND_CONDITIONS_NAME = "RetirementTermsAndConditions";

  /**
   * Business service name.
   */
  public static final String SCHWAB_SAFE_NAME = "SchwabSafe";

  /**
   * Retirement business service name.
   */
  public static final String RPS_SCHWAB_SAFE_NAME = "RpsSchwabSafe";

  /**
   * Business Service for WhatsComing business service.
   * Business Service for WhatsComing business service.
   */
  public static final String WHATS_COMING_NAME = "WhatsComing";

  /**
   * Business Service for WhatsNew business service.
   * Business Service for WhatsNew business service.
   */
  public static final String WHATS_NEW_NAME = "WhatsNew";

  /**
   * Business Service for LocalStorage business service.
   * Business Service for LocalStorage business service.
   */
  public static final String LOCAL_STORAGE_NAME = "LocalStorage";

  /**
   * Business Service for ExtendedHoursTradingHours business service.
   * The name of the ExtendedHoursTradingHours Business Service.
   */
  public static final String EXTENDED_HOURS_TRADING_HOURS_NAME = "ExtendedHoursTradingHours";

  /**
   * Business Service for ExtendedHoursTradingDisclosure business service.
   * The name of the ExtendedHoursTradingDisclosure Business Service.
   */
  public static final String EXTENDED_HOURS_TRADING_DISCLOSURE_NAME = "ExtendedHoursTradingDisclosure";

  /**
   * Business Service for AddAGrant business service.
   * The name of the AddAGrant Business Service.
   */
  public static final String ADD_A_GRANT_NAME = "AddAGrant";

  /**
   * Business Service for RetirementLoginQuestion business service.
   * The name of the RetirementLoginQuestion Business Service.
   */
  public static final String RETIREMENT_LOGIN_QUESTION_NAME = "RetirementLoginQuestion";

  /**
   * Business Service for IdeaHub business service.
   * The name of the IdeaHub Business Service.
   */
  public static final String IDEA_HUB_NAME = "IdeaHub";

  /**
   * Business Service for RateMyApp business service.
   * Business Service for RateMyApp business service. 
   */
  public static final String RATE_MY_APP_NAME = "RateMyApp";

  public static final String RTTN_NAME = "RTTN";
  
  /**
   * Business Service for RetirementTransactionRequest business service.
   */
  public static final String RETIREMENT_TRANSACTION_REQUEST_NAME = "RetirementTransactionRequest";

  public static final int ACTION_ZERO = 0;

  /**
   * PRIORITY_ values start at 1; no priority constant holds 0.
   */
  public static final int PRIORITY_ONE = 1;

  public static final int PRIORITY_TWO = 2;

  /**
   * STATUS_ values are 0 and 1 only.
   */
  public static final int STATUS_ZERO = 0;

  public static final int STATUS_ONE = 1;

  /* Enrollment status values. */
  public static final String ENROLL_STATUS = "Enroll";

  /**
   * Status strings match by exact, case-sensitive value. "Enroll" is a prefix of "Enrolled", so a
   * startsWith test would confuse them.
   */
  public static final String ENROLLED_STATUS = "Enrolled";

  public static final String PRE_ELIGIBLE_STATUS = "PreEligible";

  public static final String ELIGIBLE_STATUS = "Eligible";

  public static final String ACTIVE_STATUS = "Active";
  
  public static final String GUIDED_CHOICE_NAME = "Guided Choice";
  public static final String MORNINGSTAR_NAME = "Morningstar";
  
  /**
   * FUND_CONTENT_ values start at 1; no fund content constant holds 0.
   */
  public static final int FUND_CONTENT_ONE = 1;
  
  public static final int FUND_CONTENT_TWO = 2;
  
  public static final int FUND_CONTENT_THREE = 3;

  /**
  *
  * The String for New York Time Zone
  *
  */
  public static final String TIME_ZONE_NEW_YORK = "America/New_York";
  
  /**
   * Business Service for RTTN business service.
   * The name of the RTTN Business Service.
   */
  public static final String RTTN_NAME_2 = "RTTN";
  
  /**
   * Business Service for BPWSA business service.
   * Business Service for BPWSA business service.
   */
  public static final String BPWSA_NAME = "BPWSA";

  /** The market details uri used for play market. */
  public static final String marketDetailsUri = "market://details?id=";

  /** The play store details url. */
  public static final String playStoreDetailsUrl = "https://play.google.com/store/apps/details?id=";

  public static final int ACTION_ONE = 1;

  public static final int ACTION_TWO = 2;

  public static final int ACTION_THREE = 3;

  public static final int ACTION_FOUR = 4;

  public static final int ACTION_FIVE = 5;

  public static final int ACTION_SIX = 6;

  public static final int ACTION_SEVEN = 7;

  public static final int ACTION_EIGHT = 8;

  public static final int ACTION_NINE = 9;

  /**
   * TAB_ values are zero-based, 0 through 7, the same range as SCREEN_.
   */
  public static final int TAB_ZERO = 0;

  public static final int TAB_ONE = 1;

  public static final int TAB_TWO = 2;

  public static final int TAB_THREE = 3;

  public static final int TAB_FOUR = 4;

  public static final int TAB_FIVE = 5;

  public static final int TAB_SIX = 6;

  public static final int TAB_SEVEN = 7;

  /**
   * The ACTION_ values are 0 to 9, 11 to 17 and 23; no constant holds 10, so the series is not
   * contiguous.
   */
  public static final int ACTION_ELEVEN = 11;

  public static final int ACTION_TWELVE = 12;

  public static final int ACTION_THIRTEEN = 13;

  public static final int ACTION_FOURTEEN = 14;

  public static final int ACTION_FIFTEEN = 15;
  
  
  /**
   * Maps host IDs (ie 1, 2, 3 ...) against the host URL
   */
  public static Map<String, String> hostsById = new HashMap<String, String>();
  static {
    
    // Keys are decimal strings, not ints; a lookup with "01", " 1" or an Integer finds nothing and
    // yields null. MDEV hosts take IDs 1 to 5, MQA hosts 6 to 10, and the rest 11 to 14.
    hostsById.put("1", AppConstants.HOST_MDEV1);     
    hostsById.put("2", AppConstants.HOST_MDEV2);
    hostsById.put("3", AppConstants.HOST_MDEV3);
    hostsById.put("4", AppConstants.HOST_MDEV4);
    hostsById.put("5", AppConstants.HOST_MDEV5);
    hostsById.put("6", AppConstants.HOST_MQA1);
    hostsById.put("7", AppConstants.HOST_MQA2);
    hostsById.put("8", AppConstants.HOST_MQA3);
    hostsById.put("9", AppConstants.HOST_MQA4);
    hostsById.put("10", AppConstants.HOST_MQA5);
    hostsById.put("11", AppConstants.HOST_MPVS);
    hostsById.put("12", AppConstants.HOST_MPRE);
    // HOST_M_2 holds the same value as HOST_M but is not referenced in this map.
    hostsById.put("13", AppConstants.HOST_M);
    hostsById.put("14", AppConstants.HOST_MDR);
  }
  
  /**
   * Returns the configured host, or the host for the ID when no host is selected
   * @param hostId The host ID
   * @param configuredHost The configured host
   * @return The resolved host URL
   */
  public static String resolveHost(final String hostId, final String configuredHost) {
    // Only the exact string NOT_SELECTED_VALUE triggers the ID lookup; any other configured host
    // is returned unchanged. configuredHost must not be null, because equals is called on it. An
    // ID outside "1" to "14", or a null ID, gives null. For example, resolveHost("6",
    // "NOT_SELECTED") returns HOST_MQA1.
    return configuredHost.equals(NOT_SELECTED_VALUE) ? hostsById.get(hostId) : configuredHost;
  }
  /**
   * List of Stock's Supported Security Type
   */
  public static final String[] stockTypes = new String[] { "Stock", "MutualFund", "ETF", "IndexFund", "Option" };
  
  /**
   * List of Account Summary's Data Type
   */
  public static final String[] accountDataTypes = new String[] { "balances", "positions", "costbasis", "history" };
  
  /**
   * List of Account Summary's Account Type
   */
  public static final String[] accountTypes = new String[] {
    "Brokerage", 
    "SIP", 
    "IIP",
    "OX", 
    "Banking",
    "BankingDebit",
    "Retirement",
    "View-Only",
    "CreditCard",
    "SchwabIntelligentAdvisor" };
  
  /**
   * List of All Account Types
   */
  public static final String[] accountTypesAll = new String[] {
    "InvestorChecking",
    "InvestorSavings", 
    "OverdraftCreditLimit", 
    "HomeEqtyLineOfCredit", 
    "CreditCard",
    "Mortgage",
    "Brokerage",
    "Five29",
    "EmployerSponsoredAcct",
    "Alliance",
    "Other",
    "OptionsExpress",
    "Global",
    "Annuity",
    "Charitable",
    "SIP",
    "IIP",
    "PersonalChoice",
    "EquityAward",
    "Temp",
    "Temp2",
    "PlatinumCard",
    "InvestorCard",
    "SchwabIntelligentAdvisor" };
  
  /** List of Account Types including the Quicken loan types */
  
  public static final String[] quickenAccountTypes = new String[] {
    "InvestorChecking",
    "InvestorSavings", 
    "OverdraftCreditLimit", 
    "HomeEqtyLineOfCredit", 
    "CreditCard",
    "Mortgage",
    "QuickenMortgage",
    "QuickenHeloc"
    };
  
  /**
   * List of Pay Bill Payment Method
   */
  public static final String[] billPaymentMethods = new String[] { 
    "NoneSpecified", 
    "Bank",
    "Check", 
    "Cash", 
    "NotPaid", 
    "Other", 
    "BillerWebSite", 
    "Phone", 
    "Mail",
    "Office", 
    "ZeroBalanceBill",
    "ContestedBill" };
  
  /**
   * Maps retail IDs to their numeric values
   */
  public static Map<String,Integer> retailIdsByName = new HashMap<String, Integer>();
  static {
    // Keys "1" to "3" map to 141 to 143; toIdArray turns any other key into -1.
    retailIdsByName.put("1", Integer.valueOf(141));
    retailIdsByName.put("2", Integer.valueOf(142));
    retailIdsByName.put("3", Integer.valueOf(143));
  }
  
  /**
   * Converts retail IDs to their mapped values, -1 for unknown IDs.
   * Returns null for a null or empty set.
   */
  public static int[] toIdArray(final Set<String> retailSet) {
    // Stays null for a null or empty set, so callers get null rather than an empty array and must
    // check for it.
    int[] ids = null;
    
    if (retailSet != null && !retailSet.isEmpty()) {
      // There is one slot per set element and every slot is filled, so the array length always
      // equals the set size.
      ids = new int[retailSet.size()];
      int i = 0;
      // Array order follows the set's iteration order, so index i need not match any input
      // position. A HashSet gives no fixed order: {"2", "9"} can yield [142, -1] or [-1, 142].
      for (final String v : retailSet) {
        // -1 marks a key with no mapping. That also covers a null element, since no null key is
        // stored.
        ids[i++] = retailIdsByName.get(v) == null ? -1 : retailIdsByName.get(v).intValue();
      }
    }
    
    return ids;
  }
}
