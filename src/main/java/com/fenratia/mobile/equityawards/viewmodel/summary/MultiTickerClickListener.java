package com.fenratia.mobile.equityawards.viewmodel.summary;

import android.view.View;

class MultiTickerClickListener implements View.OnClickListener {
	private final MultiTickerViewModel viewModel;
	private final MultiTickerViewModel.MultiTickerViewHolder holder;

	/**
	 * This listener is for when the view model is a multi-ticker
	 */
	MultiTickerClickListener(MultiTickerViewModel.MultiTickerViewHolder hldr, MultiTickerViewModel viewModel) {
		this.holder = hldr;
		this.viewModel = viewModel;
	}

	@Override
	public void onClick(View view) {
		// Opens the ticker list screen. bind leaves the section clickable only in multi-ticker
		// mode.
		viewModel.openMultiTickerScreen();
	}
}
