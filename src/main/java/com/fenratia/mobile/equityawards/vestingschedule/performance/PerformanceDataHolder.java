/*
 * Shows one performance cash vesting row that can expand to reveal sub-rows. It works like the
 * share variant but is bound to a PerformanceCashVestingItem, and its fourth column shows the
 * payout percentage. When the item has sub-items, bind shows an arrow toggle set to the item's
 * expanded flag and attaches a PerformanceToggleListener; a click on the row calls toggle, which
 * fires that listener. Without sub-items the arrow is hidden and the date is indented.
 */
package com.fenratia.mobile.equityawards.vestingschedule.performance;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformanceCashVestingItem;

public class PerformanceDataHolder extends ViewModelHolder<PerformanceCashVestingItem> implements View.OnClickListener {

	private ToggleButton arrowToggle;
	private TextView vestDateView;
	private TextView payoutSharesView;
	private TextView vestedSharesView;
	private TextView payoutPercentageView;

	private Resources resources;
	private ViewGroup performanceRowView;

	public PerformanceDataHolder(final ViewGroup parent) {
		super(parent, R.layout.view_holder_vesting_schedule_performance_ps_vs_data);

		resources = itemView.getResources();

		performanceRowView = (ViewGroup) itemView.findViewById(R.id.performanceDataRow);
		r.a(performanceRowView, this);
		arrowToggle = (ToggleButton) itemView.findViewById(R.id.arrow_indicator_toggle);
		vestDateView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_vest_date);
		payoutSharesView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_payout_shares);
		vestedSharesView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_vested_shares);
		payoutPercentageView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_payout_percentage);
	}

	@Override
	public void bind(PerformanceCashVestingItem item) {
		vestDateView.setText(item.getVestDate());
		payoutSharesView.setText(item.getTargetValue());
		vestedSharesView.setText(item.getPayoutValue());
		payoutPercentageView.setText(item.getPayoutPercentage());

		if (item.hasSubItems()) {
			performanceRowView.setClickable(true);
			vestDateView.setPadding(0, 0, 0, 0);
			arrowToggle.setVisibility(View.VISIBLE);
			// Detaching first keeps setChecked from firing a listener left by the item this reused
			// row showed before.
			arrowToggle.setOnCheckedChangeListener(null);
			arrowToggle.setChecked(item.isExpanded());
			arrowToggle.setOnCheckedChangeListener(new PerformanceToggleListener(this, item));
			// The tag holds the item's stored position followed by the holder's position at bind
			// time.
			arrowToggle.setTag(new int[] { item.getPosition(), getPosition() });
		} else {
			performanceRowView.setClickable(false);
			arrowToggle.setOnCheckedChangeListener(null);
			arrowToggle.setVisibility(View.GONE);
			// Padding is set in both branches because a reused row keeps whatever padding its last
			// bind gave it.
			vestDateView.setPadding((int) resources.getDimension(R.dimen.spacing_l), 0, 0, 0);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View view) {
		arrowToggle.toggle();
	}
}
