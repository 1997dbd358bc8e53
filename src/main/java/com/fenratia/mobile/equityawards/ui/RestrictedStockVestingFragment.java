/*
 * Displays a restricted stock vesting screen from a hero tile, a VestingSchedules object and an
 * optional deferral schedule array passed in by the caller. newInstance puts the three values in
 * the arguments bundle. onFirstCreate calls readArguments to restore them, creates a
 * VestingSchedulesViewModel, attaches it to the recycler view and populates it. Page view and
 * screen events are logged on resume and pause.
 */
package com.fenratia.mobile.equityawards.ui;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.inject.Inject;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.VestingSchedulesViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.retail.equityawards.model.award.VestingScheduleHeroTile;
import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedules;

/**
 * The vesting screen.
 */
public class RestrictedStockVestingFragment extends BaseAwardsFragment {

    // --------------------------------------------------------------
    // Fields
    // --------------------------------------------------------------
    private static final String HERO_TILE_KEY = "INTENT_KEY_HERO_TILE";
    /**
     * These keys are shared between newInstance and readArguments; changing one without the other
     * leaves the field null on read.
     */
    private static final String VESTING_SCHEDULES_KEY = "INTENT_KEY_VESTINGSCHEDULES";
    private static final String DEFERRAL_SCHEDULES_KEY = "INTENT_KEY_DEFERRALSCHEDULES";

    private VestingScheduleHeroTile tile;

    private VestingSchedules vestingSchedules;

    /**
     * Null when the caller passed no deferral schedules; readArguments keeps that null.
     */
    private DeferralSchedule[] deferralSchedules;

    // --------------------------------------------------------------
    // View model reference
    // --------------------------------------------------------------
    /**
     * The view model.
     */
    private VestingSchedulesViewModel viewModel;

    // --------------------------------------------------------------
    // Services
    // --------------------------------------------------------------
    /**
     * The analytics tracker.
     */
    @Inject
    private AnalyticsTracker analytics;

    // --------------------------------------------------------------
    // Public Methods
    // --------------------------------------------------------------
    // ---------------------------------|
    // Factory methods
    // ---------------------------------|
    /**
     * Create a new instance with the provided data.
     * 
     * @param tile
     *            to display
     * @param vestingSchedules
     * @param deferralSchedules
     * @return A newly created RestrictedStockVestingFragment containing the data.
     */
    public static RestrictedStockVestingFragment newInstance(VestingScheduleHeroTile tile,
            VestingSchedules vestingSchedules, DeferralSchedule[] deferralSchedules) {
        final RestrictedStockVestingFragment fragment = new RestrictedStockVestingFragment();

        final Bundle args = new Bundle();
        args.putParcelable(HERO_TILE_KEY, tile);
        args.putParcelable(VESTING_SCHEDULES_KEY, vestingSchedules);
        // Stored as a Parcelable array, so readArguments has to copy it back into a
        // DeferralSchedule[].
        args.putParcelableArray(DEFERRAL_SCHEDULES_KEY, deferralSchedules);

        fragment.setArguments(args);

        return fragment;
    }

    // --------------------------------------------------------------
    // Description
    // --------------------------------------------------------------

    // ---------------------------|
    // Hook methods
    // ---------------------------|
    /**
     * Create the view model.
     */
    @Override
    protected void onFirstCreate() {
        // Must come first: the fields are null until it runs, and populate below uses them.
        readArguments();

        viewModel = new VestingSchedulesViewModel(this.getActivity());

        recyclerView.setViewModelCollection(viewModel);

        viewModel.populate(tile, vestingSchedules, deferralSchedules);
    }

    private void readArguments() {
        // Expects the arguments set by newInstance; a fragment created without them fails here.
        final Bundle args = getArguments();
        tile = args.getParcelable(HERO_TILE_KEY);
        vestingSchedules = args.getParcelable(VESTING_SCHEDULES_KEY);
        final Parcelable[] parcelables = args.getParcelableArray(DEFERRAL_SCHEDULES_KEY);
        // Copies into a new DeferralSchedule[] of the same length because the bundle may return a
        // Parcelable[] whose runtime type cannot be cast; with two entries the result is a
        // DeferralSchedule[2] holding the same objects, and a null array stays null.
        deferralSchedules = parcelables == null ? null
                : Arrays.copyOf(parcelables, parcelables.length, DeferralSchedule[].class);
    }

    // --------------------------------------------------------------
    // Lifecycle
    // --------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();

        // Paired with the screen event of the same label logged in onPause.
        analytics.logPageView("EAC Restricted Stock Vesting Schedule Active");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        analytics.logScreen("EAC Restricted Stock Vesting Schedule Active");
    }
}
