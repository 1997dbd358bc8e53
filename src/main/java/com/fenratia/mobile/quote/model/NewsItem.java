/*
 * Turns one MenuItem2 into a displayable row. The constructor copies the menu text to title, the
 * command to subtitle and the command argument to description. It copies the disclosures to quotes
 * and the messages to tags, and resolves the icon name to a drawable resource id in the app's own
 * package. After construction every field has a plain getter and setter.
 */
package com.fenratia.mobile.quote.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

import com.fenratia.mobile.domainmodel.channels.DisclaimerItem;
import com.fenratia.mobile.domainmodel.channels.MediaAction;
import com.fenratia.mobile.domainmodel.channels.MenuItem2;

/**
 * Specific node that exists under the quote section headers
 */

public class NewsItem implements Serializable
{
	private static final long VERSION_ID = -6243187173024904633L;
	/**
	 * A fixed serialVersionUID keeps earlier serialized forms readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = VERSION_ID;

	private String title;
	private String subtitle;
	private String description;
	private int iconResId;
	/**
	 * Holds the menu item's disclosures, not price quotes.
	 */
	private MediaAction[] quotes;

	// messages
	private DisclaimerItem[] tags;

	private String sectionName;

	/**
	 * menuItem must be non-null; context is used only when the menu item names an icon.
	 */
	public NewsItem(Context context, String sectionName, MenuItem2 menuItem)
	{
		// -1 marks "no icon"; it is set before the lookup below overwrites it.
		iconResId = -1;

		title = menuItem.getText();
		this.sectionName = sectionName;
		
		this.setQuotes(menuItem.getDisclosures());

		// Android's getIdentifier returns 0 when no resource matches, so an unknown icon name
		// gives 0 while a null or empty name gives -1.
		setIconResId(StringUtils.isNotEmpty(menuItem.getIcon()) ? context.getResources()
				.getIdentifier(menuItem.getIcon(), "drawable", context.getPackageName()) : -1);
		subtitle = menuItem.getCommand();

		description = menuItem.getCommandArg();

		setTags(menuItem.getMessages());
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public int getIconResId()
	{
		return iconResId;
	}

	public void setIconResId(int iconResId)
	{
		this.iconResId = iconResId;
	}

	public Drawable getIcon()
	{
		return null;
	}

	public MediaAction[] getQuotes()
	{
		return quotes;
	}

	public void setQuotes(MediaAction[] quotes)
	{
		this.quotes = quotes;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public void setSubtitle(String subTitle)
	{
		this.subtitle = subTitle;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public DisclaimerItem[] getTags()
	{
		return tags;
	}

	public void setTags(DisclaimerItem[] tags)
	{
		this.tags = tags;
	}

	public String getSectionName()
	{
		return sectionName;
	}

	public void setSectionName(String sectionName)
	{
		this.sectionName = sectionName;
	}
}
