/*
 * Requests the options summary for one stock symbol under /Stocks/OptionsSummary/, read back as
 * GetStockOptionsSummaryReply; getRequest URL-encodes the symbol first.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetStockOptionsSummaryReply;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetStockOptionsSummaryOperation extends AbstractWsodOperation<GetStockOptionsSummaryReply> {
  private static final String OPERATION_NAME = "OptionsSummary/";
  private static final String SYMBOL_PARAM = "?symbol=";

  String symbol;

  public GetStockOptionsSummaryOperation(String symbol, IMomTransport.RequestOwner caller) {
    super(caller);
    this.symbol = symbol;
  }

  public String getRequest() {
	String encodedSymbol = symbol;
    try {
      // Encoding keeps characters such as '&' from starting a new query parameter, so "A&B" is
      // sent as "A%26B"; if encoding threw, the unencoded symbol assigned above would be used.
      encodedSymbol = URLEncoder.encode(symbol, "UTF-8");
    } catch (UnsupportedEncodingException e)
    {
    }
    return "?symbol=" + encodedSymbol;
  }


  public Class<GetStockOptionsSummaryReply> getReplyClass() {
    return GetStockOptionsSummaryReply.class;
  }

  public String getServiceName() {
    return "/Stocks/";
  }

  public String getOperationName() {
    return OPERATION_NAME;
  }
}
