/*
 * Carries a stock news payload, typed by the stocks news schema rather than the markets type also
 * named NewsOutputRoot.
 */
package com.fenratia.mobile.service.wsod;

import com.nortazo.schemas.v2.stocks.news.NewsOutputRoot;

public class GetStockNewsReply extends WsodReply<NewsOutputRoot> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until setWsodReply runs.
	 */
	private NewsOutputRoot stocksNewsData;
	
	public GetStockNewsReply() {};
	
	public GetStockNewsReply(WsodError wsodError) {
		super(wsodError);
	}
	
	@Override
	public Class<NewsOutputRoot> getWsodReplyClass() {
		return NewsOutputRoot.class;
	}

	@Override
	public void setWsodReply(NewsOutputRoot theReply) {
		stocksNewsData = theReply;
	}
	
	@Override
	public NewsOutputRoot getWsodReply() {
		return stocksNewsData;
	}
	
}
