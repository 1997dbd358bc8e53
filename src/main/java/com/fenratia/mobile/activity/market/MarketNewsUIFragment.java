/*
 * Shows market news in a swipe-refreshable list with a disclosures footer. Loading waits on two
 * flags: contextLoaded, set by start() from the task fragment, and refreshRequested, set by stop()
 * from the activity. maybeRender acts only when both are set and the views exist; it then calls
 * the task listener's dismiss to request news and shows the loading state. setQuote takes the
 * bridge reply, decodes it into a TileResponse, and either fills the adapter or falls back to
 * showAllNews. Selecting a story opens a detail activity.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.market.model.NewsStory;
import com.fenratia.mobile.activity.market.model.TileResponse;
import com.fenratia.mobile.activity.market.widget.Dismissable;
import com.fenratia.mobile.activity.market.widget.IndicesListener;
import com.fenratia.mobile.activity.market.widget.NewsStoryAdapter;
import com.fenratia.mobile.activity.marketData.NewsStoryActivity;
import com.fenratia.mobile.activity.marketData.widget.StringListener;
import com.fenratia.mobile.activity.marketData.StringLookup;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.annotations.GsonJsonService;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

public class MarketNewsUIFragment extends SwipeRefreshFragment implements IndicesListener, StringListener {

	@FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
	private boolean retirementMode = false;

	private final String logTag = MarketNewsUIFragment.class.getSimpleName();
	private static final int REQUEST_CODE = 0;
	private boolean contextLoaded = false;
	private boolean refreshRequested = false;

	private ListView newsList;
	private ProgressBar progressBar;
	
	private NewsStoryAdapter newsAdapter;
	private MergeAdapter adapter;
	
	/**
	 * Read from resources in bindViews and passed to the Disclosures footer.
	 */
	private int[] disclosureIds;

	// Injected
	@Inject private StringLookup newsRepository;
	@Inject private Logger logger;
	@Inject private GsonJsonService jsonMapper;

	// Other dependencies
	private Dismissable taskListener;

	protected void bindViews(View view) {
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

	    disclosureIds = getResources().getIntArray(R.array.disclosures_ids_market_news);
	    
	    newsList = (ListView) view.findViewById(R.id.marketNewsContentList);
	}

	@Override
	protected void onFirstCreate() {
		addContent(R.layout.fragment_quote_market_news_ui_layout);
		
		bindViews(contentLayout);
		setSwipeableChildren(new int[] { R.id.marketNewsContentList });

		// Allow clicking items in ListView
	    newsList.setItemsCanFocus(true);

	    Disclosures disclosures = new Disclosures(getActivity(), disclosureIds, "Market News", 3);
	    disclosures.showOffPageLink();
	    newsList.addFooterView(disclosures);
		
		// initialize adapter
	    adapter = new MergeAdapter();
	    newsAdapter = new NewsStoryAdapter(this, newsRepository);
	    adapter.addAdapter(newsAdapter);
	    newsList.setAdapter(adapter);
	    
	    // Covers the case where both flags were set before the views existed; those earlier calls
	    // did nothing because progressBar was still null.
	    maybeRender();
	}

	private void maybeRender() {
		// Example: start() arrives first, so contextLoaded is true but refreshRequested is false
		// and nothing happens; a later stop() completes the pair and triggers the request. Neither
		// flag is ever cleared, so each later onRefresh asks for news again.
		if (contextLoaded && refreshRequested && progressBar != null) {
			// taskListener must already be set; the activity sets it in onCreate.
			taskListener.dismiss();
			showLoading();
		}
	}

	@Override
	public void onDestroy() {
		taskListener = null;
		super.onDestroy();
	}

	public void showLoading() {
		// During a swipe refresh the swipe indicator is already visible, so the progress bar is
		// left hidden.
		if (!isRefreshing()) {
			progressBar.setVisibility(View.VISIBLE);
		}
		newsList.setVisibility(View.GONE);
	}

	public void showContent() {
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		newsList.setVisibility(View.VISIBLE);
		stopRefreshing();
	}
	
	@Override
	public void onRefresh() {
		maybeRender();
	}

	@Override
	public void setQuote(String eventName, String code, String responseBody, String docRef) {
		// Content is shown and refreshing stopped before the status is checked, so the loading
		// state ends on both success and error.
		showContent();

		// initialize list adapter
		newsAdapter.reset();

		TileResponse response = null;

		// code must not be null; it is compared with the OK status text from resources.
		if (!code.equals(getText(R.string.js_bridge_status_ok).toString())) {
			logger.debug(logTag, "Error in bridge response. Status: " + code);
		} else {
			try {
				response = jsonMapper.fromJson(responseBody, TileResponse.class);
			} catch (Exception e) {
				logger.error(logTag, "An error occurred deserializing response: ", e);
			}

			// A failed decode leaves response null, which falls into this branch together with
			// missing or empty stories and shows the all-news fallback.
			if (response == null || response.getNewsStories() == null || response.getNewsStories().length <= 0) {
				newsAdapter.showAllNews();
			} else {
				renderNews(response);
			}
		}
	}

	private void renderNews(TileResponse response) {
		NewsStory[]  stories = response.getNewsStories();

		if(stories != null && stories.length >0){
			newsAdapter.setAllNews(stories);
		}

		// The last-updated text changes only when the reply carries a timestamp.
		if(response.getTimestamp()!=null){ 
			setLastUpdatedText(response.getTimestamp());
		}
	}

	@Override
	public void onNewsItemSelected(String storyId) {
		Intent intent = new Intent(getActivity(), NewsStoryActivity.class);
		intent.putExtra("INTENTKEY_DOCID", storyId);
		intent.putExtra("INTENTKEY_RETIREMENT_MODE", retirementMode);
		startActivityForResult(intent, REQUEST_CODE);
	}
	
	@Override
	public void start() {
		contextLoaded = true;
		maybeRender();
	}

	public void setTaskListener(Dismissable listener) {
		taskListener = listener;
	}

	@Override
	public void stop() {
		refreshRequested = true;
		maybeRender();
	}
}
