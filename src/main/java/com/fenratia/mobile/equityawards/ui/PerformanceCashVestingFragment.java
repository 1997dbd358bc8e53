/*
 * Displays a performance cash vesting schedule: a hero tile plus performance stock, cash and
 * deferral schedule arrays handed in by the caller. newInstance stores all four in the arguments
 * bundle, and readArguments reads them back into fields, converting each Parcelable[] to its
 * concrete array type. onFirstCreate reads them again, sets the list background, creates a
 * VestingScheduleViewModel and populates it with the four values. Page view and screen events are
 * logged on resume and pause under the same label.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.inject.Inject;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.VestingScheduleViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.retail.equityawards.model.award.VestingScheduleHeroTile;
import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewPerformanceCashVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.PSVestingSchedule;

/**
 * @category Vesting schedule screen for performance cash
 */
public class PerformanceCashVestingFragment extends BaseAwardsFragment {

    /**
     * Argument keys; newInstance and readArguments must use the same constant for each value, or
     * the field reads back as null.
     */
    private static final String HERO_TILE_KEY = "INTENT_KEY_HERO_TILE";
    private static final String PS_VESTING_SCHEDULE_KEY = "INTENT_KEY_PS_VESTING_SCHEDULE";
    private static final String EPCA_VESTING_SCHEDULE_KEY = "INTENT_KEY_EPCA_VESTING_SCHEDULE";
    private static final String DEFERRAL_SCHEDULE_KEY = "INTENT_KEY_DEFERRAL_SCHEDULE";

    // --------------------------------------------------------------
    // Fields
    // --------------------------------------------------------------
    private VestingScheduleHeroTile tile;

    /**
     * Each of the three arrays may be null, either because the caller passed null or because the
     * key is absent; null is passed through to populate unchanged.
     */
    private PSVestingSchedule[] psSchedules;

    private EquiviewPerformanceCashVestingSchedule[] cashSchedules;

    private DeferralSchedule[] deferralSchedules;

    // --------------------------------------------------------------
    // View model reference
    // --------------------------------------------------------------
    /**
     * The view model.
     */
    private VestingScheduleViewModel viewModel;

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
    // ---------------------------|
    // Factory methods
    // ---------------------------|
    /**
     * Create a new instance with the provided data.
     * 
     * @param tile
     *            to display
     * @param psSchedules
     * @param cashSchedules
     * @param deferralSchedules
     * @return A newly created PerformanceCashVestingFragment containing the
     *         specified data.
     */
    public static PerformanceCashVestingFragment newInstance(VestingScheduleHeroTile tile,
            PSVestingSchedule[] psSchedules, EquiviewPerformanceCashVestingSchedule[] cashSchedules,
            DeferralSchedule[] deferralSchedules) {
        final PerformanceCashVestingFragment fragment = new PerformanceCashVestingFragment();
        final Bundle args = new Bundle();
        args.putParcelable(HERO_TILE_KEY, tile);
        // putParcelableArray accepts the typed arrays, but on the way back they may come out as a
        // plain Parcelable[], which is why readArguments copies them.
        args.putParcelableArray(PS_VESTING_SCHEDULE_KEY, psSchedules);
        args.putParcelableArray(EPCA_VESTING_SCHEDULE_KEY, cashSchedules);
        args.putParcelableArray(DEFERRAL_SCHEDULE_KEY, deferralSchedules);
        fragment.setArguments(args);
        return fragment;
    }

    // --------------------------------------------------------------
    // Construction
    // --------------------------------------------------------------
    // ---------------------------|
    // Lifecycle methods
    // ---------------------------|
    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading here and again in onFirstCreate gives the same values, since both read the same
        // arguments bundle; each call just overwrites the four fields.
        readArguments();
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
        readArguments();

        recyclerView.setBackgroundResource(R.color.OffWhite);

        viewModel = new VestingScheduleViewModel(this.getActivity());

        recyclerView.setViewModelCollection(viewModel);

        viewModel.populate(tile, psSchedules, cashSchedules, deferralSchedules);
    }

    /**
     * Read arguments passed from calling fragment
     */
    private void readArguments() {
        // Assumes the fragment was made by newInstance; with no arguments getArguments returns
        // null and the next line throws.
        final Bundle args = getArguments();
        tile = args.getParcelable(HERO_TILE_KEY);
        psSchedules = toTypedArray(args.getParcelableArray(PS_VESTING_SCHEDULE_KEY),
                PSVestingSchedule[].class);
        cashSchedules = toTypedArray(args.getParcelableArray(EPCA_VESTING_SCHEDULE_KEY),
                EquiviewPerformanceCashVestingSchedule[].class);
        deferralSchedules = toTypedArray(args.getParcelableArray(DEFERRAL_SCHEDULE_KEY),
                DeferralSchedule[].class);
    }

    /**
     * Copy a parcelable array into an array of the given type, keeping null as null.
     */
    private static <T> T[] toTypedArray(Parcelable[] source, Class<T[]> type) {
        // Arrays.copyOf with an array class creates an array of that exact runtime type and copies
        // each reference; a Parcelable[] of length 3 holding PSVestingSchedule objects becomes a
        // PSVestingSchedule[3] holding the same objects. A plain cast would fail with
        // ClassCastException when the runtime type is Parcelable[], and an element of another type
        // makes copyOf throw ArrayStoreException. Null input returns null.
        return source == null ? null : Arrays.copyOf(source, source.length, type);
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

        // Logged on each resume; onPause logs the same label as a screen event.
        analytics.logPageView("EAC Performance Stock Vesting Schedule Active");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        analytics.logScreen("EAC Performance Stock Vesting Schedule Active");
    }

}
