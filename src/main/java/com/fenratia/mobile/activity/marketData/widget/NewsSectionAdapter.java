/*
 * Builds the list rows for one day's news: a header row at position 0, then one row per story,
 * each paired with a read flag. addItem appends to two parallel lists, so index i of each refers
 * to the same story. getItem, isRead and getView subtract one from the position to skip the
 * header. Each story row is held by a NewsRowHolder stored as the view's tag, so recycled rows are
 * re-bound rather than re-inflated. Tapping a row finds its document id among the market news
 * widget's headlines and starts the news story screen with it.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.marketData.NewsStoryActivity;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.research.model.NewsStory;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.ArrayUtils;

/**
 * Adapter for News. This is actually the section adapter over all the news entries for
 * one day.
 */
public class NewsSectionAdapter extends OffsetPositionMapper
{   
    private Activity activity;
    /**
     * Supplies the full headline id list that a tapped row is looked up in, so the story opened is
     * taken from that list rather than from this day's items.
     */
    private MarketNewsWidget dataSource;
    private String headerTitle;
    /**
     * Parallel to readFlags: both grow only through addItem, so the two lists always have the same
     * length.
     */
    private ArrayList<NewsStory> items;
    private ArrayList<Boolean> readFlags;
    private LayoutInflater inflater;
    /**
     * Set from the constructor's workPlaceMode argument and put as an extra on each intent that
     * opens the news story screen.
     */
    private boolean retirementMode=false;
    
    
     
    String getTitle()
    {
        return headerTitle;
    }
        
    public NewsSectionAdapter(Activity activity, MarketNewsWidget dataSource, LayoutInflater inflater, Date date, boolean workPlaceMode)
    {
        this.activity = activity;
        this.inflater = inflater;
        this.dataSource = dataSource;
        this.retirementMode = workPlaceMode;
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        // Compares exact instants, so only a date equal to DateHelper.startOfToday() to the
        // millisecond gets the today title. Any other time, even later today, gets the formatted
        // title, which uses the full month name, the day and a four-digit year in the default
        // locale.
        if (calendarDate.compareTo(DateHelper.startOfToday())==0)
            headerTitle = "Today's Headlines";
        else
            headerTitle = "Headlines for " + new SimpleDateFormat ("MMMM d, yyyy", Locale.getDefault()).format(date);
       
        items = new ArrayList<NewsStory>();
        readFlags = new ArrayList<Boolean>();
    }
    
    @Override
    public int getCount()
    {
        // Adds one row for the header to the story count. That one comes from getViewTypeCount,
        // which returns 1, so changing that value also changes the row count. With three stories
        // this gives 4.
        return items.size() + getViewTypeCount();
    }

    @Override
    public int getViewTypeCount() 
    {
        return 1;
    }
    
    @Override
    public Object getItem(int position) {
        // Position 0 is the header title string; position n is story n - 1, so position 1 is the
        // first story added.
        return (position == 0) ? getTitle() : items.get(position - 1);
    }
    
    public boolean isRead(int position)
    {
        // Same shift as getItem: position 3 reads the flag at index 2, so this is meant only for
        // story positions, 1 and up.
        return readFlags.get(position - 1);
    }
    
    public void addItem(NewsStory newsStory, boolean read) {
        items.add(newsStory);
        readFlags.add(read);
    }
    
    public String[] getDocIds()
    {
       return dataSource.getHeadlines();
    }
    
    @SuppressLint("ResourceAsColor")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header row reuses convertView when one is given, but its text is set again on every
        // call.
        if(position == 0) {
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.widget_news_items_section_header, parent, false);
            }
            
            ((TextView) convertView.findViewById(R.id.widget_news_header_text)).setText(getTitle());
            
        } else {
            NewsStory newsStory = (NewsStory) getItem(position);
            
            NewsRowHolder viewHolder;
            if(convertView == null) {
                viewHolder = new NewsRowHolder(parent);
                convertView = viewHolder.getView();
                viewHolder.bind(newsStory);
            } else {
                // Recycled story rows carry their holder as the tag set in NewsRowHolder's
                // constructor.
                viewHolder = (NewsRowHolder)convertView.getTag();
            }
            
            viewHolder.bind(newsStory);
            // These drawable resources are read as color state lists in setHeadlineColor. Read
            // stories get the disabled text color and unread ones the neutral one.
            int color = isRead(position) ? R.drawable.common_text_disabled : R.drawable.common_text_neutralValue;
            viewHolder.setHeadlineColor(color);
            
            // The first story sits directly under the header, so its top divider is hidden. The
            // else branch shows it again on rows that were recycled from position 1.
            if (position == 1)
                convertView.findViewById(R.id.widget_stock_news_summary_top_div).setVisibility(View.GONE);
            else
                convertView.findViewById(R.id.widget_stock_news_summary_top_div).setVisibility(View.VISIBLE);
        }
        
        return convertView;
    }
    
    /**
     * Owns one inflated story row and remembers the document id of the story last bound to it,
     * which onClick looks up.
     */
    public class NewsRowHolder implements View.OnClickListener
    {
        private LinearLayout rowView;
        private String docId="";
       
     
        public NewsRowHolder(ViewGroup parent) {
            rowView = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.widget_stock_news_summary_details_row, parent, false);
            rowView.setTag(this);
            r.a(rowView.findViewById(R.id.widget_stock_news_clickable), this);
        }
        
        public View getView() {
            return rowView;
        }
     
        public void bind(NewsStory newsStory) {
            docId = newsStory.getDocumentId();
            bindText(newsStory);
        }
              
        public void bindText(NewsStory newsStory)
        {
            TextView headlineTxt = (TextView)rowView.findViewById(R.id.widget_stock_news_summary_headline_text);
            TextView providerTxt= (TextView)rowView.findViewById(R.id.widget_stock_news_summary_date_and_source);
            TextView teaserTxt= (TextView)rowView.findViewById(R.id.widget_stock_news_summary_teaser_text);
            // The teaser view is hidden on each bind, so the row shows only the headline and the
            // source line.
            teaserTxt.setVisibility(View.GONE);
            // Populate the headline
            headlineTxt.setText(Html.fromHtml(newsStory.getHeadline()), TextView.BufferType.SPANNABLE);
            TextFormatter.removeLinks(headlineTxt);
            // With a provider the source line reads the timestamp, then " - " and the provider;
            // with a null provider it is just the timestamp.
            String provider=(newsStory.getProvider()==null) ? "" : " - "+ newsStory.getProvider();
            providerTxt.setText(newsStory.getTimeStamp()+provider);
            
        }
        public void setHeadlineColor(int newsRead)
        {
              TextView headlineTxt = (TextView)rowView.findViewById(R.id.widget_stock_news_summary_headline_text);
              headlineTxt.setTextColor(headlineTxt.getResources().getColorStateList(newsRead));
        }
        public void openStory(View view)
        {
            
            Intent docIntent = new Intent(activity, NewsStoryActivity.class);
            docIntent.putExtra("INTENTKEY_DOCID",  docId);
            docIntent.putExtra("INTENTKEY_RETIREMENT_MODE",retirementMode);
            activity.startActivityForResult(docIntent, 0);
        }

        @Override
        public void onClick(View v) {
        	String[] docIds = getDocIds();
            // If docId is not among the headlines, indexOf returns -1 and the first headline is
            // opened instead. Otherwise the matched entry, which equals docId, is sent.
            int position = ArrayUtils.indexOf(docIds, docId);
            if (position == -1)
                position = 0;
            Intent docIntent = new Intent(activity, NewsStoryActivity.class);
            docIntent.putExtra("INTENTKEY_DOCID", docIds[position]);
            docIntent.putExtra("INTENTKEY_RETIREMENT_MODE",retirementMode);
            activity.startActivityForResult(docIntent, 0);	
        }
    }
    
    @Override
    public int getItemViewType(int position)
    {
        return (position == 0) ? 2 : 1;
    }
}
