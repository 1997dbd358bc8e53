/*
 * Lists news stories under one title row: position 0 is the title, and each later position shows
 * the story stored at that position minus one. addItem appends each story with a watching flag
 * that decides the row's text colors. getView builds or recycles a MarketNewsRow per story and
 * binds its headline, time stamp and provider. When a view tagged with a MarketNewsRow is clicked,
 * onClick hands that row's news ID to the StringListener.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.research.model.NewsStory;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class MarketNewsAdapter extends OffsetPositionMapper implements View.OnClickListener
{
	private StringListener clickListener = null;
	/**
	 * items and enabledFlags are parallel lists that addItem keeps the same length; index i of
	 * each belongs to list position i + 1.
	 */
	private ArrayList<NewsStory> items;
	private ArrayList<Boolean> enabledFlags;
	private Activity activity;
	private LayoutInflater inflater;
	private String title;

	public MarketNewsAdapter(Activity activity, LayoutInflater inflater, String title)
	{
		this.activity = activity;
		this.inflater = inflater;
		this.title = title;
		items = new ArrayList<NewsStory>();
		enabledFlags = new ArrayList<Boolean>();
	}

	String getTitle()
	{
		return title;
	}

	@Override
	public int getCount()
	{
		// One extra position for the title row, since getViewTypeCount returns 1; three stories
		// give a count of 4.
		return items.size() + getViewTypeCount();
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	@Override
	public Object getItem(int position)
	{
		// Position 1 maps to items index 0, so the first story sits directly under the title.
		return position == 0 ? getTitle() : items.get(position - 1);
	}

	public boolean isEnabled(int position)
	{
		// This uses the same one-row offset as getItem. Position 0 has no flag, so the title row is
		// reported as not enabled.
		return position != 0 && enabledFlags.get(position - 1).booleanValue();
	}

	/**
	 * Appends the story and its flag together so both lists stay aligned; a null story is accepted
	 * and later shows the error layout.
	 */
	public void addItem(NewsStory newsData, boolean isUserWatching)
	{
		items.add(newsData);
		enabledFlags.add(Boolean.valueOf(isUserWatching));
	}

	public void setClickListener(StringListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (position == 0)
		{
			if (convertView == null)
				convertView = inflater.inflate(R.layout.widget_news_items_section_header, parent, false);
			TextView textView = (TextView) convertView.findViewById(R.id.widget_news_header_text);
			textView.setText(getTitle());
		} else
		{
			NewsStory newsData = (NewsStory) getItem(position);
			MarketNewsRow choiceRow = null;

			if (newsData == null)
			{
				// a missing item shows the error message layout
				convertView = LayoutInflater.from(activity).inflate(R.layout.widget_marketdata_error_msg_layout, null);
			} else
			{
				if (convertView == null)
				{
					choiceRow = new MarketNewsRow(parent, activity);
					convertView = choiceRow.getRow();
					choiceRow.bind(newsData);
				} else
				{
					// A recycled story view carries the MarketNewsRow its constructor set as tag;
					// when the tag is null, a fresh row replaces the recycled view.
					choiceRow = (MarketNewsRow) convertView.getTag();

					if (choiceRow == null)
					{
						choiceRow = new MarketNewsRow(parent, activity);
						convertView = choiceRow.getRow();
						choiceRow.bind(newsData);
					}
				}

				choiceRow.bind(newsData);
				r.a(choiceRow.getClickableSection(), this);
				// Stories added with isUserWatching true get the common_text_disabled color list
				// on all three texts; the others get the black text color on the headline and the
				// label color on the date line.
				if (isEnabled(position))
				{
					choiceRow.setTextColors(activity.getResources().getColorStateList(R.color.common_text_disabled));

				} else
				{
					int textColor = activity.getResources().getColor(R.color.font_group_g_black_text);
					int hintColor = activity.getResources().getColor(R.color.font_group_b_labels);
					choiceRow.setTextColors(textColor, hintColor);
				}
			}

			// The null check skips layouts without this divider; position 1 hides it so no line
			// sits between the title and the first story.
			View topDiv = convertView.findViewById(R.id.widget_stock_news_summary_top_div);
			if(topDiv!=null)
			{
				if(position ==1)
				{
					topDiv.setVisibility(View.GONE);
				}
				else topDiv.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	@Override
	public void onClick(View v)
	{
		// The tag is the MarketNewsRow set on both the row and its clickable section. A story with
		// no document ID leaves a blank ID, so clicking it forwards nothing.
		MarketNewsRow choiceRow = (MarketNewsRow) v.getTag();
		if (choiceRow != null)
		{
			String newsID = choiceRow.getNewsId();
			if (clickListener != null && StringUtils.isNotBlank(newsID))
				clickListener.onNewsItemSelected(newsID);
		}
	}

	@Override
	public int getItemViewType(int position)
	{
		return position == 0 ? 2 : 1;
	}

	/**
	 * Holds one inflated story row and the document ID of the story last bound, so a click can be
	 * mapped back to a news ID.
	 */
	public static class MarketNewsRow
	{
		private View row = null;
		private String newsId = "";
		private ClickableSection clickableSection;
		MarketNewsAdapter owner = null;

		public MarketNewsRow(ViewGroup parent, Activity activity)
		{
			this.row = activity.getLayoutInflater().inflate(R.layout.widget_stock_news_summary_details_row, parent, false);
			clickableSection = (ClickableSection) this.row.findViewById(R.id.widget_stock_news_clickable);

			row.setTag(this);
			clickableSection.setTag(this);
		}

		public View getRow()
		{
			return row;
		}

		public ClickableSection getClickableSection()
		{
			return clickableSection;
		}

		public String getNewsId()
		{
			return newsId;
		}

		public void bind(NewsStory newsData)
		{
			// Updated on each bind so a recycled row reports the story it now shows.
			this.newsId = newsData.getDocumentId();
			bindText(newsData);
		}

		public void bindText(NewsStory newsData)
		{
			TextView headline = (TextView) row.findViewById(R.id.widget_stock_news_summary_headline_text);
			TextView dateAndSource = (TextView) row.findViewById(R.id.widget_stock_news_summary_date_and_source);
			TextView teaser = (TextView) row.findViewById(R.id.widget_stock_news_summary_teaser_text);
			// The teaser stays hidden, yet its text is still set below.
			teaser.setVisibility(View.GONE); // hide teaser

			headline.setText(Html.fromHtml(newsData.getHeadline()), TextView.BufferType.SPANNABLE);
			TextFormatter.removeLinks(headline);

			// A null provider leaves only the time stamp; otherwise the provider is joined with "
			// - ", so time stamp "09:30" and provider "Wire" give "09:30 - Wire".
			String provider = newsData.getProvider() == null ? "" : " - " + newsData.getProvider();
			dateAndSource.setText(newsData.getTimeStamp() + provider);

			teaser.setText(Html.fromHtml(newsData.getTeaser()), TextView.BufferType.SPANNABLE);
			TextFormatter.removeLinks(teaser);
		}

		public void setTextColors(ColorStateList color)
		{
			TextView headline = (TextView) row.findViewById(R.id.widget_stock_news_summary_headline_text);
			TextView dateAndSource = (TextView) row.findViewById(R.id.widget_stock_news_summary_date_and_source);
			TextView teaser = (TextView) row.findViewById(R.id.widget_stock_news_summary_teaser_text);
			headline.setTextColor(color);
			dateAndSource.setTextColor(color);
			teaser.setTextColor(color);
		}

		/**
		 * Only the headline and date line are recolored here; the teaser keeps its color.
		 */
		public void setTextColors(int color1, int color2)
		{
			TextView headline = (TextView) row.findViewById(R.id.widget_stock_news_summary_headline_text);
			TextView dateAndSource = (TextView) row.findViewById(R.id.widget_stock_news_summary_date_and_source);
			headline.setTextColor(color1);
			dateAndSource.setTextColor(color2);
		}
	}
}
