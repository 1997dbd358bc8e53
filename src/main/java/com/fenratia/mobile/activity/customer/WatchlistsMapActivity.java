/*
 * Screen that hosts the watchlists heatmap fragment. Three fields labelled with intent keys supply
 * the streaming flag, the watchlist and a timestamp. onCreate copies them into a new
 * WatchlistsMapFragment before placing it in the frame container. The header title comes from the
 * watchlist's name, and shouldRetry defers to shouldShowError.
 */
package com.fenratia.mobile.activity.customer;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.retail.watchlist2.Watchlist2;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

public class WatchlistsMapActivity extends BaseActivity {

    public static final String DEVICE_WATCHLIST = "deviceWatchList";

    public static final String INTENT_KEY_STREAMING_QUOTES = "INTENTKEY_STREAMING_QUOTES";

    @FieldLabel(label = INTENT_KEY_STREAMING_QUOTES, required = true)
    private boolean streamingQuotes;

    public static final String INTENT_KEY_WATCHLIST_NAME = "INTENTKEY_WATCHLIST_NAME";

    @FieldLabel(label = INTENT_KEY_WATCHLIST_NAME, required = true)
    private Watchlist2 watchlist;

    public static final String INTENT_KEY_TIMESTAMP = "INTENTKEY_TIMESTAMP";

    @FieldLabel(label = INTENT_KEY_TIMESTAMP, required = true)
    private Calendar timestamp;

    private WatchlistsMapFragment mapFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate, so the flag already holds while the base class's onCreate
        // runs.
        loginRequired = true;

        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_frame_layout);

        disableInput();
        onStatusChanged(3);

        // The fragment is created and added only when the inflated layout contains the container
        // view.
        if (findViewById(R.id.frame_layout_container) != null) {

            mapFragment = new WatchlistsMapFragment();
            // The streaming flag is passed as the suppress-title setting. WatchlistItemsUpdater
            // skips writing the last-updated time while the fragment's suppressTitle is set.
            mapFragment.setSuppressTitle(streamingQuotes);
            mapFragment.setWatchlist(watchlist);
            mapFragment.setAsOfDate(timestamp);

            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_container, mapFragment, "TAG_WATCHLISTS_MAP").commit();
        }
    }

    @Override
    public boolean shouldRetry(Error error) {
        return super.shouldShowError(error);
    }

    @Override
    public CharSequence getHeaderTitle() {
        // isNotBlank treats null, empty and whitespace-only names as blank, so a null watchlist or
        // one named "  " falls back to the all-watchlists string.
        return this.watchlist != null && StringUtils.isNotBlank(watchlist.getName()) ? watchlist.getName() : getString(R.string.watchlist_all_watchlists);
    }
}
