/*
 * Service request that fetches market news and passes the outcome to a MarketOverviewFragment.
 * execute starts the fetch under this request's tag, and onResult forwards both the response and
 * the error to the owner's onAllNewsLoaded.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.news.NewsService;
import com.fenratia.mobile.research.model.NewsResponse;

class MarketOverviewCallback extends ServiceRequest<NewsResponse> {

	final MarketOverviewFragment owner;
	
	
	MarketOverviewCallback(MarketOverviewFragment aOwner, String aTag) {
		super(aTag);
		owner = aOwner;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.event.bus.ServiceRequest#onResult(java.lang.Object, com.fenratia.mobile.domainmodel.common.Error)
	 */
	@Override
	public void onResult(final NewsResponse aResult, final Error aError) {

		owner.onAllNewsLoaded(aResult, aError);
	}
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.event.bus.ServiceRequest#execute()
	 */
	@Override
	public void execute() {
		// Reuses the tag given to the constructor for the fetch.
		new NewsService().fetchMarketNews(getTag());
	}
	
}
