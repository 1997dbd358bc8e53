package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.SymbolLookupReply;

/**
 * IQuotesService
 * 
 * 
 */
public interface IQuotesService extends ICachable {

    /** service name */
    public static final String       SERVICE_NAME = "/SymbolLookup/";

    /**
     * symbol lookup
     * 
     * @param symbol
     *            the symbol
     * @return the reply
     */
    public SymbolLookupReply performSymbolLookup(String symbol, RequestOwner requestOwner);

}
