/*
 * Shows news stories for the one symbol passed in the "symbol" extra, loading them in the
 * background through IQuotesSummaryService. getStockNewsSummary shows the progress bar and starts
 * an AsyncGetStockNewsSummary operation that runs an AsyncGetStockNewsSummaryCall. When that
 * operation gets a successful reply, it clears the indicator and hands the stories to
 * handleStockNewsSummaryReply, which fills the list adapter or shows a "no news" message. Failed
 * replies go to handleReplyError, which puts an error text in place of the list. The running
 * operation is exposed by getAsyncServiceOperations and put back by restoreAsyncServiceOperations
 * under TASKTAG_GETSTOCKNEWSSUMMARY.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.widget.ExpandedListView;
import com.fenratia.mobile.activity.marketData.widget.StockNewsSummaryListAdapter;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.quotes.IQuotesSummaryService;
import com.fenratia.mobile.service.wsod.GetStockNewsReply;
import com.fenratia.mobile.widget.Disclosures;
import com.nortazo.schemas.v2.stocks.news.StocksNewsOutput;
import com.nortazo.schemas.v2.stocks.news.StoriesItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

/**
 * An activity showing the stock news summary of a symbol.
 */
public class StockNewsSummaryActivity extends BaseQuoteDetailsTabChildActivity {
	
	/**
	 * Key for the news fetch in the map that getAsyncServiceOperations builds and
	 * restoreAsyncServiceOperations reads.
	 */
	private static final int TASKTAG_GETSTOCKNEWSSUMMARY = 0x01;

	// List Item.
	private StockNewsSummaryListAdapter listAdapter;
	
	@InjectView(R.id.stock_news_summary_list) 
	private ExpandedListView mainListView;
	@InjectView(R.id.progressBar) 
	private ProgressBar progressBar;
	@InjectView(R.id.txtErrorMessage) 
	private TextView txtErrorMessage;
	
	@InjectResource(R.array.disclosures_ids_stockNews_summary) 
	private int[] disclosureIds;
	private Disclosures disclosures;
	
	// The symbol that we are currently showing.
	@InjectExtra("symbol")
	private String currentSymbol;
	
	@Inject
	IViewedNews viewedNews;
	
	/**
	 * Stays null until the first fetch starts; getStockNewsSummary checks it so that at most one
	 * fetch runs at a time.
	 */
	private AsyncGetStockNewsSummary getStockNewsSummaryTask = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock_news_summary_layout);
		
		// The list starts out not focusable; handleStockNewsSummaryReply turns focus back on once
		// stories have been loaded.
		mainListView.setItemsCanFocus(true);
		mainListView.setDividerHeight(0);
		mainListView.setFocusable(false);
		
		listAdapter = new StockNewsSummaryListAdapter(this, viewedNews);
		
		// The disclosures widget must exist before getStockNewsSummary runs, because reply
		// handling sets its visibility and would fail on a null field.
		addDisclosuresWidget();
		updateNavigationControls();
		getStockNewsSummary();
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);

		bundle.putString("lastSymbol", currentSymbol);
	}
	
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {

		// The value stored here is null if no fetch has been started yet.
		Map<Integer, IAsyncServiceOperation> asyncServiceOperations = new HashMap<Integer, IAsyncServiceOperation>(1);

		asyncServiceOperations.put(TASKTAG_GETSTOCKNEWSSUMMARY, getStockNewsSummaryTask);

		return asyncServiceOperations;
	}

	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();

		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {

			// Only the news-fetch key is recognised; any other entries in the map are ignored.
			switch (operation.getKey()) {
			case TASKTAG_GETSTOCKNEWSSUMMARY:
				this.getStockNewsSummaryTask = (AsyncGetStockNewsSummary) operation.getValue();
				break;
			default:
				// There is no restore method available for this task.
			}
		}
	}
	
	@Override
	public void onUserRefresh() {
		super.onUserRefresh();
		
		getStockNewsSummary();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every return from a started activity reloads the news, whatever the request or result
		// codes are.
		getStockNewsSummary();
	}

	 protected void displayAsyncIndicator() {
		 progressBar.setVisibility(View.VISIBLE);
		 txtErrorMessage.setVisibility(View.GONE);
		 mainListView.setVisibility(View.INVISIBLE);
	}
	 
	protected void clearAsyncIndicator() {
		progressBar.clearAnimation();
    	progressBar.setVisibility(View.GONE);
    	txtErrorMessage.setVisibility(View.GONE);
    	mainListView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Gets the stock news summary for the current symbol.
	 */
	public void getStockNewsSummary() {
		displayAsyncIndicator();
		
		final IQuotesSummaryService service = getInstance(IQuotesSummaryService.class);
		AsyncGetStockNewsSummaryCall task = new AsyncGetStockNewsSummaryCall(this, service, currentSymbol);
		
		// If a fetch is still running, the indicator is shown but no second request is made; the
		// call object built above is then dropped.
		if (getStockNewsSummaryTask == null || getStockNewsSummaryTask.isFinished()) {
			getStockNewsSummaryTask = executeAsync(new AsyncGetStockNewsSummary(this, logger), task);
		}
	}
	
	private void handleStockNewsSummaryReply(GetStockNewsReply reply) {

		// A missing reply returns before the adapter is cleared, so the previous stories stay in
		// the list.
		if(reply == null || reply.getWsodReply() == null) {
			return;
		}
		
		// The adapter is cleared before the output is checked, so a reply with null stories leaves
		// an empty list and shows no message.
		updateTimestamp(reply.getWsodReply().getRequestTimestamp());
		listAdapter.clear();
		StocksNewsOutput stocksNewsOutput = reply.getWsodReply().getStocksNewsOutput();
		
		if(stocksNewsOutput == null || stocksNewsOutput.getStories() == null) {
			return;
		}
		
		StoriesItem[] stories = stocksNewsOutput.getStories().getStoriesItem();
		
		if(stories != null && stories.length > 0) {
			disclosures.setVisibility(View.VISIBLE);
			listAdapter.updateNews(stories);
			mainListView.setAdapter(listAdapter);
		} else {
			// With no stories, the list and the disclosures are hidden and the message names the
			// symbol, for example "AAPL".
			mainListView.setVisibility(View.GONE);
			disclosures.setVisibility(View.GONE);
			
			TextView errorTxt = (TextView) findViewById(R.id.txtErrorMessage);
			errorTxt.setVisibility(View.VISIBLE);
			String errorText = getString(R.string.quote_error_stockNews, currentSymbol);
			errorTxt.setText(errorText);
		}
		
		// Posting the call delays making the list focusable until the work already queued on the
		// view has run.
		mainListView.post(new Runnable() {
			@Override
			public void run() {
				mainListView.setFocusable(true);
			}
		});
	}
	
	@Override
	public boolean handleReplyError(Reply reply) {
		
		clearAsyncIndicator();
		
		mainListView.setVisibility(View.GONE);
		txtErrorMessage.setVisibility(View.VISIBLE);
		
		
		// The message shown comes from getReplyErrorString for the reply's error; the progress bar
		// is cleared first so that it does not stay on screen.
		schwab.mobile.common.Error error = reply.getError();
		txtErrorMessage.setText(getReplyErrorString(error));
		
		return false;
	}
	
	private void addDisclosuresWidget() {
		disclosures  = new Disclosures(this, disclosureIds, "Stock News", 3);
		
		LinearLayout mainContentViewChild = (LinearLayout) findViewById(R.id.stockNewsSummaryAllContent);
		mainContentViewChild.addView(disclosures);
	}
	
	public static class AsyncGetStockNewsSummary
			extends AsyncServiceOperation<AsyncServiceOperationCall<GetStockNewsReply>, GetStockNewsReply> {

		public AsyncGetStockNewsSummary(StockNewsSummaryActivity context, ILogger logger) {

			super(context, logger);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.fenratia.mobile.activity.AsyncServiceOperation#handleContextServiceReply(com
		 * .schwab.mobile.activity.IBaseActivity, java.lang.Object, boolean)
		 */
		@Override
		protected void handleContextServiceReply(IBaseActivity context, GetStockNewsReply reply, boolean result) {
		
			StockNewsSummaryActivity activity = (StockNewsSummaryActivity) context;

			// The indicator is cleared and the list filled only when both conditions hold;
			// otherwise this handler leaves the view as it is.
			if(reply != null && result ) {
				activity.clearAsyncIndicator();
				activity.handleStockNewsSummaryReply(reply);
			}
		}
	}

	private class AsyncGetStockNewsSummaryCall extends AsyncServiceOperationRequestCall<GetStockNewsReply> {

		private final IQuotesSummaryService service;

		private final String symbol;

		/**
		 * Instantiates a new async nortazo service call.
		 * @param ctx  The current context
		 * @param service	 The service to get the data from
		 * @param symbol the stock symbol
		 */
		AsyncGetStockNewsSummaryCall(Context ctx, IQuotesSummaryService service, String symbol) {

			// The context argument is not kept; only the service and the symbol are needed for the
			// call.
			this.service = service;
			this.symbol = symbol;
		}

		@Override
		public GetStockNewsReply call() throws Exception {

			// The call object passes itself to the service together with the symbol.
			return service.performGetStockNews(symbol, this);
		}

		@Override
		public Class<GetStockNewsReply> getResultClass() {
			
			return GetStockNewsReply.class;
		}
	}

}
