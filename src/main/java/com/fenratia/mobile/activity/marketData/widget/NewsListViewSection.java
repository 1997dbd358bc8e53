package com.fenratia.mobile.activity.marketData.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.transferobject.NewsStoryItem;
import com.fenratia.mobile.widget.BaseListSection;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.ArrayList;

/**
 * A list section with a title row at position 0, followed by one row per story, so story positions
 * are offset by one from newsItems indexes.
 */
public class NewsListViewSection extends BaseListSection implements View.OnClickListener {

	/**
	 * The activity that this news section is associated with.
	 */
	private Activity				activity;

	/**
	 * The inflater used to create layouts.
	 */
	private LayoutInflater			inflater;

	/**
	 * The title of this section.
	 */
	private String					title;

	/**
	 * An array list of news headline summaries.
	 */
	private ArrayList<NewsStoryItem>	newsItems;

	/**
	 * An array list of flags that indicate whether a news item has been read.
	 */
	private ArrayList<Boolean>		newsItemsRead;
	
	private INewsItemClickListener itemClickListener = null;

	/**
	 * Creates a NewsListViewSection
	 * 
	 * @param activity The activity that this news section is associated with.
	 * @param inflater The inflater used to create layouts.
	 * @param title The title of the section.
	 */
	public NewsListViewSection(Activity activity, LayoutInflater inflater, String title) {
		this.activity = activity;
		this.inflater = inflater;
		this.title = title;

		this.newsItems = new ArrayList<NewsStoryItem>();
		// Kept parallel to newsItems: addStory appends to both, so index i in one list matches
		// index i in the other.
		this.newsItemsRead = new ArrayList<Boolean>();
	}

	/**
	 * Gets the header text associated with the view.
	 * 
	 * @return The header text associated with the view.
	 */
	String getText() {
		return this.title;
	}

	/**
	 * Gets the count of the items (data + non-data) in the section.
	 * 
	 * @return The count of the items in the section.
	 */
	@Override
	public int getCount() {
		// Never less than 1, since the title row is counted even when there are no stories.
		return this.newsItems.size() + this.getNonDataCount();
	}

	/**
	 * Gets the number of non-data items in the view (1 in this case).
	 * 
	 * @return The number of non-data items in the view.
	 */
	@Override
	public int getNonDataCount() {
		return 1;
	}

	/**
	 * Gets the item at the specified index.
	 * 
	 * @return The item at the specified index.
	 */
	@Override
	public Object getItem(int index) {

		// Return the title if the index is 0 and the news item if the index is greater than 0.
		return index == 0 ? (Object) this.getText() : (Object) this.newsItems.get(index - 1);
	}

	/**
	 * Determines if the story at the specified position has been read.
	 * 
	 * @param position The index of the story to check for a read.
	 * 
	 * @return True if the news story at this position has been read, false otherwise.
	 */
	public boolean hasBeenRead(int position) {
		// Takes a section position, so only call it with 1 or more; position 0 is the title row
		// and has no read flag.
		return this.newsItemsRead.get(position - 1);
	}

	/**
	 * Adds a news story to the news items array.
	 * 
	 * @param story The news story to add.
	 * @param read Indicates whether the news story has been read (viewed) or not.
	 */
	public void addStory(NewsStoryItem story, boolean read) {
		this.newsItems.add(story);
		this.newsItemsRead.add(read);
	}

	public void setNewsItemClickListener(INewsItemClickListener listener)
	{
		this.itemClickListener = listener;
	}
	
	/**
	 * Gets the view to display at the specified position.
	 * 
	 * @param position The position for which the method will provide a view.
	 * @param convertView A view that can be recycled.
	 * @param parent The ViewGroup that the result of the method will be attached to, if and only if, the caller makes
	 *            use of this value.
	 * 
	 * @return The view to display at the specified position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.widget_news_items_section_header, parent, false);
			}
			// This cast requires the header layout's root to be a TextView.
			TextView text = (TextView) convertView;
			text.setText(this.getText());
		} else {
			
			NewsStoryItem storyItem = (NewsStoryItem) this.getItem(position);
			StoryRow row;
			
			// New rows are bound here and again below. Recycled rows are recovered through the tag
			// that StoryRow puts on its view.
			if (convertView == null) {							
				row = new StoryRow(parent, this.activity);
				convertView = row.getView();
				row.setStory(storyItem);
				
			} else {
				row = (StoryRow)convertView.getTag();
			}
			
			row.setStory(storyItem);
			// The listener is set on every bind, so recycled rows also route their clicks to this
			// section.
			row.getView().setOnClickListener(this);
			// Read stories are drawn in the disabled color and unread ones in the neutral color.
			row.setTextColor(this.hasBeenRead(position) ? R.color.common_text_disabled : R.color.common_text_neutralValue);
		
		}
		return convertView;

	}

	@Override
	public void onClick(View v) {	
		
			// Without a StoryRow tag, docId stays empty and no story id is compared against a
			// row's id.
			String docId = "";
			StoryRow row = (StoryRow)v.getTag();
			if (row != null)
				docId = row.getDocumentId();
			
			if (this.itemClickListener != null) {
				
				// This is an index into newsItems, not a section position. It stays 0 when nothing
				// matches, and if ids repeat, the last match wins.
				int itemIdx = 0;
				String[] allDocIds = new String[this.newsItems.size()];
				for (int i = 0; i < this.newsItems.size(); i++) {
					NewsStoryItem item = this.newsItems.get(i);
					allDocIds[i] = item.getDocumentID();
					if (docId.equals(allDocIds[i])) {
						itemIdx = i;
					}
				}
			
				// The listener gets every story id in list order, plus the clicked story's index
				// within that array.
				this.itemClickListener.onClick(itemIdx, allDocIds);
			}   
	}

	/**
	 * Gets the view type of an item at the specified postion. This is used to determine if the item can be recycled.
	 * 
	 * @param position The position of the item to check the item type for.
	 * 
	 * @return The view type of the item at the specified position.
	 */
	@Override
	public int getItemViewType(int position) {

		// The header at position 0 uses a different view type than the news items.
		return position == 0 ? 2 : 1;
	}

	/**
	 * Holds one inflated story row and the id of the story it last showed. The view's tag points
	 * back here for both recycling and clicks.
	 */
	public static class StoryRow {
		
		private ClickableSection rowLayout;
		private String docId = "";
		
		NewsListViewSection newsSection = null;
	
		public StoryRow(ViewGroup parent, Activity activity) {
			rowLayout = (ClickableSection) activity.getLayoutInflater().inflate(R.layout.widget_stock_news_summary_details_row, parent, false);
			rowLayout.setTag(this);
			rowLayout.setClickable(true);
		}
		
		public View getView() {
			return rowLayout;
		}
		
		public String getDocumentId() {
			return this.docId;
		}
		
		public void setStory(NewsStoryItem story) {
			// The id is stored before rendering so that a click maps back to this story.
			this.docId = story.getDocumentID();
			renderNewsStory(story);
		}
		
		public void renderNewsStory(NewsStoryItem story) {
	
			TextView txtHeadline = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_headline_text);
			TextView txtDate = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_full_date_text);
			TextView txtTeaser = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_teaser_text);
	
			// The headline and teaser are parsed as HTML, so any markup they contain renders as
			// styled text.
			txtHeadline.setText(Html.fromHtml(story.getHeadline()));
			txtDate.setText(story.getTimeStamp());
			txtTeaser.setText(Html.fromHtml(story.getTeaser()));
	
		}
		
		public void setTextColor(int resourceId) {
			
			TextView txtHeadline = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_headline_text);
			TextView txtDate = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_full_date_text);
			TextView txtTeaser = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_teaser_text);

			// A single color state list resource is applied to all three text views.
			Resources resources = txtHeadline.getResources();
			txtHeadline.setTextColor(resources.getColorStateList(resourceId));
			txtDate.setTextColor(resources.getColorStateList(resourceId));
			txtTeaser.setTextColor(resources.getColorStateList(resourceId));

		}
	}
}
