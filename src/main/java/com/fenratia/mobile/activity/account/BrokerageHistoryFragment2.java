/*
 * Shows a paged, filterable transaction list for a brokerage account with an account-value header,
 * a filter button and a disclosures footer. HistoryLoadCallback fetches the first page from
 * accountId and filter, and HistoryInitialCallback fetches further pages from historyModel, which
 * showHistory stores from each matching result. The filter is kept per account in PageState, set
 * from the filter screen's result and cleared from the filter button. The loading flag marks a
 * fresh load so that showEntries resets the adapter once and the callbacks reset the row state.
 */
package com.fenratia.mobile.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.filter.CategoryFilter;
import com.fenratia.mobile.activity.account.filter.FilterCriteria;
import com.fenratia.mobile.activity.account.widget.AccountDetailsInfoView;
import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;
import com.fenratia.mobile.activity.account.widget.TransactionListAdapter2;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.domainmodel.history.DateValue;
import com.fenratia.mobile.domainmodel.history.HistoryRequest;
import com.fenratia.mobile.domainmodel.history.TranTypeFilter;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.transactions.PagedAccountRequest;
import com.fenratia.mobile.retail.transactions.Transaction;
import com.fenratia.mobile.retail.transactions.TransactionHistoryQuery;
import com.fenratia.mobile.widget.Disclosures;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

/**
 * Displays a list of transactions for a brokerage
 * account. 
 *
 */
public class BrokerageHistoryFragment2
	extends SwipeRefreshFragment
	implements TransactionListAdapter2.TransactionListener {

	/**
	 * Timing label sent to the tracker with zero on each resume.
	 */
	public static final String HISTORY_PAGE = "History page visits";

	/**
	 * Request code matched in onActivityResult for the filter screen.
	 */
	private static final int REQUEST_FILTER = 1;

	/**
	 * Static entry the history callbacks use to reach the private showHistory.
	 */
	static void deliverHistory(BrokerageHistoryFragment2 fragment, TransactionHistoryQuery result) {
		fragment.showHistory(result);
	}

	@Inject
	private PageState dataManager;

	@Inject
	private AnalyticsTracker tracker;

	private int[] disclosureIds;

	/**
	 * Read from the arguments; used for the first-page request, as the PageState key for the
	 * filter, and to check that results belong to this account.
	 */
	String accountId;

	/**
	 * Request built from the last shown result, read by HistoryInitialCallback for account id,
	 * filter and bookmark; null until a matching result has been shown.
	 */
	PagedAccountRequest historyModel;

	//Accounts Detail View
	private AccountDetailsInfoView accountHeader;

	private int accountType;
	
	Button recommendButton;

	//Transactions list view
	TransactionListAdapter2 historyAdapter;

	private ListView historyList;

	private ProgressBar progressBar;

	private TransactionFilterButton filterButton;

	/**
	 * Current filter, null meaning none; saved to PageState under accountId whenever the filter
	 * screen or the clear button changes it.
	 */
	HistoryRequest filter = null;

	/**
	 * Set by loadHistory and cleared the next time showEntries runs; page loads through
	 * HistoryInitialCallback leave it unchanged.
	 */
	boolean loading = false;
	
	public static BrokerageHistoryFragment2 newInstance(Bundle bundle) {
		BrokerageHistoryFragment2 fragment = new BrokerageHistoryFragment2();
		
		if (fragment != null) {
			fragment.setArguments(bundle);
		}
		
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Binds views to their respective layout elements.
	 * 
	 * @param v the inflated view
	 */
	private void bindViews(View v) {
		progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
		historyList = (ListView) v
				.findViewById(R.id.account_brokerage_history_list);
		recommendButton = (Button) v.findViewById(R.id.button_recommend_a_grant);
		com.appdynamics.eumagent.runtime.r.a(recommendButton, new ActivityLaunchClickListener(getActivity()));
	}

	@Override
	protected void onFirstCreate() {
		// Order matters: views are bound and arguments read before setupList, which needs
		// historyList and accountType, and setupList creates filterButton before setFilter uses
		// it.
		addContent(R.layout.activity_account_brkrhistory);
		bindViews(contentLayout);
		setSwipeableChildren(new int[] { R.id.account_brokerage_history_list });

		readArguments();

		setupList();
		// Restores the filter saved for this account; a null value leaves the list unfiltered.
		HistoryRequest filter = dataManager.getPageExtra(accountId);
		setFilter(filter);

		refreshHistory();
	}

	/**
	 * Sets up the list for transaction history and assigns disclosures to the
	 * footer
	 */
	private void setupList() {

		disclosureIds = getResources().getIntArray(
				R.array.disclosures_ids_acctHistory_brkr);

		historyList.setVisibility(View.VISIBLE);
		accountHeader = new AccountDetailsInfoView(this.getActivity(), null);
		accountHeader.setAccountType(accountType);
		historyAdapter = new TransactionListAdapter2(this.getActivity());
		historyAdapter.setListener(this);
		historyList.setItemsCanFocus(true);
		historyList.setDivider(null);

		filterButton = new TransactionFilterButton(getActivity(), 3);
		filterButton.setOnFilterClickListener(new FilterClickHandler(this));
		filterButton.setOnFilterClearedListener(new FilterClearedHandler(this));

		historyList.addHeaderView(accountHeader);
		// The account header comes first, then the filter button, both above the transactions.
		historyList.addHeaderView(filterButton);

		Disclosures disclosures = createDisclosures();
		disclosures.showOffPageLink();

		historyList.addFooterView(disclosures);
		historyList.setAdapter(historyAdapter);

	}

	/**
	 * Stores the criteria and shows them on the filter button; null clears the button's options.
	 */
	private void setFilter(HistoryRequest criteria) {
		filter = criteria;

		CategoryFilter filterInfo = null;
		if (filter != null) {
			filterInfo = new CategoryFilter(filter);
		}

		filterButton.setFilterOptions(filterInfo);
	}

	/**
	 * After the button is updated the first page is reloaded without forcing a refresh.
	 */
	private void applyFilterInfo(FilterCriteria filterInfo) {
		filterButton.setFilterOptions(filterInfo);
		loadHistory(true, false);
	}
	
	/**
	 * The filter screen starts from the current filter, or from none when none is set; the request
	 * code brings its answer back to onActivityResult.
	 */
	final void openFilters() {
		CategoryFilter filterInfo = null;
		if (filter != null) {
			filterInfo = new CategoryFilter(filter);
		}
		Intent intent = new Intent(this.getActivity(),
				TransactionFiltersActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("INTENTKEY_ACCOUNTTYPE", 3);
		intent.putExtra("INTENTKEY_TRANSACTIONTYPES",
				R.array.account_transaction_charitablehistory_filters);

		intent.putExtra("INTENTKEY_FILTERINFO", filterInfo);
		startActivityForResult(intent, REQUEST_FILTER);
	}

	/**
	 * Also clears the shared PageState loading flag, so a later refreshHistory does not force a
	 * refresh.
	 */
	final void clearFilters() {
		filter = null;
		dataManager.putPageExtra(accountId, filter);
		dataManager.setLoading(false);
		applyFilterInfo((FilterCriteria) null);
	}

	protected Disclosures createDisclosures() {
		return new Disclosures(getActivity(), disclosureIds, "Brokerage History", 3);
	}

	private void readArguments() {
		accountId = getArguments().getString("INTENTKEY_ACCOUNTID");
		accountType = getArguments().getInt("INTENTKEY_ACCOUNTTYPE", -1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and other request codes are ignored and the current filter is kept.
		if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
			FilterCriteria filterInfo = (FilterCriteria) data
					.getSerializableExtra("INTENTKEY_FILTERINFO");
			if (filterInfo != null) {
				HistoryRequest req;
				// Maps the chosen type's string resource id to a filter: grants and contributions
				// map directly, and any other id becomes ALL.
				int transactionType = filterInfo.getTransactionType();
				TranTypeFilter typeFilter = null;
				if (transactionType == R.string.account_transaction_type_grants) {
					typeFilter = TranTypeFilter.GRANTS;
				} else if (transactionType == R.string.account_transaction_type_contributions) {
					typeFilter = TranTypeFilter.CONTRIBUTIONS;
				} else {
					typeFilter = TranTypeFilter.ALL;
				}

				Calendar fromDate = filterInfo.getFromDate();
				Calendar toDate = filterInfo.getToDate();
				// Missing dates stay null rather than being filled in.
				DateValue fromDateValue = fromDate != null ? new DateValue(
						fromDate) : null;
				DateValue toDateValue = toDate != null ? new DateValue(toDate)
						: null;
				// The constructor takes the end date before the start date.
				req = new HistoryRequest(toDateValue, fromDateValue,
						typeFilter, filterInfo.getMemo());
				filter = req;
			} else {
				filter = null;
			}

			// Saved before reloading so the filter survives leaving and returning to this account.
			dataManager.putPageExtra(accountId, filter);
			applyFilterInfo(filterInfo);
		}
	}

	@Override
	public void onRefresh() {
		loadHistory(true, true);
	}

	/**
	 * Loads a refreshed list of transactions.
	 */
	public void refreshHistory() {
		loadHistory(true, dataManager.isLoading());
		dataManager.setLoading(false); 
	}

	/**
	 * Loads the transaction history for the account.
	 * 
	 * @param refresh true, if re-requesting refresh
	 * @param forceRefresh true, if to be forced refresh
	 */
	public void loadHistory(boolean refresh, boolean forceRefresh) {
		showLoading();
		loading = true;
		new HistoryLoadCallback(this, ServiceRequest.newRequestId(), forceRefresh);
	}

	@Override
	public void refresh() {
		new HistoryInitialCallback(this, ServiceRequest.newRequestId());

	}

	@Override
	public void onLoadMore() {
		// The list's "more" row asks for the next page from historyModel's bookmark.
		new HistoryInitialCallback(this, ServiceRequest.newRequestId());
	}

	/**
	 * Populates the header and the transaction list from the loaded history.
	 * 
	 * @param model the data model
	 */
	private void showHistory(TransactionHistoryQuery model) { 
		boolean hasMore = false;
		boolean hasBookmark = false; 
		
		// A result for any other account, compared ignoring case, leaves the list and historyModel
		// untouched.
		if (StringUtils.equalsIgnoreCase(model.getAccountId(), accountId)) {
			accountHeader.bindValues(model.getAccountTotalValue(), model.getTotalDayChangePct(),
					model.getTotalDayChange().getAmount());
			// Keeps the request rebuilt from this result, whose bookmark HistoryInitialCallback
			// uses to ask for the next page.
			setFilter(model.buildRequest());
			
			// hasBookmark ends up true exactly when the rebuilt request has a filter, and only
			// then is the filter's transaction type passed to the adapter.
			if (model.buildRequest().getFilter() != null) {
				hasMore = model.getHasMore();
				hasBookmark = model.buildRequest().getFilter() != null;
				showEntries(model.getTransactions(), hasMore, hasBookmark, model.getUpdateTimestamp(),
						model.buildRequest().getFilter().getTranTypeFilter());
			} else {
				hasMore = model.getHasMore();
				hasBookmark = model.buildRequest().getFilter() != null;
				showEntries(model.getTransactions(), hasMore, hasBookmark,
						model.getUpdateTimestamp(), null);
			}
		}
	}

	/**
	 * Stores the request used to load further transactions.
	 * 
	 * @param model {@code PagedAccountRequest}
	 */
	public void setFilter(PagedAccountRequest model) {
		this.historyModel = model;
	}
	/**
	 * This can be used to display the given set of entries in the list view.
	 * 
	 * @param entries the transaction entries
	 * @param hasMore flag to set if more history entries available
	 * @param hasBookmark true, if bookmark is present
	 * @param lastUpdated {@code Calendar}
	 * @param tranType the filtered transaction type
	 */
	public void showEntries(Transaction[] entries, boolean hasMore,
			boolean hasBookmark, Calendar lastUpdated, TranTypeFilter tranType) {
		// A fresh load replaces the rows: the adapter is reset once and the flag cleared, while
		// page-load results arrive with the flag false and skip the reset.
		if (loading) {
			historyAdapter.reset();
			loading = false;
		}

		historyAdapter.setTransactions(entries, hasMore, hasBookmark, tranType);
		historyAdapter.notifyDataSetChanged();

		setLastUpdated3(lastUpdated);
	}

	/**
	 * Implements {@link TransactionListAdapter2.TransactionListener}
	 */
	@Override
	public void onTransactionSelected(Transaction tran) {
		// The details screen receives the account id, the tapped transaction and the list's
		// last-updated time.
		HistoryDetailsArgs args = new HistoryDetailsArgs(accountId, tran,
				getLastUpdated());
		Bundle bundle = new Bundle();

		bundle.putSerializable("INTENTKEY_DETAILSINFO", args);
		Intent detailActivity;
		TranTypeFilter filterType = null;
		if (filter != null) {
			filterType = filter.getTranTypeFilter();
		}

		// Only a grants filter opens a details screen; with no filter or another type a tap does
		// nothing.
		if (filterType != null && filterType == TranTypeFilter.GRANTS) {
			detailActivity = new Intent(getActivity(),
					CharitableGrantsHistoryDetailsActivity.class);
			detailActivity.putExtras(bundle);
			startActivity(detailActivity);
		}
	}
	
	/**
	 * The spinner is skipped while a swipe refresh already shows progress; unlike hideLoading it
	 * leaves the refresh state alone.
	 */
	private void showLoading() {
		if (progressBar != null && !isRefreshing()) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	final void hideLoading() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		stopRefreshing();
	}

	@Override
	public void onResume() {
		super.onResume();
		tracker.logTiming(HISTORY_PAGE, 0L);
	}

	/**
	 * Serializable payload placed in the details intent's bundle under INTENTKEY_DETAILSINFO.
	 */
	public static class HistoryDetailsArgs implements Serializable {
		private static final long serialVersionUID = -7583952378014334284L;
		private final String accountId;
		private final Transaction entry;
		private final Calendar date;

		public HistoryDetailsArgs(String accountId, Transaction entry,
				Calendar date) {
			super();
			this.accountId = accountId;
			this.entry = entry;
			this.date = date;
		}

		public String getAccountId() {
			return accountId;
		}

		public Transaction getEntry() {
			return entry;
		}

		public Calendar getDate() {
			return date;
		}
	}

}
