/*
 * Hosts a MajorIndicesFragment in a plain frame layout for logged-in users. The fragment is added
 * only when the fragment manager holds none tagged TAG_MAJOR_INDICES. Service errors are shown to
 * the user rather than retried.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;

/**
 * Market data major indices activity.
 */
public class MajorIndicesActivity extends BaseActivity {
    /** Fragment that is contained by activity. */
    private MajorIndicesFragment indicesFragment;

    /** the retirementMode */
    @FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
    public boolean retirementMode = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        loginRequired = true; //This screen can only be accessed by logged in customers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_frame_layout);
        disableInput();

        //Add the indices fragment to the view.
        if (findViewById(R.id.frame_layout_container) != null) {

            // After the activity is recreated, the fragment manager may already hold the tagged
            // fragment. Reusing it avoids stacking a second copy in the container.
            indicesFragment = (MajorIndicesFragment) getSupportFragmentManager().findFragmentByTag("TAG_MAJOR_INDICES");
            if (indicesFragment == null) {
                indicesFragment = new MajorIndicesFragment();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_layout_container, indicesFragment, "TAG_MAJOR_INDICES").commit();
            }

        }
    }

    @Override
    public boolean shouldRetry(final Error error) {
        // Shows the error and returns false, so the failed request is not retried.
        showError(error);
        return false;
    }

    @Override   
    public CharSequence getPageTitle() {
        return getString(R.string.marketData_majorIndices_pageTitle);
    }

}
