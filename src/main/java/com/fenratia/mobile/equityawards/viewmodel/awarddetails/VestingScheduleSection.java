/*
 * Builds a vesting-schedule list: a hero tile, a section title, then either a header row plus one
 * label/value row per schedule or a no-schedule message, and finally a disclosure footer. The
 * context resolves every label from string resources.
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
import com.fenratia.mobile.equityawards.viewmodel.vesting.TitleSubtitleItem;
import com.fenratia.mobile.retail.equityawards.model.award.VestingScheduleHeroTile;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedule;

import org.apache.commons.lang.ArrayUtils;

public class VestingScheduleSection extends ViewModelCollection
{
	private Context context;

	public VestingScheduleSection(Context context)
	{
		this.context = context;
	}

	/**
	 * Only appends and never clears, so a second call adds a second complete section after the
	 * first.
	 */
	public void addVestingSection(VestingScheduleHeroTile heroTile, VestingSchedule[] schedules)
	{
		addViewModel(new HeroTileItem(context, heroTile));
		addViewModel(new TitleItem(context.getResources().getString(R.string.vesting_schedule_section_title)));
		// ArrayUtils.isNotEmpty is false for both a null and a zero-length array, so either case
		// shows the no-schedule message.
		if (ArrayUtils.isNotEmpty(schedules))
		{
			addViewModel(new TitleSubtitleItem(
					context.getResources().getString(R.string.vesting_schedule_header_vest_date),
					context.getResources().getString(R.string.vesting_schedule_header_number_of_shares)));
			// Rows keep the array order, one per schedule, showing its vest date and share count.
			for (VestingSchedule schedule : schedules)
				addViewModel(new LabelValueItem(schedule.getVestDate(), schedule.getNumberOfShares()));
		}
		else
		{
			addViewModel(new ValueItem(context.getResources().getString(R.string.vesting_schedule_no_vesting_schedule_message)));
		}
		// The disclosure gets null for its URL, unlike the award details footer, which passes one.
		addViewModel(new DisclosureViewModel(context.getResources().getString(R.string.footnotes_vesting_schedules), null, R.string.compliance_number_eac));
	}
}
