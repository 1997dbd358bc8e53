/*
 * Shows the detail block of one performance period as five label and value pairs: start date, end
 * date, target, payout percentage and earned amount. The constructor inflates the detail layout
 * and looks up all ten text views once. bind then fills the labels and values from a
 * PerformancePeriodDetailItem.
 */
package com.fenratia.mobile.equityawards.vestingschedule.performance;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformancePeriodDetailItem;

public class PerformancePeriodDetailHolder extends ViewModelHolder<PerformancePeriodDetailItem> {

	/**
	 * These are the label views; their text comes from the item on each bind, not from fixed
	 * resources.
	 */
	private TextView startDateNameView;
	private TextView endDateNameView;
	private TextView targetNameView;
	private TextView payoutPercentageNameView;
	private TextView sharesEarnedNameView;

	/**
	 * These are the value views, paired one to one with the label views above and in the same
	 * order.
	 */
	private TextView startDateValueView;
	private TextView endDateValueView;
	private TextView targetValueView;
	private TextView payoutPercentageValueView;
	private TextView sharesEarnedValueView;

	public PerformancePeriodDetailHolder(final ViewGroup parent) {
		super(parent, R.layout.view_holder_vesting_schedule_performance_period_detail);
		startDateNameView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_start_date_name);
		endDateNameView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_end_date_name);
		targetNameView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_target_name);
		payoutPercentageNameView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_payout_percentage_name);
		sharesEarnedNameView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_shares_earned_name);

		startDateValueView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_start_date_value);
		endDateValueView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_end_date_value);
		targetValueView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_target_value);
		payoutPercentageValueView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_payout_percentage_value);
		sharesEarnedValueView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_detail_shares_earned_value);
	}

	/**
	 * All ten views are set on every call, so nothing from the item a reused block showed before
	 * survives.
	 */
	@Override
	public void bind(PerformancePeriodDetailItem item) {
		// Labels go through Html.fromHtml so any markup in them shows as styled text, while the
		// values below are set as plain text.
		startDateNameView.setText(Html.fromHtml(item.getStartDateLabel()));
		endDateNameView.setText(Html.fromHtml(item.getEndDateLabel()));
		targetNameView.setText(Html.fromHtml(item.getTargetLabel()));
		payoutPercentageNameView.setText(Html.fromHtml(item.getPayoutPercentageLabel()));
		sharesEarnedNameView.setText(Html.fromHtml(item.getEarnedLabel()));

		startDateValueView.setText(item.getStartDate());
		endDateValueView.setText(item.getEndDate());
		targetValueView.setText(item.getTargetValue());
		payoutPercentageValueView.setText(item.getPayoutValue());
		sharesEarnedValueView.setText(item.getEarnedValue());
	}

}
