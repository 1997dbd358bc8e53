/*
 * Looks up a symbol at /SymbolLookup/Index/ and reads the result as SymbolLookupReply; getRequest
 * URL-encodes the symbol so that text with spaces or punctuation can travel in the query.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.SymbolLookupReply;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SymbolLookupOperation extends AbstractWsodOperation<SymbolLookupReply> {
  private static final String OPERATION_NAME = "Index/";
  private static final String SYMBOL_PARAM = "?symbol=";
  String symbol;

  public SymbolLookupOperation(String symbol, IMomTransport.RequestOwner caller) {
    super(caller);
    this.symbol = symbol;
  }

  public String getRequest() {
	  String encodedSymbol = symbol;
	    try {
	      // A space becomes '+' and '/' becomes "%2F", so "AB C/D" is sent as "AB+C%2FD"; a failed
	      // encode would leave the raw symbol in place.
	      encodedSymbol = URLEncoder.encode(symbol, "UTF-8");
	    } catch (UnsupportedEncodingException e)
	    {
	    }
    return "?symbol=" + encodedSymbol;
  }

  public Class<SymbolLookupReply> getReplyClass() {
    return SymbolLookupReply.class;
  }

  public String getServiceName() {
    return "/SymbolLookup/";
  }

  public String getOperationName() {
    return "Index/";
  }
}
