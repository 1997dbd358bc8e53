/*
 * Shows a vesting schedule list for one hero tile and an array of VestingSchedule. newInstance
 * parcels both into the arguments, and onFirstCreate reads them back through loadArguments. It
 * then hands them to a VestingScheduleSection set as the recycler view's collection. Resume logs a
 * page view and pause logs a screen, both under the same label.
 */
package com.fenratia.mobile.equityawards.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.google.inject.Inject;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.VestingScheduleSection;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.retail.equityawards.model.award.VestingScheduleHeroTile;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedule;

import java.util.Arrays;

public class VestingScheduleFragment extends BaseAwardsFragment
{

    private static final String    HERO_TILE_KEY = "INTENT_KEY_VESTING_HERO_TILE";
    private static final String    SCHEDULE_KEY  = "INTENT_KEY_VESTING_SCHEDULE";
    @Inject
    private AnalyticsTracker     analytics;

    private VestingScheduleHeroTile        heroTile;
    private VestingSchedule[]      schedules;

    public static VestingScheduleFragment newInstance(VestingScheduleHeroTile heroTile, VestingSchedule[] schedules)
    {
        VestingScheduleFragment fragment = new VestingScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(HERO_TILE_KEY, heroTile);
        bundle.putParcelableArray(SCHEDULE_KEY, schedules);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstCreate()
    {
        FragmentActivity activity = getActivity();
        // Must run before addVestingSection, which reads the fields this fills.
        loadArguments();
        VestingScheduleSection section = new VestingScheduleSection(activity);
        recyclerView.setViewModelCollection(section);
        section.addVestingSection(this.heroTile, this.schedules);
    }

    private void loadArguments()
    {
        this.heroTile =  getArguments().getParcelable(HERO_TILE_KEY);
        final Parcelable[] parcelables = getArguments().getParcelableArray(SCHEDULE_KEY);
        // An unparceled array can come back as a plain Parcelable[], which cannot be cast to
        // VestingSchedule[], so it is copied into a new typed array; an element that is not a
        // VestingSchedule throws ArrayStoreException, and a missing array stays null.
        this.schedules = parcelables == null ? null
                : Arrays.copyOf(parcelables, parcelables.length, VestingSchedule[].class);
    }



    @Override
    public void onResume()
    {
        super.onResume();
        this.analytics.logPageView("EAC Options Vesting Schedule Active");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        this.analytics.logScreen("EAC Options Vesting Schedule Active");
    }

}
