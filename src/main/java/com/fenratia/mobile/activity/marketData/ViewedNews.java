/*
 * Records viewed news stories in the set taken from the customer context at construction; insert
 * adds to that set and returns 1 every time, even for a duplicate.
 */
package com.fenratia.mobile.activity.marketData;

import com.google.inject.Inject;
import com.fenratia.mobile.service.ICustomerContext;

import java.util.Set;

public class ViewedNews implements IViewedNews {
	
	private Set<String> viewedNews;
	
	@Inject
	public ViewedNews(ICustomerContext customerContext) {
		viewedNews = customerContext.getViewedNews();
	}
	
	@Override
	public boolean hasBeenViewed(String newsStoryItem) {
		return viewedNews.contains(newsStoryItem);
	}

	@Override
	public int insert(String newsStoryItem) {
		viewedNews.add(newsStoryItem);
		return 1;
	}

}
