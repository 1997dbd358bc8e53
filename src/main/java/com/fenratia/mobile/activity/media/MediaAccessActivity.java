/*
 * A login-required screen that holds one MediaAccessFragment in a frame container. The launching
 * intent's extras become the fragment's arguments. The fragment is added only on a fresh create;
 * after a restore the fragment manager brings it back, so mediaFragment stays null in that case.
 * Request errors go to the base class's error check.
 */
package com.fenratia.mobile.activity.media;

import android.os.Bundle;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.domainmodel.common.Error;

/**
 * Activity for the Media Access or Media Center menu item, contains a fragment
 * that is on top of a swipe refresh.
 */
public class MediaAccessActivity extends BaseActivity
{
    private MediaAccessFragment mediaFragment;

    /*
     * (non-Javadoc)
     * @see com.fenratia.mobile.activity.BaseActivity#
     * onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so the value is already in place while the base
        // class's onCreate runs.
        loginRequired = true;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_frame_layout);
        // The saved-state guard keeps a second copy of the fragment from being added on
        // re-creation. The container check skips the add when the layout lacks the frame.
        if (savedInstanceState == null && findViewById(R.id.frame_layout_container) != null) {
            mediaFragment = new MediaAccessFragment();
            mediaFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout_container,
                            mediaFragment, MediaAccessFragment.TAG)
                    .commit();
        }

        onDialogResult(0);
    }

    /**
     * Returns the base class's decision for the error alone; rep is not used.
     */
    public <Rep> boolean onRequestError(Error error, Rep rep) {
        return super.shouldShowError(error);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.navigation_item_label_mediacenter);
    }
}
