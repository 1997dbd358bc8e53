package com.fenratia.mobile.service.quotes;

import com.fenratia.mobile.service.transport.IMomTransport.RequestOwner;
import com.fenratia.mobile.service.wsod.GetETFOptionsChainReply;
import com.fenratia.mobile.service.wsod.GetETFOptionsSummaryReply;
import com.fenratia.mobile.service.wsod.GetETFPerformanceReply;
import com.fenratia.mobile.service.wsod.GetETFSummaryReply;

/**
 * Every method takes a RequestOwner, which the implementation passes into the operation it builds.
 * The two performGetOptionsChain overloads differ only by expiration date; in ETFsService the
 * short form means all three date parts are null. SERVICE_NAME starts and ends with a slash.
 */
public interface IETFsService {

    /** The service name */
    public static final String SERVICE_NAME     = "/ETFs/";

    /**
     * perform get ETFs summary
     * 
     * @param symbol the symbol
     * @return the reply
     */
    public GetETFSummaryReply performGetSummary(String symbol, RequestOwner requestOwner);

    /**
     * perform get ETFs options summary
     * 
     * @param symbol the symbol
     * @return the reply
     */
    public GetETFOptionsSummaryReply performGetOptionsSummary(String symbol, RequestOwner requestOwner);

    /**
     * perform get ETFs performance
     * 
     * @param symbol the symbol
     * @return the reply
     */
    public GetETFPerformanceReply performGetPerformance(String symbol, RequestOwner requestOwner);

    /**
     * perform get options chain without an expiration date
     * 
     * @param symbol the symbol
     * @param requestOwner the request owner
     * @return the reply
     */
    public GetETFOptionsChainReply performGetOptionsChain(final String symbol, final RequestOwner requestOwner);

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
    public GetETFOptionsChainReply performGetOptionsChain(final String symbol,
                                                              final String expYear,
                                                              final String expMonth,
                                                              final String expDay,
                                                              final RequestOwner requestOwner);

    /**
     * clear cache
     */
    public void clearCache();

}
