/*
 * Requests news for one stock symbol at /Stocks/News/, read back as GetStockNewsReply.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetStockNewsReply;

public class GetStockNewsOperation extends AbstractWsodOperation<GetStockNewsReply> {
  private static final String OPERATION_NAME = "News/";
  private static final String SYMBOL_PARAM = "?symbol=";
  String symbol;

  public GetStockNewsOperation(String symbol, IMomTransport.RequestOwner caller) {
    super(caller);
    this.symbol = symbol;
  }

  public String getRequest() {
    // The symbol is not URL-encoded, so it must already be safe in a query; a null symbol becomes
    // "?symbol=null".
    return "?symbol=" + this.symbol;
  }


  public Class<GetStockNewsReply> getReplyClass() {
    return GetStockNewsReply.class;
  }

  public String getServiceName() {
    return "/Stocks/";
  }

  /**
   * Returns the same text as OPERATION_NAME, written out as a literal.
   */
  public String getOperationName() {
    return "News/";
  }
}
