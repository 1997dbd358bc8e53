/*
 * Handles a tap on the next-vest-date section by passing the view model's expanded flag to the
 * holder's navigation listener through setContentVisible.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import android.view.View;

class NextVestClickListener implements View.OnClickListener {
	private final NextVestDateViewModel viewModel;
	private final NextVestDateViewModel.NextVestDateViewHolder holder;

	NextVestClickListener(NextVestDateViewModel.NextVestDateViewHolder holder, NextVestDateViewModel viewModel) {
		this.holder = holder;
		this.viewModel = viewModel;
	}

	@Override
	public void onClick(View view) {
		holder.navigationListener.setContentVisible(viewModel.expanded);
	}
}
