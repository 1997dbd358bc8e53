package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.GetMutualFundFactsReply;
import com.fenratia.mobile.service.wsod.GetMutualFundPerformanceReply;
import com.fenratia.mobile.service.wsod.GetMutualFundSummaryReply;

/**
 * Same pattern as IETFsService but without option calls. clearCache is declared directly here
 * rather than inherited from ICachable, as IQuotesService and IStocksService do.
 */
public interface IMutualFundsService {

    /** The service name */
    public static final String SERVICE_NAME = "/MutualFunds/";

    /**
     * perform get funds summary
     * 
     * @param symbol the symbol
     * @return the reply
     */
    public GetMutualFundSummaryReply performGetSummary(String symbol, RequestOwner requestOwner);

    /**
     * perform get funds performance
     * 
     * @param symbol the symbol
     * @return the reply
     */
    public GetMutualFundPerformanceReply performGetPerformance(String symbol, RequestOwner requestOwner);

    /**
     * perform get funds facts
     * 
     * @param symbol the symbol
     * @return the reply
     */
    public GetMutualFundFactsReply performGetFacts(String symbol, RequestOwner requestOwner);

    /**
     * clear cache
     */
    public void clearCache();

}
