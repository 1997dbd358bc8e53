package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.domainmodel.common.Error;

/**
 * Market Data market news activity.
 */
public class MarketNewsActivity extends BaseActivity {
    /** News fragment contained within this activity. */
    private MarketNewsFragment newsFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        loginRequired = true; //This screen can only be accessed by logged in customers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_frame_layout);
        // Check whether the activity is using the layout version with
        // the frame_layout_container FrameLayout. If so, we must add the first fragment

        if (findViewById(R.id.frame_layout_container) != null) {
            // Create a new Fragment to be placed in the activity layout, unless one was restored
            newsFragment = (MarketNewsFragment) getSupportFragmentManager().findFragmentByTag("TAG_NEWS");
            if (newsFragment == null) {
                newsFragment = new MarketNewsFragment();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_layout_container, newsFragment, "TAG_NEWS").commit();
            }

        }
        // Runs right after the transaction is scheduled, before the fragment is attached.
        onDialogResult(R.string.navigation_item_label_news);
    }
    
    @Override
    public void onDestroy() {
        // Only delegates to the base class. There is nothing extra to release here.
        super.onDestroy();
    }

    @Override
    public boolean shouldRetry(final Error error) {
        // Always asks for a retry, and shows no error here.
        return true;
    }

    @Override
    public CharSequence getPageTitle() {
        // Fixed English title, not taken from string resources like the other screens.
        return "Market News";
    }
}
