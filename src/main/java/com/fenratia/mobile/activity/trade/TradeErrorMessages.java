/*
 * Holds the event names logged through logEvent, each with 0L, when a trade request fails. The
 * logging callbacks log ERROR_OCCURRED first, then one more specific name. The strings themselves
 * are the logged values, so editing one changes the event name that gets recorded.
 */
package com.fenratia.mobile.activity.trade;

public class TradeErrorMessages {
  public static final String ERROR_OCCURRED = "TRADE ERROR occured";
  public static final String ERROR_SYMBOL_VALIDATION = "TRADE ERROR symbol validation";
  public static final String ERROR_SHOW_MESSAGES = "TRADE ERROR show messages";
  public static final String ERROR_JS_BRIDGE_FAILED = "TRADE ERROR js bridge failed";
  public static final String ERROR_PLACE_ORDER_FAILED = "TRADE ERROR place order failed";
  public static final String ERROR_MUTUAL_FUND_QUOTE = "TRADE ERROR unable to get mutual fund quote";
  public static final String ERROR_LOAD_CASH = "TRADE ERROR unable to load cash to trade";
  public static final String ERROR_CHANGE_EQUITY_ORDER = "TRADE ERROR cannot change equity order";
  public static final String ERROR_PLACE_EQUITY_ORDER = "TRADE ERROR cannot place equity order";
  public static final String ERROR_POSITION_FOR_SYMBOL = "TRADE ERROR unable to get position for symbol";
}
