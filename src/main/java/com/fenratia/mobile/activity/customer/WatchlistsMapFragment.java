/*
 * Shows watchlist symbols as a heatmap of tiles and keeps their quotes refreshed. loadWatchlists
 * takes one of three paths: with no watchlist set it loads the names summary and then their
 * details, for the device watchlist it builds the tile tree in SymbolLoadTask, and for any other
 * watchlist it loads that watchlist's details. Quote results come back through QuotesRequest into
 * applyQuotes, which redraws the layout and either retimes or cancels refreshTimer. The helper
 * classes share this fragment's package-private fields, and lastReply is kept across instance
 * state saves.
 */
package com.fenratia.mobile.activity.customer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.customer.widget.QuoteNode;
import com.fenratia.mobile.activity.customer.widget.SymbolTileView;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;
import com.fenratia.mobile.chart.AbsoluteLayout;
import com.fenratia.mobile.chart.heatmap.DataItem;
import com.fenratia.mobile.chart.heatmap.HeatmapTile;
import com.fenratia.mobile.chart.heatmap.HeatmapTileView;
import com.fenratia.mobile.chart.heatmap.MapLayout;
import com.fenratia.mobile.chart.heatmap.TileViewFactory;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.disclosures.Debouncer;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist2.Watchlist2;
import com.fenratia.mobile.retail.watchlist2.WatchlistDetailsResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameList;
import com.fenratia.mobile.retail.watchlist2.WatchlistSummaryResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistPlaceholder;
import com.fenratia.mobile.watchlist.DeviceWatchlist;

import java.util.Calendar;
import java.util.concurrent.locks.ReentrantLock;

public class WatchlistsMapFragment extends SwipeRefreshFragment {
  public static final String watchlistsMapTag = "TAG_WATCHLISTS_MAP";

  /**
   * Starting delay for refreshTimer; applyQuotes may replace it with a delay derived from the page
   * index.
   */
  private final static long refreshIntervalMillis = 5000;
  private final static String watchlistReplyKey = "SAVEKEY_WATCHLIST_DATA_REPLY";

  /**
   * When set, the last-updated time is not shown and a pull to refresh forces a reload.
   */
  public void setSuppressTitle(boolean suppressTitle) {
    this.suppressTitle = suppressTitle;
  }

  public void setWatchlist(Watchlist2 watchlist) {
    this.watchlist = watchlist;
  }

  public void setAsOfDate(Calendar date) {
    this.asOfDate = date;
  }

  @Inject DeviceWatchlist watchlistSource;

  MapLayout heatmapLayout;
  TextView noSymbolsIndicator;
  private ProgressBar progressBar;

  Watchlist2 watchlist;
  /**
   * Cleared at the start of each load; onResume uses it to choose the force flag.
   */
  private WatchlistDetailsResponse lastReply;
  QuoteNode watchlistTile;
  Calendar asOfDate;
  /**
   * Shared by loadWatchlists, TileSyncRunnable, isReady and the long-press handler to track
   * whether a tile group is focused.
   */
  boolean hasFocusedItem;
  private boolean forceRefresh;
  private volatile long refreshIntervalMs = refreshIntervalMillis;
  boolean autoRefresh;
  private ReentrantLock refreshLock = new ReentrantLock();
  private Debouncer refreshTimer = new Debouncer(new QuotesRefresher(this), refreshIntervalMillis);
  private final HeatmapItemFactory itemFactory = new HeatmapItemFactory();
  boolean suppressTitle;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    restoreState(savedInstanceState);
  }

  @Override protected void onFirstCreate() {
    addContent(R.layout.activity_customer_watchlists_map_layout);
    bindViews(contentLayout);
    setSwipeableChildren(new int[]{R.id.activity_customer_watchlists_map_host});

    //Update internal preferences after layout is initiated
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
    heatmapLayout.setSubsortTiles(pref.getBoolean(
        getString(R.string.preference_key_heatmap_sorting), false));
    // Percent mode is the inverse of the continuous-colors preference and is set on QuoteNode as a
    // whole.
    QuoteNode.setPercentMode(!pref.getBoolean(
        getString(R.string.preference_key_heatmap_continuous_colors), false));
    heatmapLayout.setVisualItemFactory(itemFactory);
  }

  private void bindViews(View container) {
    heatmapLayout = (MapLayout) container.findViewById(R.id.activity_customer_watchlists_map_host);
    progressBar = (ProgressBar)container.findViewById(R.id.progressBar);
    noSymbolsIndicator = (TextView) container.findViewById(R.id.activity_customer_watchlists_map_nosymbols_indicator);
  }

  @Override public void onRefresh() {
    loadWatchlists(suppressTitle);
  }

  /**
   * lastReply is cleared before any request starts, so a state save during the load stores no
   * reply.
   */
  private void loadWatchlists(boolean forceRefresh) {
    showLoading();
    lastReply = null;
    this.forceRefresh = forceRefresh;
    if (watchlist == null){
      // No watchlist chosen: onWatchlistsLoaded will request details for every name in the
      // summary.
      hasFocusedItem = false;
      WatchlistPlaceholder request = new WatchlistPlaceholder();
      new WatchlistLoader(this, ServiceRequest.newRequestId(), request);
    } else if (WatchlistsActivity.isDeviceWatchlist(watchlist)){
      loadSymbolsAsync();
    } else {
      // Focus is marked up front; isReady clears it once watchlistTile exists with
      // getMissingCount() over 1.
      hasFocusedItem = true;
      WatchlistNameList request = new WatchlistNameList(new Watchlist2[]{watchlist});
      new WatchlistReplyLoader(this, ServiceRequest.newRequestId(), request);
    }
  }

  /**
   * The progress bar appears only when isRefreshing() is false.
   */
  final void showLoading(){
    noSymbolsIndicator.setVisibility(View.GONE);
    heatmapLayout.setVisibility(View.GONE);
    if (!isRefreshing()){
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  /**
   * TileSyncRunnable calls this with false after new tile data is set; the timer is restarted
   * whatever value is passed.
   */
  void setAutoRefresh(boolean autoRefresh){
    this.autoRefresh = autoRefresh;
    refreshTimer.restart();
  }

  void applyQuotes(QuoteStreamResponse quotes, boolean refresh) {
    if (isAdded()){
      watchlistTile.updateQuotes(quotes.getQuotes());

      // SymbolLoadTask never calls showContent, so the device-watchlist path leaves its loading
      // state here when quotes arrive.
      if (watchlist != null && WatchlistsActivity.isDeviceWatchlist(watchlist)){
        showContent();
      }

      heatmapLayout.setAsyncEnabled(true);
      heatmapLayout.reset();

      if (!suppressTitle){
        setLastUpdated3(quotes.getTimestamp());
      }

      // The next delay is the page index in seconds, e.g. page index 3 gives 3 * 1000 = 3000 ms;
      // without auto refresh or a pending host request the timer is cancelled.
      if (refresh && getHostActivity().hasPendingRequest()){
        refreshTimer.setDelayMillis(quotes.getPageIndex() * 1000L);
      } else {
        refreshTimer.cancel();
      }
    }
  }

  /**
   * progressBar is null until bindViews runs, so the visibility changes are skipped then, but
   * stopRefreshing() still runs.
   */
  final void showContent(){
    if (progressBar != null){
      heatmapLayout.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
    }

    stopRefreshing();
  }

  private void loadSymbolsAsync() {
    hasFocusedItem = false;
    new SymbolLoadTask(this).execute();
  }

  /**
   * A null names list starts no detail request; forceRefresh is reset either way.
   */
  public void onWatchlistsLoaded(WatchlistSummaryResponse response) {
    if (response.getWatchlistNames() != null){
      WatchlistNameList request = new WatchlistNameList(response.getWatchlistNames());
      new WatchlistDetailLoader(this, ServiceRequest.newRequestId(), request);
    }

    if (response.getUpdateTs() != null){
      asOfDate = response.getUpdateTs();
    }

    forceRefresh = false;
  }

  /**
   * The reply is kept for state saving even when it is empty; a null reply or a zero-length
   * details array shows the no-symbols indicator instead of starting WatchlistItemsTask.
   */
  public void onReplyLoaded(WatchlistDetailsResponse reply) {
    lastReply = reply;
    if (reply != null && reply.getWatchlistDetails() != null && reply.getWatchlistDetails().length >= 1){
      new WatchlistItemsTask(this, reply).execute();
    } else {
      showContent();
      if (noSymbolsIndicator != null){
        noSymbolsIndicator.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    heatmapLayout.setAsyncEnabled(false);
    super.onConfigurationChanged(newConfig);
  }

  /**
   * One call clears the focus and returns false; the next call, with hasFocusedItem now false,
   * defers to the base class, as does any call when getMissingCount() is 1 or less.
   */
  @Override
  public boolean isReady() {
    //Clear the focused group first instead of deferring to the base class
    if (hasFocusedItem && watchlistTile != null && watchlistTile.getMissingCount() > 1){
      heatmapLayout.setFocusedDataItem(null);
      hasFocusedItem = false;
      return false;
    } else {
      return super.isReady();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (lastReply != null) {
      outState.putSerializable(watchlistReplyKey, lastReply);
    }
  }

  public void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      lastReply = (WatchlistDetailsResponse)savedInstanceState.getSerializable(watchlistReplyKey);

      if (lastReply != null) {
        onReplyLoaded(lastReply);
      }
    }
  }

  @Override public void onResume() {
    // Every resume reloads; lastReply only picks the force flag, which is true once a reply was
    // loaded or restored.
    if (lastReply == null) {
      loadWatchlists(false);
    } else {
      loadWatchlists(true); //Calls on resume should refresh the watchlist
    }

    super.onResume();
  }

  @Override public void onPause() {
    refreshTimer.cancel();

    super.onPause();
  }

  /**
   * Builds a view for each heatmap item; group-level items get none.
   */
  private class HeatmapItemFactory implements TileViewFactory {

    private boolean hasScreenSize;
    private int screenWidth, screenHeight;

    @Override
    public HeatmapTileView createView(DataItem dataItem, DataItem parentItem,
                                      AbsoluteLayout parentView, Context context) {
      // If the activity is missing or finishing, hasScreenSize stays false and both sizes stay 0,
      // so tiles get 0 for size and position and measuring is retried on the next call.
      if (!hasScreenSize){
        measureScreen();
      }

      final HeatmapTile tile;
      // Depth 0 and 1 return null; depth 2 and deeper get a tile.
      if (dataItem.getDepth() < 2){
        //No tile is created for group-level items
        tile = null;
      } else {
        tile = new HeatmapTile(context);
        //Set an arbitrary position/size for each tile
        tile.setX((int) (Math.random() * screenWidth));
        tile.setY((int) (Math.random() * screenHeight));
        tile.setDesiredWidth((int) (Math.random() * screenWidth));
        tile.setDesiredHeight((int) (Math.random() * screenHeight));
        tile.setDataItemParent(parentItem);

        final SymbolTileView symbolTile = new SymbolTileView(context);
        tile.setContentView(symbolTile);
        tile.setOnUpdateListener(symbolTile);

        GestureDetector gestureDetector = new GestureDetector((Context) getHostActivity(), new TileGestureListener(tile));
        tile.setGestureDetector(gestureDetector);
      }

      return tile;
    }

    private void measureScreen() {
      if (getActivity() != null && !getActivity().isFinishing()){
        hasScreenSize = true;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
      }
    }
  }

  private class TileGestureListener extends GestureDetector.SimpleOnGestureListener {

    private HeatmapTile tile;

    public TileGestureListener(HeatmapTile tile) {
      this.tile = tile;
    }

    @Override
    public boolean onDown(MotionEvent e) {
      // Returning true marks the down event as handled; the base listener returns false.
      return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
      QuoteNode parentItem = (QuoteNode)tile.getDataItemParent();
      // Focus is taken only when none is held, the tile has a parent and getMissingCount() is at
      // least 2, which is also when isReady would clear it.
      if (parentItem != null && watchlistTile.getMissingCount() >= 2 && !hasFocusedItem){
        hasFocusedItem = true;
        heatmapLayout.setAsyncEnabled(true);
        heatmapLayout.setFocusedDataItem(parentItem);
      }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      //Navigate to the quote details of the tapped symbol
      QuoteNode item = (QuoteNode)tile.getDataItem();
      // The cast assumes every tile's item is a QuoteNode; the tap is always reported as handled.
      NavigationHelper2.openQuoteDetails(getHostActivity(), item.getSymbol());
      return true;
    }
  }
}
