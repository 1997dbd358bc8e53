package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.GetStockNewsStoryReply;
import com.fenratia.mobile.service.wsod.GetStockOptionsChainReply;
import com.fenratia.mobile.service.wsod.GetStockOptionsSummaryReply;
import com.fenratia.mobile.service.wsod.GetStockSummaryReply;

/**
 * Gets clearCache from ICachable rather than declaring it. SERVICE_NAME is the same "/Stocks/" as
 * in IQuotesSummaryService, so the two share one name. performGetNewsStory is keyed by docId, not
 * symbol. Its scale factor goes unchanged into the operation StocksService builds.
 */
public interface IStocksService extends  ICachable{

    /** The service name */
    public static final String SERVICE_NAME      = "/Stocks/";

    /**
     * perform get stock summary
     * 
     * @param symbol the symbol
     * @return the reply
     */
    public GetStockSummaryReply performGetSummary(String symbol, RequestOwner requestOwner);

    /**
     * Retrieves news story document text for the given docId.
     * 
     * @param docId the docId
     * @param scaleFactor the scaleFactor
     * @return the reply
     */
    public GetStockNewsStoryReply performGetNewsStory(String docId, double scaleFactor, RequestOwner requestOwner);

    /**
     * Gets an option summary for the selected symbol.
     * 
     * @param symbol the symbol
     * @return the reply
     */
    public GetStockOptionsSummaryReply performGetOptionsSummary(String symbol, RequestOwner requestOwner);

    /**
     * perform get options chain without an expiration date
     * 
     * @param symbol the symbol
     * @param requestOwner the request owner
     * @return the reply
     */
    public GetStockOptionsChainReply performGetOptionsChain(final String symbol, final RequestOwner requestOwner);

    /**
     * perform get options chain for the given expiration date
     * 
     * @param symbol the symbol
     * @param expYear the expiration year
     * @param expMonth the expiration month
     * @param expDay the expiration day
     * @param requestOwner the request owner
     * @return the reply
     */
    public GetStockOptionsChainReply performGetOptionsChain(final String symbol,
                                                              final String expYear,
                                                              final String expMonth,
                                                              final String expDay,
                                                              final RequestOwner requestOwner);

}
