/*
 * Handles a tap on the all-vest-dates section by passing the view model's expanded flag to the
 * holder's navigation listener through setEmptyVisible.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import android.view.View;

class AllVestDatesClickListener implements View.OnClickListener {
	private final NextVestDateViewModel viewModel;
	private final NextVestDateViewModel.NextVestDateViewHolder holder;

	AllVestDatesClickListener(NextVestDateViewModel.NextVestDateViewHolder holder, NextVestDateViewModel viewModel) {
		this.holder = holder;
		this.viewModel = viewModel;
	}

	@Override
	public void onClick(View view) {
		holder.navigationListener.setEmptyVisible(viewModel.expanded);
	}
}
