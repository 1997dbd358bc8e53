/*
 * Builds the vesting rows for a performance award. It shows a hero tile, then either
 * performance-share rows or performance-cash rows, or a no-schedule message; share schedules take
 * precedence when both are present. Deferral rows and a footnote follow. Each schedule row gets
 * its index and this object as its callback. When a row is toggled, onUpdate inserts or removes
 * that schedule's period-detail rows directly beneath it.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.TitleItem;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.HeroTileItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.LabelValueItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformanceCashVestingItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformancePeriodDetailItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformanceShareVestingItem;
import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformanceTableHeader;
import com.fenratia.mobile.equityawards.viewmodel.vesting.TitleSubtitleItem;
import com.fenratia.mobile.retail.equityawards.model.award.VestingScheduleHeroTile;
import com.fenratia.mobile.retail.equityawards.model.schedule.DeferralSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewPerformanceCashVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.PSVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.PerformancePeriodDetail;

import org.apache.commons.lang.ArrayUtils;

public class VestingScheduleViewModel extends ViewModelCollection
                                      implements PerformanceShareVestingItem.Callback2
{
    // Dependencies
    private Context mContext;

    /**
     * populate fills at most one of these two arrays, and onUpdate relies on that: a null share
     * array makes it read the cash array.
     */
    private PSVestingSchedule[] mPSSchedules;
    private EquiviewPerformanceCashVestingSchedule[] mCashSchedules;

    public VestingScheduleViewModel(Context context)
    {
        mContext = context;
    }

    public void populate(VestingScheduleHeroTile heroTile,
                         PSVestingSchedule[] psSchedule,
                         EquiviewPerformanceCashVestingSchedule[] cashSchedule,
                         DeferralSchedule[] deferrals)
    {
        // Deferrals are shown as values only for performance cash schedules
        boolean performanceCash = false;
        addViewModel(new HeroTileItem(mContext, heroTile));

        if (ArrayUtils.isNotEmpty(psSchedule))
        {
            mPSSchedules = new PSVestingSchedule[psSchedule.length];
            // A shallow copy, so later changes to the caller's array do not shift the indexes
            // onUpdate uses; the elements are still shared.
            System.arraycopy(psSchedule, 0, mPSSchedules, 0, psSchedule.length);

            int index = 0;
            addViewModel(new PerformanceTableHeader(mContext, false));
            for (PSVestingSchedule vesting : psSchedule)
            {
                // Indexes 0, 1, 2 and so on match positions in mPSSchedules and come back to
                // onUpdate as row.
                addViewModel(new PerformanceShareVestingItem(vesting, index++, this));
            }
        }
        else if (ArrayUtils.isNotEmpty(cashSchedule))
        {
            mCashSchedules = new EquiviewPerformanceCashVestingSchedule[cashSchedule.length];
            System.arraycopy(cashSchedule, 0, mCashSchedules, 0, cashSchedule.length);

            performanceCash = true;
            int index = 0;
            addViewModel(new PerformanceTableHeader(mContext, true));
            for (EquiviewPerformanceCashVestingSchedule vesting : cashSchedule)
            {
                addViewModel(new PerformanceCashVestingItem(vesting, index++, this));
            }
        }
        else
        {
            addViewModel(new TitleItem(mContext.getResources().getString(R.string.vesting_schedule_section_title)));
            addViewModel(new ValueItem(mContext.getResources().getString(R.string.vesting_schedule_no_vesting_schedule_message)));
        }

        if (ArrayUtils.isNotEmpty(deferrals))
        {
            addViewModel(new TitleItem(mContext.getResources().getString(R.string.deferral_schedule_section_title)));

            // For cash schedules the second header column is the deferral value; otherwise it is
            // the number of shares.
            if (performanceCash)
            {
                addViewModel(new TitleSubtitleItem(mContext.getResources().getString(R.string.vesting_schedule_header_payout_date),
                        mContext.getResources().getString(R.string.vesting_schedule_header_deferral_value)));
            }
            else
            {
                addViewModel(new TitleSubtitleItem(mContext.getResources().getString(R.string.vesting_schedule_header_payout_date),
                        mContext.getResources().getString(R.string.vesting_schedule_header_number_of_shares)));
            }

            for (DeferralSchedule item : deferrals)
            {
                addViewModel(new LabelValueItem(item.getLabel(), item.getValue()));
            }
        }

        addViewModel(new DisclosureViewModel(mContext.getResources().getString(R.string.footnotes_vesting_schedules),
                                             null, R.string.compliance_number_eac));
    }

    /**
     * rowIdentifier is the toggled row's position in the list and row its schedule index. For a
     * row at position 4 with three details, checking inserts at 5, 6 and 7, and unchecking removes
     * position 5 three times. The detail count must not change between the two calls.
     */
    @Override
    public void onUpdate(int rowIdentifier, int row, boolean isChecked)
    {
        PerformancePeriodDetail[] details;
        boolean cashDetails = false;

        if (mPSSchedules != null)
        {
            details = mPSSchedules[row].getDetails();
        }
        else
        {
            cashDetails = true;
            details = mCashSchedules[row].getDetails();
        }

        if (details != null)
        {
            if (isChecked)
            {
                int i = 0;
                for (PerformancePeriodDetail periodDetail : details)
                {
                    // Adding i keeps the details in array order below the toggled row.
                    addViewModelAt(rowIdentifier + i + 1, new PerformancePeriodDetailItem(mContext, periodDetail, cashDetails));
                    i++;
                }
            }
            else
            {
                for (PerformancePeriodDetail periodDetail : details)
                {
                    // Always removes the slot just after the toggled row, because each removal
                    // shifts the next detail up into it.
                    removeViewModelAt(rowIdentifier + 1);
                }
            }
        }
    }
}
