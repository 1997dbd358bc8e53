/*
 * Hosts the all-news screen. It pairs the UI fragment declared in the layout with a headless task
 * fragment, which it finds by tag or else creates and adds once. The UI fragment gets the task
 * fragment as its Dismissable, and the task fragment gets the UI fragment as its IndicesListener.
 * The title is the selected account number from PageState. refreshData2 forwards to the view's
 * stop(), which marks a refresh as requested.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.market.widget.Dismissable;
import com.fenratia.mobile.activity.market.widget.IndicesListener;
import com.fenratia.mobile.activity.market.widget.TileDataSource;
import com.fenratia.mobile.state.PageState;

public class MarketAllNewsActivity extends BaseActivity implements TileDataSource {

	private static final String TASK_FRAGMENT_TAG = "quote_market_news_task_fragment";

	private String symbol;

	private MarketNewsTaskFragment taskFragment;
	private MarketNewsUIFragment newsFragment;
	private IndicesListener newsView;
	private Dismissable taskCallback;

	@Inject private PageState quoteService;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_market_news_layout);

        // Returned by getTitle2; the task fragment reads it as the account id for its news
        // request.
        symbol = quoteService.getPageResponse().getSelectedAccount().getNumber();

        FragmentManager fm = getSupportFragmentManager();
        newsFragment = (MarketNewsUIFragment) fm.findFragmentById(R.id.quote_market_news_ui_fragment);
        // newsView is assigned before the task fragment is added. The added fragment's onCreate
        // calls refreshData2, and that method dereferences newsView.
        newsView = newsFragment;
        // The task fragment has no UI
		taskFragment = (MarketNewsTaskFragment) fm.findFragmentByTag(TASK_FRAGMENT_TAG);
		// A retained task fragment from an earlier instance is found here, so a second one is not
		// added after recreation.
		if (taskFragment == null) {
			taskFragment = new MarketNewsTaskFragment();
			// commit() is asynchronous, so the new fragment's onAttach and onCreate run after this
			// method returns.
			fm.beginTransaction().add(taskFragment, TASK_FRAGMENT_TAG).commit();
		}
		// In case this context is recreated, e.g. screen rotation, restore connections with its subjects.
		taskCallback = taskFragment;
		// This runs on every onCreate, so a retained task fragment is pointed at the new UI
		// fragment and the new UI fragment at it.
		newsFragment.setTaskListener(taskCallback);
		taskFragment.setNewsView(newsView);
	}

	@Override
	public String getTitle2() {
		return symbol;
	}

	@Override
	public CharSequence getScreenTitle() {
		return "News";
	}

	@Override
	public void refreshData2() {
		newsView.stop();
	}
}
