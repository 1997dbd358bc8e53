/*
 * Shows a market overview screen built from a vertical stack of tiles, each a MarketTile view
 * created by type and placed at the index carried in its TileEntry. onFirstCreate inflates the
 * layout, finds the views, sets up disclosures and builds chart options. onResume, a swipe refresh
 * and clear() all run refreshTiles, which resets the shared load counter, hides the content and
 * drives the tile controller. Results come back through setData, which counts callbacks and shows
 * the content once LOADER_COUNT of them have arrived. Tile clicks launch symbol lookup and news
 * screens, and onActivityResult reacts to their replies by request code.
 */
package com.fenratia.mobile.activity.market;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.market.model.MarketItem;
import com.fenratia.mobile.activity.market.model.MarketSnapshot;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.Checkable2;
import com.fenratia.mobile.activity.market.widget.ErrorMessageWidget;
import com.fenratia.mobile.activity.market.widget.MarketMoversTile;
import com.fenratia.mobile.activity.market.widget.MarketNewsTile;
import com.fenratia.mobile.activity.market.widget.MarketNewsUpdateWidget;
import com.fenratia.mobile.activity.market.widget.MarketSymbolsWidget;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.market.widget.MarketTileCallback;
import com.fenratia.mobile.activity.market.widget.MarketTopIndicesWidget;
import com.fenratia.mobile.activity.market.widget.MarketWidgetListener;
import com.fenratia.mobile.activity.market.widget.SectorPerformanceWidget2;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.chart.model.request.IndexChartParameters;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.AppDynamicsReporter;
import com.fenratia.mobile.chart.model.MarketOverviewOptions;
import com.fenratia.mobile.widget.Disclosures;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MarketFragment extends SwipeRefreshFragment implements
		MarketTileCallback, Checkable2 {
	public static final String TAG = "TAG_MARKET_UI";

	/**
	 * Request codes for startActivityForResult work out to 0 for duration, 1 for symbol lookup and
	 * 2 for news story. The helper listeners pass 1 and 2 as literals, so these values must stay
	 * in step with them.
	 */
	private static final int REQUEST_DURATION = 0;
	private static final int REQUEST_SYMBOL_LOOKUP = REQUEST_DURATION + 1;
	private static final int REQUEST_NEWS_STORY = REQUEST_SYMBOL_LOOKUP + 1;

	/**
	 * Number of load callbacks expected per refresh before the progress bar is hidden and the
	 * scroll view is shown.
	 */
	private static final int LOADER_COUNT = 6;

	/**
	 * Static, so every MarketFragment instance shares this one count; refreshTiles resets it to 0
	 * and each load callback adds one.
	 */
	private static int loadedCount = 0;

	/**
	 * Used only to log a timestamp when the last expected load of a refresh arrives.
	 */
	@Inject
	AppDynamicsReporter refreshTimer;

	// data
	@FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
	public boolean retirementMode;

	// UI elements
	private ViewGroup tileContainer;
	private Disclosures disclosures;
	private ProgressBar progressBar;
	private ScrollView scrollView;

	// tiles to track
	private MarketTopIndicesWidget topIndicesTile;
	/**
	 * Kept so onActivityResult can forward a chosen duration. Only createTile sets it, when it
	 * builds a sector performance tile, so it is null until such a tile exists.
	 */
	private SectorPerformanceWidget2 sectorTile;

	// chart data
	MarketOverviewOptions chartData;
	/**
	 * Handed to the tile controller on each refresh; setupChartData creates it empty and no values
	 * are set on it here.
	 */
	private IndexChartParameters marketData;

	/**
	 * Supplied through setTileController and cleared in onDestroy. refreshTiles calls it without a
	 * null check, so it must be set before the fragment resumes.
	 */
	private MarketWidgetListener tileController;

	/**
	 * Needs contentLayout to be inflated first, which onFirstCreate does with addContent. The
	 * casts assume each id maps to the view type it is cast to.
	 */
	private void findViews() {
		scrollView = (ScrollView) contentLayout
				.findViewById(R.id.scroll_view);
		tileContainer = (ViewGroup) contentLayout
				.findViewById(R.id.tile_container);
		disclosures = (Disclosures) contentLayout
				.findViewById(R.id.common_disclosures);
		progressBar = (ProgressBar) contentLayout
				.findViewById(R.id.progressBar);
	}

	@Override
	protected void onFirstCreate() {

		// inflate content
		addContent(R.layout.fragment_quote_market_ui_layout);
		// Only the scroll view is registered for the swipe-to-refresh gesture.
		setSwipeableChildren(new int[] { R.id.scroll_view });

		// Order matters: the views must exist before setupDisclosures uses disclosures, and
		// setupChartData needs the activity to work out the screen scale.
		findViews();
		setupDisclosures();
		setupChartData();

	}

	/**
	 * The mode is copied into the disclosures and into the quote details and news story intents.
	 * setupDisclosures reads it during onFirstCreate, so it must be set before then for the
	 * disclosures to match.
	 */
	public void setRetirementMode(boolean aRetirementMode) {
		this.retirementMode = aRetirementMode;

	}

	private void setupDisclosures() {
		disclosures.setIsRetirmentMode(retirementMode);

		// Assumes the hosting activity implements ActivityView. The login state reported by its
		// presenter picks either the post-login or the pre-login disclosure id list.
		if (((ActivityView) getActivity()).getPresenter().isLoggedIn(
				(ActivityView) getActivity())) {
			disclosures
					.setIdList(getResources()
							.getIntArray(
									R.array.disclosures_ids_market_overview_postlogin));
		} else {
			disclosures
					.setIdList(getResources()
							.getIntArray(
									R.array.disclosures_ids_market_overview_prelogin));
		}

		disclosures.setPageTitle("Markets");
		disclosures.updateVisibility();

	}

	private void setupChartData() {
		// Default chart options are a one-day duration with all three indices shown and labelled,
		// captions on, portrait mode and a scale factor taken from the screen width.
		chartData = new MarketOverviewOptions();
		chartData.setDuration(getString(R.string.quote_marketData_marketOverview_charts_label_1day));
		chartData.setShowSP(true);
		chartData.setShowDJ(true);
		chartData.setShowNasdaq(true);
		chartData
				.setSpLabel(getString(R.string.quote_marketData_marketOverview_charts_label_sandp));
		chartData
				.setDjLabel(getString(R.string.quote_marketData_marketOverview_charts_label_dj));
		chartData
				.setNasdaqLabel(getString(R.string.quote_marketData_marketOverview_charts_label_nasdaq));
		chartData.setShowChartCaption(true);
		chartData.setLandscapeMode(false);
		chartData.setScaleFactor(String.valueOf(getScreenScale(getActivity())));

		marketData = new IndexChartParameters();
	}

	/**
	 * Divides the screen width by a 320-pixel baseline and rounds to two decimals. A 1080-pixel
	 * display gives 3.375, Math.round(337.5) is 338, so the result is 3.38; a 720-pixel display
	 * gives exactly 2.25.
	 */
	public static double getScreenScale(Activity activity) {

		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int width = metrics.widthPixels;
		double scalingCoeff = width / 320.0;

		return Math.round(scalingCoeff * 100) / 100.0;

	}

	/**
	 * Resets the shared counter before any callback can arrive, so the next callbacks count toward
	 * this refresh. The controller is then hidden and shown again, given the chart parameters, and
	 * resumed, reloaded and paused in that order.
	 */
	private void refreshTiles() {
		loadedCount = 0;
		showLoading();

		tileController.hide();
		tileController.show2();
		tileController.setTileEvent(marketData);

		tileController.resume();
		tileController.reload();
		tileController.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every return to the foreground reloads all tiles and shows the loading state again.
		refreshTiles();
	}

	@Override
	public void onDestroy() {
		// refreshTiles must not run after this point, because it calls the controller without a
		// null check.
		tileController = null;

		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_DURATION:
			// The reply is used only when an intent came back carrying a "duration" int; -1 marks
			// a missing extra, so such a reply is ignored. sectorTile must already exist by this
			// point.
			if (data != null) {
				int durationType = data.getIntExtra("duration", -1);
				if (durationType != -1) {
					sectorTile.onDurationChanged(durationType);
				}
			}
			break;
		case REQUEST_SYMBOL_LOOKUP:
			// Only a confirmed lookup opens quote details, passing the chosen symbol and the
			// current retirement mode.
			if (resultCode == Activity.RESULT_OK) {

				String symbol = data
						.getStringExtra("INTENTKEY_REPLY_SYMBOL");

				Intent quoteIntent = new Intent(getActivity(),
						QuoteDetailsActivity.class);

				quoteIntent.putExtra("INTENTKEY_SYMBOL", symbol);
				quoteIntent.putExtra("INTENTKEY_RETIREMENT_MODE",
						retirementMode);

				startActivity(quoteIntent);
			}
			break;
		// Replies from the news story screen need no handling.
		case REQUEST_NEWS_STORY:
			break;

		}
	}

	// overriden methods

	@Override
	public void onRefresh() {
		// A swipe refresh restarts every tile load; showContent stops the swipe spinner once all
		// loads have reported.
		refreshTiles();

	}

	@Override
	public boolean isSelected() {
		return retirementMode;
	}

	@Override
	public void clear() {
		// Clearing reloads the tiles rather than emptying them.
		refreshTiles();

	}

	/**
	 * Must be called before onResume, because refreshTiles uses the controller right away.
	 */
	public void setTileController(MarketWidgetListener tileController) {
		this.tileController = tileController;
	}

	/**
	 * Callback when data is loaded, sets the data for the UI elements
	 * 
	 * @param snapshot
	 */
	@Override
	public void setData(MarketSnapshot snapshot) {
		// Each callback counts toward LOADER_COUNT even when the snapshot is null. On exactly the
		// sixth count the launch time is logged and the content is shown.
		loadedCount++;

		if (loadedCount == LOADER_COUNT) {
			refreshTimer.logLaunchTime(System.currentTimeMillis());
			showContent();
		}

		if (snapshot != null) {

			
			// An error leads to onLoadError only if the snapshot also reports itself loaded; the
			// tiles are still populated afterwards.
			if(snapshot.getError() != null) {
				// call view method on the error
				if(snapshot.isLoaded())
				onLoadError(snapshot.getError());
				
			}
			
			// Every non-null snapshot sets the last-updated time before its tiles are updated.
			this.setLastUpdated3(snapshot.getTimestamp());
			
			

			populateTiles(snapshot.getItems());
		}
	}
    
    /**
     * Adds one load to the shared counter and shows the content when the counter reaches
     * LOADER_COUNT.
     */
    private void onLoadError(Error error) {
    	 // update loaded count
    	
    	loadedCount ++;
    	
    	if(loadedCount == LOADER_COUNT) {
    		showContent();
    	}
    	
    }

	/**
	 * A null or empty list leaves the container unchanged, and null entries are skipped.
	 */
	private void populateTiles(List<TileEntry<? extends MarketItem>> tileEntries) {

		if (tileEntries != null && tileEntries.size() > 0) {

			for (TileEntry<? extends MarketItem> tileEntry : tileEntries) {
				if (tileEntry != null) {

					// The entry's index is also its child position in tileContainer, so entries
					// place their tiles directly.
					int tileIndex = tileEntry.getTileIndex();
					MarketTile viewToAdd = null;

					// if there is a view at this index replace it
					if (tileContainer.getChildAt(tileIndex) != null) {

						// A child already at the index is reused when its type matches, ignoring
						// case. getChildAt returns null for an index past the end, which sends
						// that entry to the create branch. Every child is assumed to be a
						// MarketTile.
						viewToAdd = (MarketTile) tileContainer
								.getChildAt(tileIndex);

						// make sure that the tile types match
						if (!StringUtils.equalsIgnoreCase(
								viewToAdd.getTileType(),
								tileEntry.getTileType())) {
							// When the types differ the old view is replaced. If createTile
							// returns null for an unknown type, the slot is left empty.
							tileContainer.removeViewAt(tileIndex);

							viewToAdd = createTile(tileEntry.getTileType());
							if (viewToAdd != null) {
								tileContainer.addView((View) viewToAdd,
										tileIndex);
							}
						}

					} else {
						// create tile and add it to the container
						viewToAdd = createTile(tileEntry.getTileType());

						if (viewToAdd != null) {
							tileContainer.addView((View) viewToAdd, tileIndex);
						}
					}

					// set tile data
					if (viewToAdd != null && tileEntry.isNeedsUpdate()) {
						// Data is pushed only when the entry is flagged as needing an update, so a
						// tile keeps its current content otherwise.
						viewToAdd.setData(tileEntry, true);
					}

				}
			}

		}
	}

	/**
	 * Compares the type string, ignoring case, with string resources to build a tile; an unknown
	 * type gives null. The top-indices and sector tiles are also kept in fields, and the symbol
	 * and news tiles get click listeners that call back into this fragment.
	 */
	private MarketTile createTile(String tileType) {

		MarketTile newTile = null;

		if (StringUtils.equalsIgnoreCase(tileType, getResources().getString(
				R.string.error_message))) {
			newTile = new ErrorMessageWidget(getActivity());
		}

		if (StringUtils.equalsIgnoreCase(tileType, getResources().getString(
				R.string.market_symbol_lookup))) {
			newTile = new MarketSymbolsWidget(getActivity());
			((View) newTile).setOnClickListener(new SymbolLookupClickListener(this));
		} else if (StringUtils.equalsIgnoreCase(tileType, getResources()
				.getString(R.string.market_top_indices))) {
			newTile = new MarketTopIndicesWidget(getActivity());
			newTile.setFragment(this);
			topIndicesTile = (MarketTopIndicesWidget) newTile;
		} else if (StringUtils.equalsIgnoreCase(tileType, getResources()
				.getString(R.string.market_schwab_update))) {
			newTile = new MarketNewsUpdateWidget(getActivity());
			newTile.setFragment(this);
		} else if (StringUtils.equalsIgnoreCase(tileType, getResources()
				.getString(R.string.market_all_news))) {
			newTile = new MarketNewsTile(getActivity());
			newTile.setFragment(this);
			((MarketNewsTile) newTile)
					.setNewsItemClickListener(new NewsClickListener(this));
		} else if (StringUtils.equalsIgnoreCase(tileType, getResources()
				.getString(R.string.market_movers))) {
			newTile = new MarketMoversTile(getActivity());
			newTile.setFragment(this);
		} else if (StringUtils.equalsIgnoreCase(tileType, getResources()
				.getString(R.string.market_sector_performance))) {
			newTile = new SectorPerformanceWidget2(getActivity());
			newTile.setFragment(this);
			sectorTile = (SectorPerformanceWidget2) newTile;
		}

		return newTile;
	}

	private void showLoading() {

		// The progress bar is shown only for loads not started by a swipe, so the swipe spinner
		// and the bar never show together. The content is hidden either way.
		if (progressBar != null && !isRefreshing()) {
			progressBar.setVisibility(View.VISIBLE);

		}

		scrollView.setVisibility(View.GONE);

	}

	private void showContent() {

		// Acts only when the counter equals LOADER_COUNT, and then also stops the swipe spinner.
		if (loadedCount == LOADER_COUNT) {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}

			scrollView.setVisibility(View.VISIBLE);
			stopRefreshing();
		}
	}

}
