/*
 * Builds the vesting rows for a regular award. It shows a hero tile and a section title, then a
 * date and shares header followed by past and then future vesting rows. When both lists are empty
 * it shows a no-schedule message instead. A deferral section follows when deferrals exist, and a
 * footnote always comes last.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.TitleItem;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.HeroTileItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.LabelValueItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.TitleSubtitleItem;
import com.fenratia.mobile.retail.equityawards.model.award.VestingScheduleHeroTile;
import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedules;

import org.apache.commons.lang.ArrayUtils;

public class VestingSchedulesViewModel extends ViewModelCollection
{
    // Dependencies
    private Context             mContext;
    /**
     * hasRegularVests and hasFutureVests read this field, so populate assigns it before calling
     * them.
     */
    private VestingSchedules    vestingSchedules;
    private DeferralSchedule[]  deferralSchedules;


    public VestingSchedulesViewModel(Context context)
    {
        mContext = context;
    }

    /**
     * Does not clear the list, so each call appends a full set of rows.
     */
    public void populate(VestingScheduleHeroTile heroTile,
                         VestingSchedules vestingSchedules,
                         DeferralSchedule[] deferralSchedules)
    {
        Resources resources = mContext.getResources();
        this.vestingSchedules   = vestingSchedules;
        this.deferralSchedules  = deferralSchedules;

        addViewModel(new HeroTileItem(mContext, heroTile));
        addViewModel(new TitleItem(resources.getString(R.string.vesting_schedule_section_title)));

        // One shared header for both lists. With two past and three future vests, the header comes
        // first, then the two past rows, then the three future rows.
        if (hasFutureVests() || hasRegularVests())
        {
            addViewModel(new TitleSubtitleItem(resources.getString(R.string.vesting_schedule_header_vest_date),
                    resources.getString(R.string.vesting_schedule_header_number_of_shares)));

            if (hasRegularVests())
            {
                // hasRegularVests tests the past-vestings list, so regular here means past vests.
                for (VestingSchedule vesting : vestingSchedules.getPastVestings())
                {
                    addViewModel(new LabelValueItem(vesting.getLabel(), vesting.getValue()));
                }
            }

            if (hasFutureVests())
            {
                for (VestingSchedule vesting : vestingSchedules.getFutureVestings())
                {
                    addViewModel(new LabelValueItem(vesting.getLabel(), vesting.getValue()));
                }
            }
        }
        else
        {
            // Shown under the section title when both lists are null or empty.
            addViewModel(new ValueItem(mContext.getResources().getString(R.string.vesting_schedule_no_vesting_schedule_message)));
        }

        if (hasDeferrals())
        {
            addViewModel(new TitleItem(resources.getString(R.string.deferral_schedule_section_title)));

            // The deferral header always uses payout date and number of shares.
            addViewModel(new TitleSubtitleItem(resources.getString(R.string.vesting_schedule_header_payout_date),
                    resources.getString(R.string.vesting_schedule_header_number_of_shares)));

            for (DeferralSchedule item : deferralSchedules)
            {
                addViewModel(new LabelValueItem(item.getLabel(), item.getValue()));
            }

        }

        addViewModel(new DisclosureViewModel(mContext.getResources().getString(R.string.footnotes_vesting_schedules),
                                             null, R.string.compliance_number_eac));
    }

    public boolean hasDeferrals()
    {
        // ArrayUtils.isNotEmpty is false for both a null and an empty array, so either skips the
        // deferral section.
        return ArrayUtils.isNotEmpty(deferralSchedules);
    }

    public boolean hasRegularVests()
    {
        return ArrayUtils.isNotEmpty(vestingSchedules.getPastVestings());
    }

    public boolean hasFutureVests()
    {
        return ArrayUtils.isNotEmpty(vestingSchedules.getFutureVestings());
    }
}
