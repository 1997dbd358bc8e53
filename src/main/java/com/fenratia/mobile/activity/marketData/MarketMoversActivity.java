/*
 * Hosts a MarketMoversFragment and keeps its exchange, display type and selected index across
 * recreation. onCreate reads the market name and retirement flag from the intent; on recreation it
 * takes the index and display type from the saved state instead. onSaveInstanceState writes those
 * two values back from the fragment. onSwipeChanged highlights one of three page pips to match the
 * swipe position.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.widget.SwipableWidget;

/**
 * Shows the market movers.
 */
public class MarketMoversActivity extends BaseActivity implements SwipableWidget.OnSwipeChangeListener {
    /** the retirementMode */
    public boolean retirementMode;

    /** Market Movers fragment. */
    private MarketMoversFragment moversFragment;

    /** The displayModeKey */
    private final String displayModeKey = "DISPLAY_MODE_KEY";

    /** The activeIndexKey */
    private final String activeIndexKey = "ACTIVE_INDEX_KEY";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        loginRequired = true; //This screen can only be accessed by logged in customers.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_frame_layout);
        Intent intent = getIntent();
        String exchange = intent.getStringExtra("INTENTKEY_MARKET_NAME");
        // The retirement flag is read directly from the intent and defaults to false when the
        // extra is absent.
        retirementMode = intent.getBooleanExtra("INTENTKEY_RETIREMENT_MODE", false);
        // On a fresh start the fragment gets index 0, a null display type and the exchange from
        // the intent.
        int selectedIndex = 0;
        String displayType = null;
        if (savedInstanceState != null) {
            // These keys hold the values written by onSaveInstanceState. The exchange is blanked
            // to an empty string on recreation, so only the saved index and display type are
            // carried over.
            selectedIndex = (Integer) savedInstanceState.getSerializable(activeIndexKey);
            displayType = (String) savedInstanceState.getSerializable(displayModeKey);
            exchange = "";
        }
        if (findViewById(R.id.frame_layout_container) != null) {
            moversFragment = (MarketMoversFragment) getSupportFragmentManager()
                    .findFragmentByTag("TAG_MARKET_MOVERS");
            // Records whether the fragment manager kept the fragment, so that it is added only
            // when newly created.
            boolean restored = moversFragment != null;
            if (!restored) {
                moversFragment = new MarketMoversFragment();
            }
            // The settings are applied to both new and restored fragments, so a restored fragment
            // also receives the saved index and display type.
            moversFragment.setSelectedIndex(selectedIndex);
            moversFragment.setExchange(exchange);
            moversFragment.setDisplayType(displayType);
            if (!restored) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_layout_container, moversFragment, "TAG_MARKET_MOVERS").commit();
            }

        }
        disableInput();
    }

    /**
     * Save off the type of highest/lowest value being displayed and the selected index, so they can be restored
     * when the activity is recreated.
     *
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(final Bundle state) {
        // Reads the current values from the fragment so that onCreate can hand them back after
        // recreation.
        state.putSerializable(displayModeKey, moversFragment.getDisplayType());
        state.putSerializable(activeIndexKey, moversFragment.getSelectedIndex());
        super.onSaveInstanceState(state);
    }

    @Override
    public boolean shouldRetry(final Error error) {
        // Shows the error and returns false, so the request is not retried.
        showError(error);
        return false;
    }

    @Override
    public CharSequence getPageTitle() {
        return getResources().getString(R.string.market_movers_title);
    }

    @Override
    public void onSwipeChanged(final int currentSwipeIndex) {
        final int selectedPipId = R.drawable.common_core_blue_pip;
        final int unselectedPipId = R.drawable.common_grey_pip;
        // Exactly one of the three pips uses the blue image for positions 0 to 2. Any other index
        // leaves the pips unchanged.
        switch (currentSwipeIndex) {
        case 0:
            ((ImageView) findViewById(R.id.widget_market_movers_pip1)).setImageResource(selectedPipId);
            ((ImageView) findViewById(R.id.widget_market_movers_pip2)).setImageResource(unselectedPipId);
            ((ImageView) findViewById(R.id.widget_market_movers_pip3)).setImageResource(unselectedPipId);
            break;
        case 1:
            ((ImageView) findViewById(R.id.widget_market_movers_pip1))
                    .setImageResource(unselectedPipId);
            ((ImageView) findViewById(R.id.widget_market_movers_pip2)).setImageResource(selectedPipId);
            ((ImageView) findViewById(R.id.widget_market_movers_pip3)).setImageResource(unselectedPipId);
            break;
        case 2:
            ((ImageView) findViewById(R.id.widget_market_movers_pip1))
                    .setImageResource(unselectedPipId);
            ((ImageView) findViewById(R.id.widget_market_movers_pip2))
                    .setImageResource(unselectedPipId);
            ((ImageView) findViewById(R.id.widget_market_movers_pip3)).setImageResource(selectedPipId);
            break;
        }
    }
}
