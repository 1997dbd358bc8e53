/*
 * Groups NewsItems under one title. The ChannelGroup constructor copies the group's text,
 * show-name flag and disclosures, then builds one NewsItem per menu item. An item whose
 * construction throws is skipped, and the rest stay in order. The title is set first because each
 * NewsItem records it as its section name.
 */
package com.fenratia.mobile.quote.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.BooleanUtils;

import com.fenratia.mobile.event.bus.SessionFlags;
import com.fenratia.mobile.domainmodel.channels.ChannelGroup;
import com.fenratia.mobile.domainmodel.channels.MediaAction;
import com.fenratia.mobile.domainmodel.channels.MenuItem2;

/**
 * Titled group of news items built from a channel group.
 */
public class QuoteSection
{
	private String title;
	private boolean expanded;
	private MediaAction[] quotes;
	private List<NewsItem> items;

	public QuoteSection(String title)
	{
		items = new ArrayList<NewsItem>();
		this.title = title;
	}

	public QuoteSection(Context context, ChannelGroup group)
	{
		this.items = new ArrayList<NewsItem>();
		this.setTitle(group.getText());
		// BooleanUtils.toBoolean treats null as false, so a group without the flag starts
		// collapsed.
		this.setExpanded(BooleanUtils.toBoolean(group.getShowGroupName()));
		this.setQuotes(group.getDisclosures());

		// With no menu items the section keeps its empty list rather than null.
		if (group.getMenuItems() != null)
		{
			for (MenuItem2 element : group.getMenuItems())
			{
				try
				{
					// Uses the title field set by setTitle above; building items before that would
					// give each one a null section name.
					this.addItem(new NewsItem(context, title, element));
				}
				catch (Exception e)
				{
					if (!SessionFlags.getInstance().isDebugOn())
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void addItem(NewsItem item)
	{
		items.add(item);
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public List<NewsItem> getItems()
	{
		// Returns the live list, so addItem changes what earlier callers hold; setItems swaps in
		// the caller's own list.
		return items;
	}

	public void setItems(List<NewsItem> items)
	{
		this.items = items;
	}

	public boolean isExpanded()
	{
		return expanded;
	}

	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}

	public MediaAction[] getQuotes()
	{
		return this.quotes;
	}

	public void setQuotes(MediaAction[] quotes)
	{
		this.quotes = quotes;
	}
}
