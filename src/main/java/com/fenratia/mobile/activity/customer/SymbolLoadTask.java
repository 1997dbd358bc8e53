/*
 * Builds the device watchlist's tile tree on a background thread, between showing the loading
 * state and handing the tree to the heatmap.
 */
package com.fenratia.mobile.activity.customer;

import android.os.AsyncTask;

import com.fenratia.mobile.activity.customer.widget.QuoteNode;

class SymbolLoadTask extends AsyncTask<Object, Object, Object> {

  final WatchlistsMapFragment owner;

  SymbolLoadTask(WatchlistsMapFragment fragment) {
    super();
    this.owner = fragment;
  }

  @Override
  protected void onPreExecute() {
    owner.showLoading();
  }

  @Override
  protected Object doInBackground(Object... params) {
    owner.watchlistTile = new QuoteNode(owner.watchlistSource.getWatchlist());
    return null;
  }

  @Override
  protected void onPostExecute(Object result) {
    // Async mode is off while the new data is set; applyQuotes turns it back on.
    owner.heatmapLayout.setAsyncEnabled(false);
    owner.heatmapLayout.setData(owner.watchlistTile,
        true, new TileSyncRunnable(this));
  }

}
