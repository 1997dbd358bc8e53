/*
 * Wraps a single news-story payload for the WsodReply contract; the setter stores any value, null
 * included, and the getter returns that same reference.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.stocks.newsstory.NewsStoryOutput;

public class GetStockNewsStoryReply extends WsodReply<NewsStoryOutput> {

    private static final long serialVersionUID = 1L;
    /**
     * Both constructors leave this null.
     */
    private NewsStoryOutput newsStoryData;

    public GetStockNewsStoryReply() {}

    public GetStockNewsStoryReply(WsodError wsodError) {
        super(wsodError);
    }

    @Override
    public Class<NewsStoryOutput> getWsodReplyClass() {
        return NewsStoryOutput.class;
    }

    @Override
    public void setWsodReply(NewsStoryOutput theReply) {
        newsStoryData = theReply;
    }

    @Override
    public NewsStoryOutput getWsodReply() {
        return newsStoryData;
    }
}
