/*
 * Shows one performance share vesting row that can expand to reveal sub-rows. bind fills four text
 * columns. When the item has sub-items, it also shows an arrow toggle whose state mirrors the
 * item's expanded flag. A click on the row flips that toggle, and the PerformanceAltToggleListener
 * attached in bind reports the new state to the item. Rows without sub-items hide the arrow and
 * indent the date instead.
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
import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformanceShareVestingItem;

public class PerformanceAltDataHolder extends ViewModelHolder<PerformanceShareVestingItem> implements View.OnClickListener {

	private ToggleButton arrowToggle;
	private TextView vestDateView;
	private TextView payoutSharesView;
	private TextView vestedSharesView;
	private TextView payoutPercentageView;

	private Resources resources;
	private ViewGroup performanceRowView;

	public PerformanceAltDataHolder(final ViewGroup parent) {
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
	public void bind(PerformanceShareVestingItem item) {
		vestDateView.setText(item.getVestDate());
		payoutSharesView.setText(item.getTargetValue());
		vestedSharesView.setText(item.getPayoutValue());
		payoutPercentageView.setText(item.getEarnedValue());

		if (item.hasSubItems()) {
			performanceRowView.setClickable(true);
			vestDateView.setPadding(0, 0, 0, 0);
			// The old listener is detached before setChecked because setChecked fires the listener
			// when the state changes. Without this, a reused row would report the restored state
			// to the item it showed before.
			arrowToggle.setOnCheckedChangeListener(null);
			arrowToggle.setChecked(item.isExpanded());
			arrowToggle.setOnCheckedChangeListener(new PerformanceAltToggleListener(this, item));
			arrowToggle.setVisibility(View.VISIBLE);
		} else {
			performanceRowView.setClickable(false);
			arrowToggle.setOnCheckedChangeListener(null);
			arrowToggle.setVisibility(View.GONE);
			// The spacing_l indent takes the place of the hidden arrow. The other branch resets
			// padding to zero, so a reused row never keeps the wrong indent.
			vestDateView.setPadding((int) resources.getDimension(R.dimen.spacing_l), 0, 0, 0);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View view) {
		// Toggling fires the listener attached in bind, if the row has one.
		arrowToggle.toggle();
	}
}
