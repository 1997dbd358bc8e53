package com.fenratia.mobile.activity.marketData.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.NewsStoryActivity;
import com.fenratia.mobile.activity.marketData.StockNewsSummaryActivity;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.widget.BaseListSection;
import com.fenratia.mobile.widget.ClickableSection;
import com.nortazo.schemas.v2.stocks.news.StocksNewsStory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.ArrayUtils;

/**
 * One day's stories under a single header row; row 0 is the header and row n is story n-1.
 */
public class StockNewsSummaryListViewSection extends BaseListSection {

	StockNewsSummaryListAdapter adapter;

	private ArrayList<StocksNewsStory> newsItems;
	private	ArrayList<Boolean> newsItemsRead;
	private LayoutInflater inflater;
	private Activity activity;
	
	private String txtDate;
	
	public StockNewsSummaryListViewSection(
			StockNewsSummaryActivity activity, 
			StockNewsSummaryListAdapter adapter, 
			LayoutInflater inflater,
			Date lastDate)
	{
		super();
			
		this.activity = activity;
		this.inflater = inflater;	
		this.adapter = adapter;
		
		//Format the text for each section
		Calendar lastDateCal = Calendar.getInstance();
		lastDateCal.setTime(lastDate);
		Calendar today = DateUtils.getToday();
		
		// Calendar.compareTo compares exact instants, so the header reads today only when lastDate
		// equals the instant DateUtils.getToday() returns.
		if (lastDateCal.compareTo(today) == 0)
			txtDate = "Today's Headlines";
		else 
		{	
			// Full month name, unpadded day and four-digit year, in the device's default locale.
			txtDate = "Headlines for " + new SimpleDateFormat("MMMM d, yyyy").format(lastDate);
		}	
		
		newsItems = new ArrayList<StocksNewsStory>();
		newsItemsRead = new ArrayList<Boolean>();
	}
	
	String getText()
	{
		return txtDate;
	}
	
	@Override
	public int getCount() {

		// Adds one for the header row.
		return newsItems.size() + getNonDataCount();
	}
	
	/**
	 *  Returns number of non data items in the array of adapters
	 *  News Summary has one non-data row (Header)
	 */
	@Override
	public int getNonDataCount() {

		return 1;
	}
	
	@Override
	public Object getItem(int position) {

		return position == 0 ? getText() : newsItems.get(position-1);
	}	
	
	/**
	 * Takes a list position, not a story index; valid only for story rows (position 1 and up).
	 */
	public boolean hasBeenRead(int position)
	{
		return newsItemsRead.get(position-1).booleanValue();
	}
	
	/**
	 * Keeps newsItems and newsItemsRead parallel; the read flag is fixed when the story is added.
	 */
	public void addStory(StocksNewsStory story, boolean hasBeenViewed)
	{
		newsItems.add(story);
		newsItemsRead.add(hasBeenViewed);
	}
	
	public String[] getNewsStories()
	{
		return adapter.getNewsStories();
	}
	
	/**
	 * Return the view for the section tab for the Stock News Summary
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		StocksNewsStory storyItem;
		
		//First item in the list is the section header
		if(position == 0) {

			//Either set the text for existing section header or add a new one
			if (convertView == null) {

				// The header layout's root view must be a TextView for the cast below.
				convertView = inflater.inflate(R.layout.widget_news_items_section_header, parent, false);
			}
			
			TextView text = (TextView) convertView; 
			
			text.setText((String) getItem(position));
			
		} else {

			storyItem = (StocksNewsStory) getItem(position);
		
			//If the convertView is null, then create a new view and a new tag
			StoryRow row;

			if (convertView == null) {
				
				//Generate a custom view.  This section will be inflated
				
				row = new StoryRow(parent, activity);
				
				convertView = row.getView();
				
				row.setStory(storyItem);
				
			} else {
			
			    //Get the StoryRow from the tag
				row =  (StoryRow) convertView.getTag();
			}			
				
			// Bind the data to the row
			row.setStory(storyItem);
			
			// Color is set on every bind because a recycled row may still show the previous
			// story's read state.
			int colorResource = hasBeenRead(position) ? R.color.common_text_disabled : R.color.common_text_neutralValue;
			row.setTextColor(colorResource);
		}
		
		return convertView;
	}
	
	/**
	 * Return the view type for the current view item
	 */
	@Override
	public int getItemViewType(int position) { 

		// Both values must stay below getViewTypeCount() (3); story rows share type 1, so only
		// StoryRow views are recycled into them.
		return position == 0 ? StockNewsSummaryListAdapter.HEADER_VIEW_TYPE : StockNewsSummaryListAdapter.DISPLAY_MODE_NO_DATA;
	} 

	/**
	 * A story row for a single news item
	 */
	public class StoryRow implements View.OnClickListener {
		
	    private ClickableSection rowLayout;
	    private String docId = "";
	    private Activity activity;
	    
	    /**
	     * Creates a new story row.
	     * 
	     * @param parent The parent view
	     * @param activity The activity used to inflate the row and start the story screen
	     */
	    public StoryRow(ViewGroup parent, Activity activity) {

	    	rowLayout = (ClickableSection) activity.getLayoutInflater().inflate(R.layout.widget_stock_news_summary_details_row, parent, false);
	    	// getView() recovers this holder from a recycled view through the tag.
	    	rowLayout.setTag(this);
	        this.activity = activity;
	        
	        rowLayout.setClickable(true);
			rowLayout.setOnClickListener(this);
	    }
	    
	    /**
	     * @return The view for this story row
	     */
	    public View getView() {

	        return rowLayout;
	    }
	    
	    /**
	     * Set this story
	     * 
	     * @param story The news story to show
	     */
	    public void setStory(StocksNewsStory story) {

	    	// Updated on every bind so a tap on a recycled row opens the story it now shows.
	    	docId = story.getDocumentID();
	    	
	    	renderNewsStory(story);
	    }	   
	    
	    /**
	     * Populate the story row data
	     * 
	     * @param story The story to render
	     */
	    public void renderNewsStory(StocksNewsStory story) {

			// Set the label and value text views
	    	TextView txtHeadline = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_headline_text);
	    	TextView txtDate = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_full_date_text);
	    	TextView txtTeaser = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_teaser_text);

	    	//Set the texts
	    	txtHeadline.setText(Html.fromHtml(story.getHeadline()));
			
	    	txtDate.setText(story.getTimeStamp());
			
	    	txtTeaser.setText(Html.fromHtml(story.getTeaser()));
	    }
	    
	    public void setTextColor (int resourceId) {
	       
			TextView txtHeadline = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_headline_text);
	    	TextView txtDate = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_full_date_text);
	    	TextView txtTeaser = (TextView)rowLayout.findViewById(R.id.widget_stock_news_summary_teaser_text);
	    	
	    	Resources res = txtHeadline.getResources();
	    	int color = resourceId;
			
	    	txtHeadline.setTextColor(res.getColorStateList(color));
	    	txtDate.setTextColor(res.getColorStateList(color));
	    	txtTeaser.setTextColor(res.getColorStateList(color));
	    }

	    public void onClickUnused(View v) {
	    
	        Bundle extrasBundle = new Bundle();
	        String[] docs = new String[1];
	        docs[0] = docId;
	    	Intent fs = new Intent(activity, NewsStoryActivity.class);
			fs.putExtra("docIndex", 0);
			extrasBundle.putSerializable("allDocIDs", docs);
			fs.putExtras(extrasBundle);
			
			activity.startActivityForResult(fs, 0);		        
	    }
	    
	    @Override
	    public void onClick(View v) {

			int itemIndex = 0;
	    	
    		//Get all the docIds to send over to the story activity
			String[] newsItems = getNewsStories();
			
			// IDs come from the adapter's most recent batch; a story from an earlier batch is not
			// found there and opens on its own.
			itemIndex = ArrayUtils.indexOf(newsItems, docId);
				
	    	if (itemIndex == ArrayUtils.INDEX_NOT_FOUND) {
	    		newsItems = new String[] { docId };
	    		itemIndex = 0;
	    	}
	    	
	        Bundle extrasBundle = new Bundle();
	        
	    	Intent fs = new Intent(activity, NewsStoryActivity.class);
	    	
			// The story screen gets the whole ID list plus the start index so it can move between
			// stories.
			fs.putExtra("docIndex", itemIndex);
			
			extrasBundle.putSerializable("allDocIDs", newsItems);
			
			fs.putExtras(extrasBundle);
			
			//Wait for the response
			activity.startActivityForResult(fs, 0);		        
	    }	    
	}	
}
