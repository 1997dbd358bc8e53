/*
 * Builds a fixed list for one award's cash vesting: the hero tile, a vesting section, an optional
 * deferral section and a closing disclosure. newInstance parcels the tile and the two schedule
 * arrays into arguments. onFirstCreate reads them back, attaches a fresh collection to the
 * recycler view and fills it once. Page-view and screen events are logged on resume and pause.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.inject.Inject;
import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.TitleItem;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.CashVestingItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.HeroTileItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.LabelValueItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.TitleSubtitleItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.VestingHeader;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.retail.equityawards.model.award.VestingScheduleHeroTile;
import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewCashVestingSchedule;

import org.apache.commons.lang.ArrayUtils;

import java.util.Arrays;

public class VestingScheduleFragment2 extends BaseAwardsFragment {
    /**
     * Argument keys shared by newInstance and readArguments; changing one side alone loses that
     * value.
     */
    private static final String HERO_TILE_KEY = "INTENT_KEY_VESTING_HERO_TILE";
    private static final String VESTING_SCHEDULE_KEY = "INTENT_KEY_VESTING_SCHEDULE";
    private static final String DEFERRAL_SCHEDULE_KEY = "INTENT_KEY_DEFERRAL_SCHEDULE";

    private VestingScheduleHeroTile tile;
    private EquiviewCashVestingSchedule[] vestingSchedules;
    private DeferralSchedule[] deferralSchedules;

    private ViewModelCollection collection;

    @Inject
    private AnalyticsTracker analytics;

    /**
     * Either array may be null; readArguments turns a missing or null array back into null.
     */
    public static VestingScheduleFragment2 newInstance(VestingScheduleHeroTile tile,
                                                       EquiviewCashVestingSchedule[] vestingSchedules,
                                                       DeferralSchedule[] deferralSchedules) {
        VestingScheduleFragment2 fragment = new VestingScheduleFragment2();
        Bundle args = new Bundle();

        args.putParcelable(HERO_TILE_KEY, tile);
        args.putParcelableArray(VESTING_SCHEDULE_KEY, vestingSchedules);
        args.putParcelableArray(DEFERRAL_SCHEDULE_KEY, deferralSchedules);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onFirstCreate() {
        readArguments();
        collection = new ViewModelCollection();
        recyclerView.setViewModelCollection(collection);
        populateItems();
    }

    private void populateItems() {
        // Needs an attached activity for the view models and string lookups.
        Context context = getActivity();

        collection.addViewModel(new HeroTileItem(context, tile));
        // A null or empty vesting array takes the else branch, where a section title and a
        // no-schedule message replace the header and rows.
        if (ArrayUtils.isNotEmpty(vestingSchedules)) {
            collection.addViewModel(new VestingHeader(context));
            // One CashVestingItem per schedule, in array order. With two schedules and no
            // deferrals the list holds five items: tile, header, two rows, disclosure.
            for (EquiviewCashVestingSchedule schedule : vestingSchedules) {
                collection.addViewModel(new CashVestingItem(schedule));
            }
        } else {
            collection.addViewModel(new TitleItem(context.getResources().getString(R.string.vesting_schedule_section_title)));
            collection.addViewModel(new ValueItem(context.getResources().getString(R.string.vesting_schedule_no_vesting_schedule_message)));
        }

        // Unlike vesting, an empty deferral array adds nothing at all. With no vesting schedules
        // and three deferrals the list holds nine items: tile, title, message, deferral title,
        // column header, three rows, disclosure.
        if (ArrayUtils.isNotEmpty(deferralSchedules)) {
            collection.addViewModel(new TitleItem(
                    context.getResources().getString(R.string.deferral_schedule_section_title)));
            // Column headings for the rows below: payout date, then deferral value, matching the
            // LabelValueItem argument order.
            collection.addViewModel(new TitleSubtitleItem(
                    context.getResources().getString(R.string.vesting_schedule_header_payout_date),
                    context.getResources().getString(R.string.vesting_schedule_header_deferral_value)));
            for (DeferralSchedule schedule: deferralSchedules) {
                collection.addViewModel(new LabelValueItem(schedule.getPayoutDate(), schedule.getDeferralValue()));
            }
        }

        // Added whichever sections were built, so the disclosure is always the last item.
        collection.addViewModel(new DisclosureViewModel(context.getResources().getString(R.string.footnotes_vesting_schedules),
                null, R.string.compliance_number_eac));

    }

    private void readArguments() {
        // Expects the arguments set by newInstance.
        Bundle args = getArguments();

        tile = args.getParcelable(HERO_TILE_KEY);
        // A Parcelable[] can't be cast directly to the concrete type, so copyOf builds an array of
        // that type; a missing array stays null.
        Parcelable[] parcelables = args.getParcelableArray(VESTING_SCHEDULE_KEY);
        vestingSchedules = parcelables == null ? null
                : Arrays.copyOf(parcelables, parcelables.length, EquiviewCashVestingSchedule[].class);
        parcelables = args.getParcelableArray(DEFERRAL_SCHEDULE_KEY);
        deferralSchedules = parcelables == null ? null
                : Arrays.copyOf(parcelables, parcelables.length, DeferralSchedule[].class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, so returning to this screen counts again.
        analytics.logPageView("EAC Cash Vesting Schedule Active");
    }

    @Override
    public void onPause() {
        super.onPause();
        analytics.logScreen("EAC Cash Vesting Schedule Active");
    }
}
