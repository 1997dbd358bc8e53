package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;

import schwab.mobile.quotes.equityquoteservice.GetEquityQuoteReply;

/**
 * IEquityQuoteService
 * 
 * 
 */
public interface IEquityQuoteService {

    /** service name */
    public static final String       SERVICE_NAME = "Quotes/Equities/Service.svc/";

    /**
     * get equity quote
     * 
     * @param symbol
     *            the symbol
     * @return the reply
     */
    public GetEquityQuoteReply performGetEquityQuote(String symbol, RequestOwner requestOwner);

}
