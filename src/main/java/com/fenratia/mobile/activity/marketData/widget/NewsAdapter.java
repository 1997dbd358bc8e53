/*
 * Fills a sectioned news list either as one section of all stories or as sections grouped by
 * consecutive story category. Click handling for every section goes to the news fragment. For
 * every story with a non-empty document id, it records the id and asks the quote lookup whether it
 * matches, and that flag is stored with the item. Each add refreshes the list, and clearNews
 * resets the grouping.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.app.Activity;

import com.fenratia.mobile.activity.marketData.MarketNewsFragment;
import com.fenratia.mobile.activity.marketData.StringLookup;
import com.fenratia.mobile.research.model.NewsStory;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * a list adapter which binds news articles to list view rows
 * 
 * 
 */
public class NewsAdapter extends SectionedAdapter {

	public NewsAdapter(Activity activity, MarketNewsFragment loader, StringLookup quoteCache) {
		super(activity);
		this.loader = loader;
		this.quoteCache = quoteCache;
		setSeparatorsEnabled(false);
	}

	private final MarketNewsFragment loader;
	
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_NEWS;
	}
	
	public static final int VIEW_TYPE_HEADER = 2;
	private static final int VIEW_TYPE_NEWS = 3;

	/**
	 * clears the news list
	 */
	public void clearNews() {
		clearSections();
		// Resetting lastSymbol makes the next addSectionStory open a new section, even if its
		// first category equals the last one shown.
		lastSymbol = null;
		this.notifyDataSetChanged();
	}

	private List<String> symbols = new ArrayList<String>();
	
	public List<String> getSymbols(){
		return this.symbols;
	}
	
	/**
	 * shows the list of news entries in a single section
	 * 
	 * @param news
	 */
	public void addStory(NewsStory[] news) {
		if ((news == null) || (news.length < 1))
			return;
		// symbols is replaced, not appended, so getSymbols returns only the document ids from the
		// most recent add.
		symbols = new ArrayList<String>();
		MarketNewsAdapter adapter = new MarketNewsAdapter(getActivity(),
				getInflater(), "All News Stories");
		adapter.setClickListener(loader);
		addSection(adapter);
		for (NewsStory entry : news) {
			boolean foundQuote = false;
			if (entry.getDocumentId() != null && entry.getDocumentId().length() > 0) {
				symbols.add(entry.getDocumentId());
				foundQuote = quoteCache.matches(entry.getDocumentId());
			}
			adapter.addItem(entry, foundQuote);
		}
		this.notifyDataSetChanged();
	}

	private String lastSymbol;

	/**
	 * allows for appending incremental adds
	 * 
	 * @param news
	 */
	public void addSectionStory(NewsStory[] news) {
		if ((news == null) || (news.length < 1))
			return;
		symbols = new ArrayList<String>();
		MarketNewsAdapter adapter = (MarketNewsAdapter) getCurrentSection();
		for (NewsStory newsArticle : news) {
			String symbol = newsArticle.getCategory();
			// A new section starts when there is no current section, nothing has been grouped yet,
			// or the category changes. Categories A, A, B, A give sections A(2), B(1), A(1). A
			// batch whose first category matches lastSymbol continues the current section.
			if (adapter == null || lastSymbol == null
					|| lastSymbol.compareTo(symbol) != 0) {
				lastSymbol = symbol;
				adapter = new MarketNewsAdapter(getActivity(), getInflater(),
						lastSymbol);
				adapter.setClickListener(loader);
				addSection(adapter);
			}
			boolean foundQuote = false;
			if (newsArticle.getDocumentId() != null && newsArticle.getDocumentId().length() > 0) {
				foundQuote = quoteCache.matches(newsArticle.getDocumentId());
				symbols.add(newsArticle.getDocumentId());
			}
			adapter.addItem(newsArticle, foundQuote);
			adapter.setClickListener(loader);
			
		}
		this.notifyDataSetChanged();

	}
	
	public void showAllNews(){
		MarketNewsAdapter adapter = new MarketNewsAdapter(getActivity(),
				getInflater(), "All News Stories");
		addSection(adapter);
		// The section holds a single null story with no quote match.
		adapter.addItem(null, false);
		this.notifyDataSetChanged();

		
	}
	
	private StringLookup quoteCache;

}
