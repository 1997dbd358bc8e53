/*
 * Builds the heatmap tree for the watchlists map off the main thread and then hands it to the
 * heatmap layout. doInBackground stores a QuoteNode in the fragment's watchlistTile. onPostExecute
 * then passes that node to the layout, with a WatchlistItemsUpdater as the follow-up to run.
 */
package com.fenratia.mobile.activity.customer;

import android.os.AsyncTask;

import com.fenratia.mobile.activity.customer.widget.QuoteNode;
import com.fenratia.mobile.retail.watchlist2.WatchlistDetailsResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistEntry;

class WatchlistItemsTask extends AsyncTask<Object, Object, Object> {

    final WatchlistsMapFragment fragment;
    final WatchlistDetailsResponse response;

    WatchlistItemsTask(WatchlistsMapFragment fragment, WatchlistDetailsResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // When the fragment has no watchlist set, the tree holds every detail entry plus one extra
        // entry taken from watchlistSource. For example, three details give an array of four, and
        // the source watchlist goes in index 3.
        if(this.fragment.watchlist == null) {
            WatchlistEntry[] detailsArray = new WatchlistEntry[this.response.getWatchlistDetails().length+1];
            int index = 0;
            for (WatchlistEntry entry : this.response.getWatchlistDetails()) {
                detailsArray[index++] = entry;
            }
            detailsArray[index] = this.fragment.watchlistSource.getWatchlist();
            this.fragment.watchlistTile = new QuoteNode(detailsArray);
        }
        else {
            this.fragment.watchlistTile = new QuoteNode(this.response.getWatchlistDetails());
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.fragment.heatmapLayout.setInteractive(false);
        this.fragment.heatmapLayout.setData(this.fragment.watchlistTile, true, new WatchlistItemsUpdater(this));
    }
}
