/*
 * Groups news stories into sections by calendar day, creating a NewsSectionAdapter for each day
 * and adding it to the inherited sectioned adapter. lastDate keeps the day of the last section
 * across setItems calls. A later batch that starts on that same day therefore continues the
 * current section, until clear resets it.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.app.Activity;

import com.fenratia.mobile.activity.marketData.StringLookup;
import com.fenratia.mobile.research.model.NewsStory;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class MarketNewsWidget extends SectionedAdapter
{
	public static final int VIEW_TYPE_HEADER = 0;
	public static final int VIEW_TYPE_DIVIDER = 1;
	public static final int VIEW_TYPE_SECTION = 2;
	public static final int VIEW_TYPE_ARTICLE = 3;
	private Activity activity7;
	private boolean compact = false;
	private Date lastDate;
	private StringLookup symbolFilter;
	private String[] headlines;

	public MarketNewsWidget(Activity activity7, StringLookup symbolFilter, boolean compactLayout)
	{
		super(activity7);
		this.activity7 = activity7;
		this.compact = compactLayout;
		this.symbolFilter = symbolFilter;
	}

	public void setCompact(boolean compact)
	{
		this.compact = compact;
	}

	@Override
	public int getViewTypeCount()
	{
		return 3;
	}

	public void clear()
	{
		clearSections();
		lastDate = null;
		notifyDataSetChanged();
	}
	
	public String[] getHeadlines(){
		return this.headlines;
	}

	public void setItems(NewsStory[] newsDataArray)
	{
		// A null or empty array changes nothing, not even the stored document IDs.
		if (newsDataArray == null || newsDataArray.length < 1)
			return;

		int index=0;
		// Replaced on each call and filled with each story's document ID, in input order.
		headlines = new String[newsDataArray.length];
		
		NewsSectionAdapter newsSection =  (NewsSectionAdapter) getCurrentSection();

		for (NewsStory newsData : newsDataArray)
		{
			// one section per calendar day
			Date newsDate = DateUtils.truncate(newsData.getTimeStampRaw(), Calendar.DATE);
			boolean isWatching = newsData != null && newsData.getDocumentId() != null && symbolFilter.matches(newsData.getDocumentId());

			// A new section starts whenever the day differs from the previous story's, so only
			// adjacent stories share a section: days A, A, B, A give three sections.
			if (newsSection == null || lastDate == null || lastDate.compareTo(newsDate) != 0)
			{
				lastDate = newsDate;
				newsSection = new NewsSectionAdapter(activity7, this, getInflater(), lastDate, compact);
				addSection(newsSection);
			}
			
			
			newsSection.addItem(newsData, isWatching);
			headlines[index] = newsData.getDocumentId();
			index++;
		}
		
		notifyDataSetChanged();
	}
}
