/*
 * Hosts the watchlist fragment in a single frame container and forwards the add-symbol state and
 * action to it. onCreate reuses a fragment found under the TAG_WATCHLIST tag after recreation, or
 * adds a new one, and in both cases hands it the toolbar. isDeviceWatchlist recognises the device
 * watchlist by exact name, and the add and edit screens in this package use it to choose local
 * saving over server requests.
 */
package com.fenratia.mobile.activity.customer;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.retail.watchlist2.Watchlist2;

/**
 * Allows the user to view, edit, delete, and add Watchlists
 */
public class WatchlistsActivity extends BaseActivity {

    private WatchlistsFragment watchlistFragment;

    /**
     * Compares the name with a fixed string, case-sensitively; a watchlist whose name is null
     * makes the call throw.
     */
    static boolean isDeviceWatchlist(Watchlist2 watchlist) {
        final String deviceWatchlistId = "Device Watchlist";
        return watchlist.getName().equals(deviceWatchlistId);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void onCreate(Bundle state) {
        loginRequired = true;
        super.onCreate(state);
        super.setMenuResource(4);

        setContentView(R.layout.common_frame_layout);

        if (findViewById(R.id.frame_layout_container) != null) {

            watchlistFragment = (WatchlistsFragment) getSupportFragmentManager()
                    .findFragmentByTag("TAG_WATCHLIST");
            // A fragment found by its tag was already restored by the fragment manager, so it is
            // not added again, which would stack a second copy.
            boolean restored = watchlistFragment != null;
            if (!restored) {
                watchlistFragment = new WatchlistsFragment();
            }

            // configure any inherited requirements, like the watchlist spinner
            watchlistFragment.setSpinner(this.getToolbar());

            if (!restored) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_layout_container, watchlistFragment, "TAG_WATCHLIST").commit();
            }
        }

        this.onDialogResult(R.string.navigation_item_label_watchlist);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean shouldRetry(Error error) {
        // Errors are shown, and none is retried.
        this.showError(error);
        return false;
    }

    /** The add-symbol row's state: whether the watchlist shown can take another symbol. */
    public boolean isAddSymbolEnabled() {
        // Throws if the container was missing in onCreate, because watchlistFragment is then never
        // set.
        return watchlistFragment.canAddSymbol();
    }

    /** The add-symbol row was tapped: the symbol lookup opens. */
    public void addSymbolSelected() {
        watchlistFragment.openSymbolLookup();
    }

    @Override
    public CharSequence getToolbarSubtitle() {
        return this.getString(R.string.devicewatchlist_string);
    }
}
