/*
 * Sectioned adapter for market news stories, with one updateNews overload for a flat list and one
 * for stories grouped by category. Each story becomes a NewsStoryItem added to a
 * NewsListViewSection, together with whether viewedNews reports its document ID as viewed. Every
 * non-empty document ID is collected for getAllNewsDocumentIDs, and the activity handles clicks in
 * every section.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.activity.marketData.IViewedNews;
import com.fenratia.mobile.activity.marketData.MarketNewsActivity;
import com.fenratia.mobile.activity.marketData.transferobject.NewsStoryItem;
import com.fenratia.mobile.widget.SectionedAdapter;
import com.nortazo.schemas.v2.markets.news.StoriesItem;

import java.util.ArrayList;
import java.util.List;

public class MarketNewsListAdapter extends SectionedAdapter {
	public static final int HEADER_VIEW_TYPE = 2;
	private static final int VIEW_TYPE_COUNT = 3;
	private String lastCategory;
	private List<String> newsDocs = new ArrayList<String>();
	private final MarketNewsActivity activity;
	private IViewedNews viewedNews;
	
	
	public MarketNewsListAdapter(MarketNewsActivity context, IViewedNews viewedNews) {
		super(context);
		activity = context;
		this.viewedNews = viewedNews;
	}

	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}
	
	public void clear(){
		clearSections();
		lastCategory = null;
		notifyDataSetChanged();
	}
	
	public List<String> getAllNewsDocumentIDs(){
		return (newsDocs);
	}
	
	public void updateNews(StoriesItem[] items){
		// A null or empty array leaves the sections and the collected IDs unchanged.
		if(items != null && items.length >= 1){
			// The ID list is replaced on each non-empty update, so it holds only IDs from this
			// call, while sections from earlier calls remain until clear.
			newsDocs = new ArrayList<String>();
			
			NewsListViewSection allNewsSection = new NewsListViewSection(getContext(), getInflater(), "All News Stories");
			allNewsSection.setNewsItemClickListener(activity);
			addSection(allNewsSection);
			
			for(StoriesItem item : items){
				NewsStoryItem storyItem = new NewsStoryItem(item.getMarketsNewsStory());
				
				boolean storyHasBeenViewed = false;
				
				// Stories with a null or empty document ID are still shown, but they count as not
				// viewed and are not collected.
				if (storyItem.getDocumentID() != null && storyItem.getDocumentID().length() > 0) {
					newsDocs.add(storyItem.getDocumentID());
					
					if (viewedNews.hasBeenViewed(storyItem.getDocumentID())) {
						storyHasBeenViewed = true;
					}
				}
				
				allNewsSection.addStory(storyItem, storyHasBeenViewed);
			}
			notifyDataSetChanged();
		}	
	}
	
	public void updateNews(com.nortazo.schemas.v2.markets.newsbycategory.StoriesItem[] items){
		if(items != null && items.length >= 1){
			newsDocs = new ArrayList<String>();
			// Starts from the current last section, so a batch whose first story matches
			// lastCategory continues that section.
			NewsListViewSection lastSection = (NewsListViewSection)getLastSection();
			
			for(com.nortazo.schemas.v2.markets.newsbycategory.StoriesItem item : items){
				NewsStoryItem storyItem = new NewsStoryItem(item.getStoryOutput());
				String currentCategory = storyItem.getCategory();
				
				// start a new section whenever the category changes
				if(lastSection == null || lastCategory == null || lastCategory.compareTo(currentCategory) != 0){
					lastCategory = currentCategory;
					lastSection = new NewsListViewSection(getContext(), getInflater(),lastCategory);
					lastSection.setNewsItemClickListener(activity);
					addSection(lastSection);
				}
				
				boolean storyHasBeenViewed = false;
				
				if (storyItem.getDocumentID() != null && storyItem.getDocumentID().length() > 0) {
					if (viewedNews.hasBeenViewed(storyItem.getDocumentID())) {
						storyHasBeenViewed = true;
					}
					
					newsDocs.add(storyItem.getDocumentID());
				}
				
				lastSection.addStory(storyItem, storyHasBeenViewed);
				lastSection.setNewsItemClickListener(activity);
			}
			notifyDataSetChanged();	
		}
	}
}
