/*
 * Fetches news for a fixed pair of categories: it builds a GetMarketNewsByCatRequest, sets the
 * categories, wraps the request with the request owner in an operation, and sends it over the
 * given IMomTransport.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.marketData.operation.GetSchwabNewsOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.news.marketnewsbycatservice.AppCategory;
import schwab.mobile.news.marketnewsbycatservice.GetMarketNewsByCatReply;
import schwab.mobile.news.marketnewsbycatservice.GetMarketNewsByCatRequest;

public class SchwabNewsService
        implements ISchwabNewsService {
    private IMomTransport transport;

    public SchwabNewsService(IMomTransport transport) {
        this.transport = transport;
    }

    public GetMarketNewsByCatReply performGetSchwabNews(IMomTransport.RequestOwner requestOwner) {
        // The categories are fixed here rather than passed in, so changing which news is fetched
        // means editing this array.
        AppCategory[] categories = {AppCategory.SchwabMarketUpdate, AppCategory.R_Asia};

        GetMarketNewsByCatRequest request = new GetMarketNewsByCatRequest();
        request.setCategories(categories);

        GetSchwabNewsOperation operation = new GetSchwabNewsOperation(request, requestOwner);
        return this.transport.sendRequest(operation);
    }

    public void clearCache() {
    }
}
