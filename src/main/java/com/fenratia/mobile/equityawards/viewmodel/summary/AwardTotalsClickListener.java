/*
 * Handles a tap on the award totals reset button by refreshing the holder's donut chart, then its
 * groups view, then its subcategories view.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import android.view.View;

class AwardTotalsClickListener implements View.OnClickListener {
	private final AwardTotalsViewModel viewModel;
	private final AwardTotalsViewModel.ChartViewHolder holder;

	AwardTotalsClickListener(AwardTotalsViewModel.ChartViewHolder holder, AwardTotalsViewModel viewModel) {
		this.holder = holder;
		this.viewModel = viewModel;
	}

	@Override
	public void onClick(View view) {
		holder.donutChart.refresh();
		holder.groupsView.refresh();
		holder.subcategoriesView.refresh();
	}
}
