/*
 * Hosts SectorPerformanceFragment in the single frame container and carries an integer duration
 * between the launching intent, saved state, the fragment and the result returned on finish. The
 * duration is read from saved state first, then from the intent, defaulting to 0, and is pushed
 * into the fragment; on save and on finish the fragment's current value wins over the field
 * whenever the fragment exists.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.domainmodel.common.Error;

public class SectorPerformanceActivity extends BaseActivity{
    public static final String DURATION_KEY = "duration";
    private SectorPerformanceFragment sectorFragment;
    private int duration = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.loginRequired = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_frame_layout);
        if (savedInstanceState != null) {
            this.duration = savedInstanceState.getInt(DURATION_KEY, 0);
        } else {
            this.duration = getIntent().getIntExtra(DURATION_KEY, 0);
        }

        // The fragment is attached only when the layout actually contains the container, so
        // sectorFragment stays null otherwise and the save and finish paths fall back to the
        // duration field.
        if (findViewById(R.id.frame_layout_container) != null) {
            // After recreation the fragment manager already holds the fragment under this tag, so
            // it is reused and given the restored duration instead of a second copy being added.
            sectorFragment = (SectorPerformanceFragment) getSupportFragmentManager().findFragmentByTag("TAG_SECTOR_PERFORMANCE");
            if (sectorFragment != null) {
                sectorFragment.setDurationType(duration);
            } else {
            sectorFragment = new SectorPerformanceFragment();
            sectorFragment.setDurationType(duration);
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame_layout_container, sectorFragment, "TAG_SECTOR_PERFORMANCE").commit();
            }
        }
        disableInput();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(DURATION_KEY, sectorFragment != null ? sectorFragment.getDurationType() : duration);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The result code is always RESULT_CANCELED, yet the extra still carries the latest
        // duration back to the caller.
        intent.putExtra(DURATION_KEY, sectorFragment != null ? sectorFragment.getDurationType() : duration);
        setResult(RESULT_CANCELED, intent);
        super.finish();
    }

    @Override
    public boolean shouldRetry(Error error) {
        showError(error);
        return false;
    }

    @Override
    public CharSequence getActionBarTitle() {
        return getResources().getString(R.string.sector_performance_title);
    }
}
