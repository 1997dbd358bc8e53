/*
 * Loads share details from the equity awards service and shows them in a swipe-refreshable
 * recycler view, followed by streaming quotes for the customer's symbols. onActivityCreated sets
 * up the layout and the ShareDetailsViewModel, then either populates from shares restored in
 * onCreate or starts a ShareDetailsRequest. That request's onResult stores the shares, fills the
 * view model and calls requestQuotes, whose StreamingQuotesRequest pushes quotes into the same
 * view model. Swipe refresh and the quotesListener registered in onResume both call requestShares.
 * The request classes read and write the package-private fields directly.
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
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.ShareDetailsViewModel;
import com.fenratia.mobile.disclosures.Checkpoint;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.recyclerView.DividerItemDecoration;
import com.fenratia.mobile.retail.equityawards.model.Shares;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;

import org.apache.commons.lang.ArrayUtils;

/**
 * Fragment for requesting and showing share details
 */
public class ShareDetailsFragment extends SwipeRefreshFragment {

	// ---------------------------|
	// Keys
	// ---------------------------|
	/** The key used to save the share data in instance state. */
	private static final String SHARES_STATE_KEY = "STATE_SHARES";
	/**
	 * Argument key for the IPO flag, written by newInstance and read in onActivityCreated.
	 */
	private static final String IS_IPO_KEY = "KEY_IS_IPO";

	// ---------------------------|
	// Fields
	// ---------------------------|
	/** Class tag. */
	public static final String TAG = ShareDetailsFragment.class.getSimpleName();

	/** @category data fields */
	Shares shares;
	/**
	 * Passed to the view model on every populate, both here and in ShareDetailsRequest.
	 */
	boolean isIpo;

	// --------------------------------------------------------------
	// View model reference
	// --------------------------------------------------------------
	/**
	 * The view model.
	 */
	ShareDetailsViewModel viewModel;

	// --------------------------------------------------------------
	// View references
	// --------------------------------------------------------------
	/**
	 * The recycler view used for displaying the share details.
	 */
	private ViewModelCollectionRecyclerView recyclerView;

	/**
	 * The progress bar used while loading the share details.
	 */
	private ProgressBar progressBar;

	// --------------------------------------------------------------
	// External references
	// --------------------------------------------------------------
	/**
	 * Service agent for tracking analytics.
	 */
	@Inject
	AnalyticsTracker analytics;

	/**
	 * Its getTitle value goes with each share details fetch, and it receives quotesListener on
	 * resume.
	 */
	@Inject
	ResultsViewModel quotesService;

	@Inject
	CustomerHolder customerProvider;

	/**
	 * Its saveState calls requestShares on this fragment.
	 */
	Checkpoint quotesListener = new ShareDetailsRefreshListener(this);

	// --------------------------------------------------------------
	// Public Methods
	// --------------------------------------------------------------
	// ---------------------------|
	// Factory methods
	// ---------------------------|
	public static ShareDetailsFragment newInstance(boolean isIpo) {
		ShareDetailsFragment fragment = new ShareDetailsFragment();

		Bundle args = new Bundle();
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
		
		setRetainEnabled(false);
		
		// Pull data from instance state
		if (savedInstanceState != null) {
			// Restored shares let onActivityCreated show data without a network call; this stays
			// null if none were saved.
			this.shares = savedInstanceState.getParcelable(SHARES_STATE_KEY);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// create the view model
		viewModel = new ShareDetailsViewModel(getActivity(), quotesService);
		
		// Setup swipe container
		addContent(R.layout.fragment_recyclerview);
		setSwipeableChildren(new int[] { R.id.recyclerView });
		
		// bind views and set the view model.
		bindViews(rootView);
		// bindViews must run before this line, or recyclerView is still null.
		recyclerView.setViewModelCollection(viewModel);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, true));
		
		// Check if we should load stuff right now.
		isIpo = getArguments().getBoolean(IS_IPO_KEY);

		// A new fragment, or one whose last request failed and cleared shares, loads from the
		// network; a restored one populates at once and shows the saved timestamp.
		if (shares == null) {
			loadShares();
		} else {
			viewModel.populate(shares, customerProvider.getCustomer(), isIpo);
			setLastUpdatedText(getResources().getString(R.string.timestamp_format, shares.getTimestamp()));
		}
	}

	/**
	 * Load the shares and streaming quotes data.
	 */
	private void loadShares() {
		requestShares();

		// The page view is logged when the request starts; ShareDetailsRequest logs a screen event
		// with the same label only on success.
		analytics.logPageView("EAC Share Details Load");
	}

	// ---------------------------|
	// Binds
	// ---------------------------|
	/**
	 * Bind the view references.
	 */
	private void bindViews(View view) {
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		recyclerView = (ViewModelCollectionRecyclerView) view.findViewById(R.id.recyclerView);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onResume() {
		super.onResume();

		analytics.logPageView("EAC Share Details Active");

		// Registered on each resume, so the current fragment instance is the one that gets
		// refreshed.
		quotesService.setSnapshot(quotesListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onPause() {
		super.onPause();

		analytics.logScreen("EAC Share Details Active");
	}

	// --------------------------------------------------------------
	// Loaders
	// --------------------------------------------------------------
	/**
	 * Load the shares.
	 */
	final void requestShares() {
		// Each call creates a new request with its own id; its onResult calls showContent, then
		// either populates or shows the error.
		new ShareDetailsRequest(this, ServiceRequest.newRequestId());
	}

	final void requestQuotes() {
		Customer customer = customerProvider.getCustomer();
		
		if (customer != null) {
			Participant[] participants = customer.getParticipants();

			// A null customer or no participants means no quote request is made.
			if (participants != null && !ArrayUtils.isEmpty(participants)) {
				// Symbols are taken in participant order, one per participant.
				String[] symbols = new String[participants.length];

				for (int i = 0; i < participants.length; i++) {
					symbols[i] = participants[i].getSymbol();
				}

				new StreamingQuotesRequest(this, ServiceRequest.newRequestId(), symbols);
			}
		}
	}

	// --------------------------------------------------------------
	// UI Callbacks
	// --------------------------------------------------------------
	/**
	 * Show progress.
	 */
	final void showProgress() {
		// Does nothing before bindViews has run. During a swipe refresh the list is hidden but the
		// progress bar stays hidden, so the refresh indicator is the only spinner.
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
		
		// Called even when the views are not bound, so a refresh indicator is always stopped.
		stopRefreshing();
	}

	// --------------------------------------------------------------
	// Instance state
	// --------------------------------------------------------------
	/**
	 * Save the shares for rotation.
	 */
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// Saves shares even when null, so restoring after a failed load makes onActivityCreated
		// request again.
		outState.putParcelable(SHARES_STATE_KEY, shares);
	}

	@Override
	public void onRefresh() {
		// Swipe refresh reloads the shares; quotes follow from the successful result.
		requestShares();
	}
}
