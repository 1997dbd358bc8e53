package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.GetStockNewsReply;
import com.fenratia.mobile.service.wsod.GetStockSummaryReply;

/**
 * IQuotesSummaryService
 * 
 * 
 */
public interface IQuotesSummaryService extends ICachable {

    /** service name */
    public static final String          SERVICE_NAME = "/Stocks/";

    /**
     * Gets a quote summary for the selected symbol.
     * 
     * @param symbol
     *            the symbol
     * @return the reply
     */
    public GetStockSummaryReply performGetStockSummary(String symbol, RequestOwner requestOwner);

    /**
     * perform get news for a selected symbol
     * 
     * @param symbol
     *            the symbol
     * @return the reply
     */
    public GetStockNewsReply performGetStockNews(String symbol, RequestOwner requestOwner);

}
