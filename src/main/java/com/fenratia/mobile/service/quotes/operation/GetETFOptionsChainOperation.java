/*
 * Builds the query for an options-chain lookup under /ETFs/OptionsChain/: the constructor keeps a
 * symbol and an optional year, month and day, and getRequest encodes the symbol and appends each
 * date part that is not null.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetETFOptionsChainReply;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetETFOptionsChainOperation extends AbstractWsodOperation<GetETFOptionsChainReply> {
  private static final String OPERATION_NAME = "OptionsChain/";
  private static final String SYMBOL_PARAM = "?symbol=";
  private static final String YEAR_PARAM = "&year=";
  private static final String MONTH_PARAM = "&month=";
  private static final String DAY_PARAM = "&day=";
  String symbol;
  /**
   * Date parts are sent as given, without encoding, and a null part is left out of the query.
   */
  String year;
  String month;
  String day;

  public GetETFOptionsChainOperation(String symbol, String year, String month, String day,
      IMomTransport.RequestOwner caller) {
    super(caller);
    this.symbol = symbol;
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public String getRequest() {
    String encodedSymbol = symbol;
    try {
      // UTF-8 encoding turns "AB/C" into "AB%2FC"; if it threw, the raw symbol assigned above
      // would be kept.
      encodedSymbol = URLEncoder.encode(symbol, "UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    String request = SYMBOL_PARAM + encodedSymbol;
    // Only non-null parts are added, always in year, month, day order, so symbol "ABC" with only
    // month "3" gives "?symbol=ABC&month=3".
    if (year != null) {
      request = request + YEAR_PARAM + year;
    }
    if (month != null) {
      request = request + MONTH_PARAM + month;
    }
    if (day != null) {
      request = request + DAY_PARAM + day;
    }
    return request;
  }


  public Class<GetETFOptionsChainReply> getReplyClass() {
    return GetETFOptionsChainReply.class;
  }

  public String getServiceName() {
    return "/ETFs/";
  }

  public String getOperationName() {
    return "OptionsChain/";
  }
}
