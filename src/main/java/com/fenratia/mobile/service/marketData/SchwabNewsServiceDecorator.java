/*
 * Wraps a news service and forwards the news request to it unchanged; the class is concrete, so it
 * can be used on its own or extended.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.news.marketnewsbycatservice.GetMarketNewsByCatReply;

public class SchwabNewsServiceDecorator implements ISchwabNewsService {
    protected ISchwabNewsService decoratedService;

    public SchwabNewsServiceDecorator(ISchwabNewsService decoratedService) {
        this.decoratedService = decoratedService;
    }

    @Override
    public GetMarketNewsByCatReply performGetSchwabNews(IMomTransport.RequestOwner requestOwner) {
        return decoratedService.performGetSchwabNews(requestOwner);
    }

    @Override
    public void clearCache() {
    }
}
