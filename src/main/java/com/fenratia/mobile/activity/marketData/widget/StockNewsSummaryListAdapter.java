/*
 * Groups news stories into list sections, one per calendar day, and keeps the document IDs of the
 * latest batch in arrival order. Each updateNews call continues the adapter's last section when
 * the first new story falls on the same day as the last story seen. Because lastDate survives
 * between calls, clear must be called before reloading, or the first section is tied to the old
 * data.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.activity.marketData.IViewedNews;
import com.fenratia.mobile.activity.marketData.StockNewsSummaryActivity;
import com.fenratia.mobile.widget.SectionedAdapter;
import com.nortazo.schemas.v2.stocks.news.StocksNewsStory;
import com.nortazo.schemas.v2.stocks.news.StoriesItem;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class StockNewsSummaryListAdapter extends SectionedAdapter {

	public static final int HEADER_VIEW_TYPE = 2;
	public final static int DISPLAY_MODE_LOADING = 0;
	public final static int DISPLAY_MODE_NO_DATA = 1;
	/**
	 * Item view types must be below this count, so the header type 2 and the story row type 1 both
	 * fit.
	 */
	public static final int VIEW_TYPE_COUNT = 3;
	
	/**
	 * Day of the most recently added story, truncated to midnight. It links consecutive updateNews
	 * calls.
	 */
	private Date lastDate;
	private IViewedNews viewedNews;
	/**
	 * Holds only the IDs from the most recent updateNews call; each call replaces it.
	 */
	private String[] newsStories;
	
	public StockNewsSummaryListAdapter(StockNewsSummaryActivity context, IViewedNews viewedNews) {

		super(context);
		
		this.viewedNews = viewedNews;
	}
	
	/**
	 *  Returns number of section types in the adapter
	 *  Forces Android to recycle nicely
	 */
	@Override
	public int getViewTypeCount() {
		
		return VIEW_TYPE_COUNT;
	}	
	
	public void clear() {
		
		clearSections();

		// With lastDate cleared, the next update always opens a fresh section, even for the same
		// day.
		lastDate = null;
		
		notifyDataSetChanged();
	}
		
	public String[] getNewsStories()
	{
		return newsStories;
	}
	
	/**
	 * Loop thru the StoriesItem[] and add the news items to the correct list sections by day
	 * @param items
	 */
	public void updateNews (StoriesItem[] items) {

		// A null or empty batch leaves the sections and newsStories unchanged.
		if (items == null || items.length < 1) 
			return;
		
		StocksNewsStory storyItem;
		StockNewsSummaryListViewSection lastSection = null;
		newsStories = new String[items.length];
		int arrayIndex = 0;

		lastSection = (StockNewsSummaryListViewSection) getLastSection();
		for (StoriesItem item : items) {
		
			storyItem = item.getStocksNewsStory();

			// Truncation lets stories at 09:15 and 16:40 on the same day compare as equal.
			Date currentDate = DateUtils.truncate(storyItem.getTimeStampRAW(), Calendar.DATE);

			boolean storyHasBeenViewed  = false;

			if (storyItem != null && storyItem.getDocumentID() != null && viewedNews.hasBeenViewed(storyItem.getDocumentID()))
				storyHasBeenViewed = true;
			
			// First check if we need to create a new listSection
			if (lastSection == null || lastDate == null || lastDate.compareTo(currentDate) != 0) {

				// A section opens each time the day changes between consecutive stories, so input
				// must be grouped by day: days Mon, Tue, Mon produce three sections.
				lastDate = currentDate;
	
				lastSection = new StockNewsSummaryListViewSection(
						(StockNewsSummaryActivity) getContext(), 
						this, 
						getInflater(), 
						lastDate);
	
				addSection(lastSection);
				
			}
			
			lastSection.addStory(storyItem, storyHasBeenViewed);
			// Index order matches the order of items, across all sections.
			newsStories[arrayIndex++] = storyItem.getDocumentID();
		}
		
		notifyDataSetChanged();
	}	
}
