/*
 * Shows pending actions passed in by the caller and lets the user refresh them. newInstance stores
 * the PendingActions parcelable in the arguments. onFirstCreate reads it back, builds a
 * PendingActionsViewModel from the current customer, those actions and the disclosure URL, and
 * wires a PendingActionsListener for progress and content and a ViewModelErrorListener for errors.
 * It then binds the view model to the recycler view and starts load. Swipe refresh goes to the
 * view model's refresh.
 */
package com.fenratia.mobile.equityawards.ui;

import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.PendingActionsViewModel;
import com.fenratia.mobile.retail.equityawards.model.pendingactions.PendingActions;

public class PendingActionsFragment extends BaseRecyclerFragment {

	// ------------------------------------------------------------------------|
	// Instance
	// ------------------------------------------------------------------------|
	// --------------------------------------------------------------
	// Fields
	// --------------------------------------------------------------
	/**
	 * The customer data.
	 */
	@Inject
	private CustomerHolder customerProvider;
	
	/**
	 * Null if the arguments are missing or hold nothing under the "PENDING_ACTIONS" key; it is
	 * passed to the view model as it is.
	 */
	private PendingActions pendingActions;
	// --------------------------------------------------------------
	// View model reference
	// --------------------------------------------------------------
	/**
	 * The view model.
	 */
	private PendingActionsViewModel viewModel;

	// ------------------------------------------------------------------------|
	// Public Methods
	// ------------------------------------------------------------------------|
	// --------------------------------------------------------------
	// Construction
	// --------------------------------------------------------------
	
	/**
	 * Create a new instance.
	 * @return A new PendingActionsFragment.
	 */
	public static PendingActionsFragment newInstance(PendingActions pendingActions) {
		PendingActionsFragment fragment = new PendingActionsFragment();
		Bundle args = new Bundle();
		// This key must match the one read in loadArguments.
		args.putParcelable("PENDING_ACTIONS", pendingActions);
		fragment.setArguments(args);
		return fragment;
	}
	
	// ------------------------------------------------------------------------|
	// Hook Methods
	// ------------------------------------------------------------------------|
	/**
	 * Create view model and pull data.
	 */
	@Override
	protected void onFirstCreate() {
		super.onFirstCreate();
		
		// Must run before the view model is built, since its constructor takes pendingActions.
		loadArguments();
		
		viewModel = new PendingActionsViewModel(customerProvider.getCustomer(), pendingActions, DataUtils.getDisclosureUrl(getContext()));
		viewModel.setCallback(new PendingActionsListener(this));
		viewModel.setErrorCallback(new ViewModelErrorListener(this));
		
		recyclerView.setViewModelCollection(viewModel);
		
		// Runs last, after both callbacks are set, so the start and finish of the load reach this
		// fragment.
		viewModel.load();
	}
	
	@Override
	public void onRefresh() {
		// Assumes onFirstCreate has already created viewModel.
		viewModel.refresh();
	}

	
	private void loadArguments() {
		Bundle bundle = getArguments();
		
		if (bundle != null) {
			this.pendingActions = bundle.getParcelable("PENDING_ACTIONS");
		}
	}
}
