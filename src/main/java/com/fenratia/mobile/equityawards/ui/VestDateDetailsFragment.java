/*
 * Shows the details for one vest date in a swipe-refreshable recycler view and keeps them current
 * with streaming quotes. The vest date and timestamp come from saved instance state if present,
 * otherwise from the arguments set by newInstance; when no vest date is available, a
 * VestDateDetailsRequest fetches it. That request updates vestDate, vestDateId and timestamp on
 * this fragment, shows them and calls requestQuotes, whose VestDateQuotesRequest feeds quotes to
 * the view model. Swipe refresh and the VestDateRefreshListener registered on resume both call
 * requestVestDateDetails.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.equityawards.core.ViewModelCollectionRecyclerView;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.VestDateDetailsViewModel;
import com.fenratia.mobile.disclosures.Checkpoint;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.recyclerView.DividerItemDecoration;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.VestDateDetails;

import org.apache.commons.lang.ArrayUtils;

public class VestDateDetailsFragment extends SwipeRefreshFragment {

	private static final String IS_IPO_KEY = "KEY_IS_IPO";
	/**
	 * Saved-state key for vestDate; the timestamp is saved under the same "TIMESTAMP" string used
	 * as its argument key.
	 */
	private static final String VEST_DATE_STATE_KEY = "STATE_VEST_DATE";

	// --------------------------------------------------------------
	// View model reference
	// --------------------------------------------------------------
	/**
	 * The view model.
	 */
	VestDateDetailsViewModel viewModel;

	// --------------------------------------------------------------
	// View references
	// --------------------------------------------------------------
	/**
	 * The recycler view used for displaying the vest date details.
	 */
	private ViewModelCollectionRecyclerView recyclerView;

	/**
	 * The progress bar used while loading the vest date details.
	 */
	private ProgressBar progressBar;
	
	/**
	 * Package-private so VestDateDetailsRequest can read vestDateId and write all three after a
	 * fetch.
	 */
	BuiltVestDate vestDate;
	/**
	 * vestDateId is reset to null before a fetch made without a vest date, and is otherwise copied
	 * from the current vest date; it is the id VestDateDetailsRequest passes to VestDateBuilder.
	 */
	String vestDateId, timestamp;
	boolean isIpo;
	
	/**
	 * Last reply data, set only by VestDateDetailsRequest and not saved across rotation.
	 */
	VestDateDetails vestDateDetails;
	
	@Inject
	CustomerHolder customerProvider;
	
	@Inject
	ResultsViewModel quotesService;

	// --------------------------------------------------------------
	// External references
	// --------------------------------------------------------------
	/**
	 * Service agent for tracking analytics.
	 */
	@Inject
	private AnalyticsTracker analytics;

	private Checkpoint quotesListener = new VestDateRefreshListener(this);

	// --------------------------------------------------------------
	// Public Methods
	// --------------------------------------------------------------
	// ---------------------------|
	// Factory methods
	// ---------------------------|
	public static VestDateDetailsFragment newInstance(String timestamp, BuiltVestDate vestDate, boolean isIpo) {
		VestDateDetailsFragment fragment = new VestDateDetailsFragment();
		
		Bundle args = new Bundle();
		args.putString("TIMESTAMP", timestamp);
		args.putParcelable("VEST_DATE_OBJECT", vestDate);
		args.putBoolean(IS_IPO_KEY, isIpo);
		fragment.setArguments(args);
		
		return fragment;
	}

	// ---------------------------|
	// Construction
	// ---------------------------|
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Read here so the flag is set before onActivityCreated shows any data.
		isIpo = getArguments().getBoolean(IS_IPO_KEY);
		setRetainEnabled(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Setup swipe container
		addContent(R.layout.fragment_recyclerview);
		setSwipeableChildren(new int[] { R.id.recyclerView });
		
		// bind views and set the view model.
		bindViews(rootView);
		
		viewModel = new VestDateDetailsViewModel(getActivity(), quotesService);
		recyclerView.setViewModelCollection(viewModel);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

		// Saved state takes precedence over the arguments, so after rotation the vest date last
		// fetched is shown rather than the one first passed in.
		if (savedInstanceState != null) {
			vestDate = savedInstanceState.getParcelable(VEST_DATE_STATE_KEY);
			timestamp = savedInstanceState.getString("TIMESTAMP");
		} else {
			loadArguments();
		}
		
		// Based on the data, check if we should load stuff right now.
		if (vestDate == null) {
			// With no vest date, the builder in VestDateDetailsRequest receives a null id.
			vestDateId = null;
			requestVestDateDetails();
		} else {
			vestDateId = vestDate.getVestDateId();
			viewModel.show(vestDate, isIpo);
			// Uses the saved or passed timestamp, which is null if the caller gave none.
			setLastUpdatedText(getString(R.string.timestamp_format, timestamp));
		}
	}

	/**
	 * Empty; all setup happens in onActivityCreated.
	 */
	@Override
	protected void onFirstCreate() {
		
	}

	private void bindViews(View view) {
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		recyclerView = (ViewModelCollectionRecyclerView) view.findViewById(R.id.recyclerView);
	}

	final void requestVestDateDetails() {
		new VestDateDetailsRequest(this, ServiceRequest.newRequestId());
	}

	final void requestQuotes() {
		Customer customer = customerProvider.getCustomer();
		
		if (customer != null) {
			Participant[] participants = customer.getParticipants();

			// A null customer or no participants means no quote request is made.
			if (participants != null && !ArrayUtils.isEmpty(participants)) {
				String[] symbols = new String[participants.length];

				for (int i = 0; i < participants.length; i++) {
					symbols[i] = participants[i].getSymbol();
				}

				// Quote results from this request go to viewModel.updateQuotes.
				new VestDateQuotesRequest(this, ServiceRequest.newRequestId(), symbols);
			}
		}
	}
	
	private void loadArguments() {
		Bundle args = getArguments();
		timestamp = args.getString("TIMESTAMP");
		vestDate = args.getParcelable("VEST_DATE_OBJECT");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onResume() {
		super.onResume();

		analytics.logPageView("EAC Details by Vest Date Active");

		quotesService.setSnapshot(quotesListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onPause() {
		super.onPause();

		analytics.logScreen("EAC Details by Vest Date Active");
	}

	/**
	 * Show progress.
	 */
	final void showProgress() {
		// Does nothing before bindViews has run; during a swipe refresh the list is hidden but the
		// progress bar stays hidden.
		if (progressBar != null) {
			recyclerView.setVisibility(View.GONE);

			if (!isRefreshing()) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Show the loaded content.
	 */
	final void showContent() {
		if (progressBar != null) {
			recyclerView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
		
		// Stops the refresh indicator whether or not the views are bound.
		stopRefreshing();
	}
	
	
	/**
	 * Save the vest date for rotation.
	 */
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// Both values may be null; a null vestDate makes the restored fragment fetch again.
		outState.putParcelable(VEST_DATE_STATE_KEY, vestDate);
		outState.putString("TIMESTAMP", timestamp);
	}

	@Override
	public void onRefresh() {
		// Swipe refresh always refetches, even when a vest date is already shown.
		requestVestDateDetails();
	}
}
