/*
 * Shows a list of upcoming vest dates in the inherited recycler view and reloads it when the
 * shared ResultsViewModel signals. newInstance packs the IPO flag into the arguments, and
 * onActivityCreated reads it back and binds a VestDateListViewModel built on the injected
 * quotesService. Each onResume registers quotesListener with quotesService, whose saveState calls
 * loadDates, and loads at once if quotesService.addItems accepts the filter list. requestQuotes
 * turns the customer's participants into a symbol array for a StreamingQuotesCallback. Page view
 * and screen events are logged on resume and pause.
 */
package com.fenratia.mobile.equityawards.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.inject.Inject;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.VestDateListViewModel;
import com.fenratia.mobile.disclosures.Checkpoint;
import com.fenratia.mobile.disclosures.FilterItem;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.recyclerView.DividerItemDecoration;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.VestDateDetails;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class NextVestDatesFragment extends BaseAwardsFragment {
	
	// --------------------------------------------------------------
	// Keys
	// --------------------------------------------------------------
	private static final String IS_IPO_KEY = "KEY_IS_IPO";
	
	// --------------------------------------------------------------
	// Fields
	// --------------------------------------------------------------
	/** The customer data. */
	@Inject
	CustomerHolder customerProvider;
	
	/** The vest date data. */
	VestDateDetails vestDateDetails;
	
	/** The list of filter items. */
	List<FilterItem> filters;

	/** The view model. */
	VestDateListViewModel viewModel;
	
	/**
	 * Read from the arguments under IS_IPO_KEY in onActivityCreated, and false when the bundle has
	 * no value for that key.
	 */
	boolean isIpo;

	// --------------------------------------------------------------
	// Services
	// --------------------------------------------------------------
	/** The analytics tracker. */
	@Inject
	private AnalyticsTracker analytics;

	/**
	 * Shared with the view model and given quotesListener on every resume; addItems decides
	 * whether onResume starts a load.
	 */
	@Inject
	ResultsViewModel quotesService;
	
	/**
	 * Created with this fragment, so its saveState always calls back into this instance's
	 * loadDates.
	 */
	private Checkpoint quotesListener = new NextVestDatesRefreshListener(this);

	// --------------------------------------------------------------
	// Public methods
	// --------------------------------------------------------------
	// ---------------------------|
	// Factory methods
	// ---------------------------|
	public static NextVestDatesFragment newInstance(boolean isIpo) {
		// The flag goes into the arguments Bundle so it is restored when the system recreates the
		// fragment; onActivityCreated assumes these arguments exist.
		NextVestDatesFragment combineCompanyShare = new NextVestDatesFragment();
		Bundle args = new Bundle();
		args.putBoolean(IS_IPO_KEY, isIpo);
		combineCompanyShare.setArguments(args);
		return combineCompanyShare;
	}
	
	// ---------------------------|
	// Construction
	// ---------------------------|
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		FragmentActivity activity = this.getActivity();
		isIpo = getArguments().getBoolean(IS_IPO_KEY);
		
		// The view model is built and attached before super.onActivityCreated runs, so the
		// recycler view already has its collection when the base class continues.
		viewModel = new VestDateListViewModel(activity, quotesService);
		recyclerView.setViewModelCollection(viewModel);
		recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
		
		// Keeps an existing list and otherwise starts with an empty one, so onResume never passes
		// null to addItems.
		filters = filters == null ? new ArrayList<FilterItem>() : filters;
		
		super.onActivityCreated(savedInstanceState);
	}

	// ---------------------------|
	// Fragment overrides
	// ---------------------------|
	@Override
	public void onResume() {
		super.onResume();
		
		analytics.logPageView("EAC Next Vest Dates Active");
		
		// Re-registered on each resume, pointing quotesService at this fragment's listener.
		quotesService.setSnapshot(quotesListener);
		
		// A load is started here only when addItems returns true; otherwise this method starts
		// none.
		if(quotesService.addItems(filters)) {
			loadDates();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Logs as a screen event the same label that onResume logs as a page view.
		analytics.logScreen("EAC Next Vest Dates Active");
	}
	
	// ---------------------------|
	// Service access
	// ---------------------------|
	final void loadDates() {
		// A fresh request id is generated per call, so each load is a separate request object that
		// receives this fragment.
		new AwardSummaryCallback(this, ServiceRequest.newRequestId());
	}
	
	final void requestQuotes() {
		Customer customer = customerProvider.getCustomer();
		
		if (customer != null) {
			Participant[] participants = customer.getParticipants();

			// A null customer, a null participant array or an empty one sends no quote request.
			if (participants != null && !ArrayUtils.isEmpty(participants)) {
				// One slot per participant, filled in the same order; for participants with
				// symbols X and Y the array is {X, Y}, and a null symbol is copied as null.
				String[] symbols = new String[participants.length];

				for (int i = 0; i < participants.length; i++) {
					symbols[i] = participants[i].getSymbol();
				}

				new StreamingQuotesCallback(this, ServiceRequest.newRequestId(), symbols);
			}
		}
	}
}
