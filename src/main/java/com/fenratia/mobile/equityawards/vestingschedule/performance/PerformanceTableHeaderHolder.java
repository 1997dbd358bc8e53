/*
 * Fills the header row of the performance table: the constructor inflates the header layout and
 * finds its four text views once, and bind sets each from a PerformanceTableHeader. It looks the
 * views up by the same view ids that the performance data rows use.
 */
package com.fenratia.mobile.equityawards.vestingschedule.performance;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.vesting.PerformanceTableHeader;

/**
 * Four column performance table header: vest date, payout shares, vested shares and payout percentage.
 */
public class PerformanceTableHeaderHolder extends ViewModelHolder<PerformanceTableHeader> {

	private TextView vestDateView;
	private TextView payoutSharesView;
	private TextView vestedSharesView;
	private TextView payoutPercentageView;
	


	public PerformanceTableHeaderHolder(ViewGroup parent) {
		super(parent, R.layout.view_holder_vesting_schedule_performance_table_header);
		this.vestDateView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_vest_date);
		this.payoutSharesView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_payout_shares);
		this.vestedSharesView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_vested_shares);
		this.payoutPercentageView = (TextView) itemView.findViewById(R.id.ps_vesting_schedule_payout_percentage);
	}



	/** {@inheritDoc} */
	@Override
	public void bind(PerformanceTableHeader item) {
		vestDateView.setText(Html.fromHtml(item.getVestDateHeader()));
		// Each header string is passed through Html.fromHtml so markup shows as styled text. The
		// payout shares and vested shares columns take the target and earned headers.
		payoutSharesView.setText(Html.fromHtml(item.getTargetHeader()));
		vestedSharesView.setText(Html.fromHtml(item.getEarnedHeader()));
		payoutPercentageView.setText(Html.fromHtml(item.getPayoutPercentageHeader()));
	}

}
