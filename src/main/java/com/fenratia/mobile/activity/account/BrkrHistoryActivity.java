/*
 * Lists a brokerage account's transactions, with a filter button above the list and disclosures
 * below it. The filter is read per account from the customer context at creation. It is edited in
 * TransactionFiltersActivity, returns through onActivityResult, is turned into the service's
 * filter options and is saved back for next time. The first page is fetched on each resume, on
 * user refresh and after each filter change. Later pages use the handle from the previous reply.
 * Both kinds of fetch share the single getTransactionsTask slot, so one fetch runs at a time. The
 * clearData flag marks a pending first-page fetch whose reply must replace the rows instead of
 * being appended to them.
 */
package com.fenratia.mobile.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.account.filter.FilterCriteria;
import com.fenratia.mobile.activity.account.transferobject.TransactionFilterOptions;
import com.fenratia.mobile.activity.account.widget.BrkrHistoryListAdapter;
import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.account.BrkrTransactionsHandle;
import com.fenratia.mobile.service.account.BrkrTransactionsReply;
import com.fenratia.mobile.service.account.IBrkrHistoryService;
import com.fenratia.mobile.widget.Disclosures;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.account.brkrhistoryservice.DateTimeHolder;
import schwab.mobile.account.brkrhistoryservice.FilterOptions;
import schwab.mobile.account.brkrhistoryservice.TranTypes;
import schwab.mobile.account.brkrhistoryservice.Transaction;

/**
 * Activity that displays the transaction history of a brokerage account.
 */
public class BrkrHistoryActivity extends BaseActivity {
	/**
	 * Key for the fetch task in the map saved and restored across recreation.
	 */
	private final static int TASKTAG_GETTRANSACTIONS = 1;

	/**
	 * Request code that ties the filter screen's result to onActivityResult.
	 */
	private final static int REQUESTCODE_FILTER = 1;
	
	@Inject private ICustomerContext customerContext;
	@InjectResource(R.array.disclosures_ids_acctHistory_brkr) private int[] disclosureIds;
	
	@InjectView(R.id.account_brokerage_history_list) private ListView listView;
	@InjectExtra("INTENTKEY_ACCOUNTID") private String accountId;
	/**
	 * Paging handle from the latest reply; getMoreTransactions needs it to ask for the next page.
	 */
	private BrkrTransactionsHandle handle;
	private TransactionFilterButton btnFilter;

	private BrkrHistoryListAdapter adapter;
	private AsyncGetTransactions getTransactionsTask;
	/**
	 * Current filter in the service's form; null means no filter.
	 */
	private FilterOptions filterOptions = null;
	
	/**
	 * True from the start of a first-page fetch until its reply reaches addTransactions; it also
	 * decides whether getTransactions cancels a running task.
	 */
	private boolean clearData = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_brkrhistory);
		setupViews();
		// Must follow setupViews, because setFilterOptions updates btnFilter, which is created
		// there. No fetch happens here; onResume does the first one.
		this.setFilterOptions(customerContext.getBrokerageHistoryFilter(accountId));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume; an unfinished first-page fetch is reused rather than restarted.
		getTransactions();
	}

	@Override
	protected void onActivityResult(int requestCode,
									int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes, and a cancelled filter screen, leave the filter unchanged.
		if ((requestCode == REQUESTCODE_FILTER)
			&& (resultCode == Activity.RESULT_OK)) {
			// This local shadows the field of the same name. Below, filterOptions is the returned
			// criteria and this.filterOptions is the service form.
			FilterCriteria filterOptions = (FilterCriteria) data
								.getSerializableExtra("INTENTKEY_FILTERINFO");
			if (filterOptions != null) {
				// get the historical options for backend service request
				TranTypes type;
				// Maps the string resource id of the chosen transaction type to the service's
				// type. Any id not listed, including an "all" choice, becomes TranTypes.ALL.
				switch (filterOptions.getTransactionType()) {
				case R.string.account_transaction_type_depositsWithdrawals:
				{
					type = TranTypes.DepositsWithdrawals;
					break;
				}
				case R.string.account_transaction_type_checks:
				{
					type = TranTypes.Checks;
					break;
				}
				case R.string.account_transaction_type_trades:
				{
					type = TranTypes.Trades;
					break;
				}
				case R.string.account_transaction_type_dividendsInterest:
				{
					type = TranTypes.DividendsInterest;
					break;
				}
				case R.string.account_transaction_type_securityTransfers:
				{
					type = TranTypes.SecurityTransfers;
					break;
				}
				case R.string.account_transaction_type_atmActivity:
				{
					type = TranTypes.AtmActivity;
					break;
				}
				case R.string.account_transaction_type_electronicTransfers:
				{
					type = TranTypes.ElectronicTransfers;
					break;
				}
				case R.string.account_transaction_type_bankSweepTransfers:
				{
					type = TranTypes.BankSweepTransfers;
					break;
				}
				case R.string.account_transaction_type_visaDebitCard:
				{
					type = TranTypes.VisaDebitCard;
					break;
				}
				case R.string.account_transaction_type_others:
				{
					type = TranTypes.Others;
					break;
				}
				default:
				{
					type = TranTypes.ALL;
					break;
				}
				}
				
				// create new history filter option set
				Calendar toDate = filterOptions.getToDate();
				Calendar fromDate = filterOptions.getFromDate();
				// A missing date stays null in the new FilterOptions.
				DateTimeHolder to = null;
				DateTimeHolder from = null;
				if (toDate != null) {
					to = new DateTimeHolder(toDate);
				}
				if (fromDate != null) {
					from = new DateTimeHolder(fromDate);
				}
				this.filterOptions = new FilterOptions(from, to, type, filterOptions.getMemo());
			}
			else {
				// No criteria returned means the filter is removed.
				this.filterOptions = null;
			}
			// save filter options on ccs for next use
			customerContext.setBrokerageHistoryFilter(this.accountId, this.filterOptions);
			// update display
			updateFilter(filterOptions);
		}
	}
	
	@Override
	public void onUserRefresh () {
		// Clears the list and forces a refresh but keeps a running first-page task. If one is
		// unfinished, no new request starts.
		getTransactions(true, true, false);
	}

	/**
	 * Sets the filter at creation and shows it on the button, wrapped in the button's own form;
	 * null clears the button.
	 */
	private void setFilterOptions(FilterOptions filterOptions) {
		this.filterOptions = filterOptions;
		TransactionFilterOptions filters = null;
		if (filterOptions != null) {
			filters = new TransactionFilterOptions(filterOptions);
		}		
		this.btnFilter.setFilterOptions(filters);
	}

	@Override
	protected Map<Integer,IAsyncServiceOperation> getAsyncServiceOperations () {
		Map<Integer,IAsyncServiceOperation> map = new HashMap<Integer,IAsyncServiceOperation>(1);
		map.put(TASKTAG_GETTRANSACTIONS, this.getTransactionsTask);
		return(map);
	}
		
	@Override
	protected void restoreAsyncServiceOperations (Map<Integer,IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>>operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer,IAsyncServiceOperation>operation : operations) {
			switch (operation.getKey()) {
				case TASKTAG_GETTRANSACTIONS:
					this.getTransactionsTask = (AsyncGetTransactions) operation.getValue();
					break;
			}
		}
	}
	
	/**
	 * The filter button (header) and disclosures (footer) are added before setAdapter, which older
	 * ListView versions require.
	 */
	private void setupViews() {
		adapter = new BrkrHistoryListAdapter(this);

		listView.setItemsCanFocus(true);
		listView.setDivider(null);

		btnFilter = new TransactionFilterButton(this,
												3);
		btnFilter.setOnFilterClickListener(new TransactionFilterButton.OnFilterClickListener() {
			public void onFilterClick() {
				changeFilter();
			}
		});
		btnFilter.setOnFilterClearedListener(new TransactionFilterButton.OnFilterClearedListener() {
			public void onFilterCleared() {
				clearFilter();
			}
		});
		listView.addHeaderView(btnFilter);
		
		Disclosures disclosures = new Disclosures(this, disclosureIds, "Brokerage History", 3);
		listView.addFooterView(disclosures);
		
		listView.setAdapter(adapter);
	}

	/**
	 * After a filter change, empties the list, does not force a refresh and always uses a fresh
	 * task, so a fetch made with the old filter is cancelled.
	 */
	private void updateFilter(FilterCriteria filterOptions) {
		this.btnFilter.setFilterOptions(filterOptions);
		getTransactions(true, false, true);
	}

	private void changeFilter() {
		TransactionFilterOptions filterOptions = null;
		if (this.filterOptions != null) {
			filterOptions = new TransactionFilterOptions(this.filterOptions); 
		}
		Intent intent = new Intent(this, TransactionFiltersActivity.class);
		// If the filter screen is already on top of the stack, it is reused rather than stacked
		// again.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// The current filter is passed as the screen's starting values; it is null when there is
		// no filter.
		intent.putExtra("INTENTKEY_ACCOUNTTYPE", 3)
				.putExtra("INTENTKEY_TRANSACTIONTYPES",
							R.array.account_transaction_brkrhistory_filters)
				.putExtra("INTENTKEY_FILTERINFO", filterOptions);
		startActivityForResult(intent, REQUESTCODE_FILTER);
	}

	/**
	 * Clears both the live filter and the copy saved per account, then resets the button and
	 * fetches again.
	 */
	private void clearFilter() {		
		this.filterOptions = null;
		customerContext.setBrokerageHistoryFilter(accountId,null);
		updateFilter(null);
	}

	/**
	 * Wraps the account id and the chosen transaction into one serializable object for the details
	 * screen.
	 */
	public void viewDetails(Transaction transaction) {
		BrkrAccountDetailsInfo detailInfo = new BrkrAccountDetailsInfo(	accountId,
																		transaction);
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENTKEY_DETAILSINFO", detailInfo);
		Intent intent = new Intent(this, BrkrHistoryDetailsActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	// called to get the first screen of transactions with the current filter options
	public void getTransactions() {
		getTransactions(
			true,   // clear the first screen of transactions
			false,  // do not force a refresh
			false); // reuse an existing task
	}
	
	/**
	 * Call this to get 1st screen of transactions from server
	 */
	public void getTransactions(boolean clearFirst, final boolean forceRefresh, boolean freshTask) {
		final IBrkrHistoryService service = this.getInstance(IBrkrHistoryService.class);
		// The call captures the filter as it is now, so a later change cannot alter a request
		// already made.
		AsyncGetTransactionsCall call = new AsyncGetTransactionsCall(this, this.accountId, this.filterOptions, forceRefresh, service);

		if (clearFirst) {
			// The list is emptied right away; a second, full clear follows when the reply arrives,
			// because clearData is set below.
			adapter.clear(0);
		}
		
		// A filter change cancels any running fetch, so its reply, made with the old filter, is
		// never shown. Clearing the list also cancels a running next-page fetch.
		if ((freshTask || (clearFirst && !this.clearData)) && this.getTransactionsTask != null) {
			this.cancelAsync(this.getTransactionsTask);
			this.getTransactionsTask = null;
		}
		
		// Example: on resume while a first page is still loading, clearData is true, so nothing is
		// cancelled and nothing new starts. After a filter change, freshTask is true, so the old
		// task is cancelled, the slot is nulled and a new fetch starts.
		if ((this.getTransactionsTask == null) || (this.getTransactionsTask.isFinished())) {
			this.clearData = true;
			this.getTransactionsTask = this.executeAsync(new AsyncGetTransactions(this, logger), new AsyncGetTransactionsCall[] {call});
		}
	}

	/**
	 * Call this to get next screen of transactions from server
	 */
	public void getMoreTransactions() {
		// Fetch data from the server
		final IBrkrHistoryService service = this.getInstance(IBrkrHistoryService.class);
		// Uses the handle from the latest reply and never forces a refresh. clearData is not
		// touched, so the reply is appended to the rows already shown.
		AsyncGetMoreTransactionsCall call = new AsyncGetMoreTransactionsCall(this, this.handle, false, service);

		// While any fetch runs, including a first-page one, this request is dropped rather than
		// queued.
		if ((this.getTransactionsTask == null) || (this.getTransactionsTask.isFinished())) {
			this.getTransactionsTask = this.executeAsync(new AsyncGetTransactions(this, logger), new AsyncGetMoreTransactionsCall[] {call});
		}
	}
	
	/**
	 * Handles replies from both first-page and next-page calls; the handle and rows are applied
	 * the same way.
	 */
	public static class AsyncGetTransactions extends AsyncServiceOperation<AsyncServiceOperationCall<BrkrTransactionsReply>,BrkrTransactionsReply> {
		public AsyncGetTransactions (BrkrHistoryActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context, BrkrTransactionsReply reply, boolean continueProcessing) {
			BrkrHistoryActivity activity = (BrkrHistoryActivity) context;
			if (reply != null) {
				if (continueProcessing) {
					activity.setTransactionsHandle(reply.getHandle());
					// The list is marked as filtered when the reply's handle carries filter
					// options.
					activity.addTransactions(reply.getTransactions(), reply.isHasMore(), reply.getHandle().getFilterOptions() != null, reply.getUpdateTs());
				}
				else {
					// Without continued processing, no rows are added, but addTransactions still
					// runs. It clears a pending clearData and keeps the existing last-updated
					// time.
					activity.addTransactions(null, false, false, activity.getLastUpdated());
				}
			}
		}
	}
	
	/**
	 * Holds everything the first-page request needs, so the background call reads no activity
	 * state.
	 */
	private static class AsyncGetTransactionsCall extends AsyncServiceOperationRequestCall<BrkrTransactionsReply> {
		private final String accountId;
		private final FilterOptions	filterOptions;
		private final boolean forceRefresh;
		private final IBrkrHistoryService service;
		
		public AsyncGetTransactionsCall (Context context, String accountId, FilterOptions filterOptions, boolean forceRefresh, IBrkrHistoryService service) {
			this.accountId = accountId;
			this.filterOptions = filterOptions;
			this.forceRefresh = forceRefresh;
			this.service = service;
		}

		@Override
		public BrkrTransactionsReply call() throws Exception {
			return this.service.performGetTransactions(this.accountId, this.filterOptions, this.forceRefresh, this);
		}

		@Override
		public Class<BrkrTransactionsReply> getResultClass() {
			return BrkrTransactionsReply.class;
		}
	}
	
	/**
	 * Next-page request; only the handle says which results to continue.
	 */
	private static class AsyncGetMoreTransactionsCall extends AsyncServiceOperationRequestCall<BrkrTransactionsReply> {
		private final BrkrTransactionsHandle handle;
		private final boolean forceRefresh;
		private final IBrkrHistoryService service;
		
		public AsyncGetMoreTransactionsCall (Context context, BrkrTransactionsHandle handle, boolean forceRefresh, IBrkrHistoryService service) {
			this.handle = handle;
			this.forceRefresh = forceRefresh;
			this.service = service;
		}

		@Override
		public BrkrTransactionsReply call() throws Exception {
			return this.service.performGetMoreTransactions(this.handle, this.forceRefresh, this);
		}

		@Override
		public Class<BrkrTransactionsReply> getResultClass() {
			return BrkrTransactionsReply.class;
		}
	}
	
	public void setTransactionsHandle(BrkrTransactionsHandle handle) {
		this.handle = handle;
	}
	
	/**
	 * Rows from a first-page fetch replace the list, while later pages are appended. For example,
	 * a first reply arrives with clearData true: the list is cleared, its rows are added and the
	 * flag drops to false, so the next page's rows are added after them.
	 */
	public void addTransactions(Transaction[] transactions, boolean hasMoreData, boolean filtered, Calendar lastUpdated) {
		if (this.clearData) {
			adapter.clear();
			this.clearData = false;
		}
		adapter.addTransactions(transactions, hasMoreData, filtered);	
		this.setLastUpdated(lastUpdated);
	}

	/**
	 * Simple holder for BRK account details
	 */
	public static class BrkrAccountDetailsInfo implements Serializable {
		private static final long serialVersionUID = 8182319040025254053L;
		private final String accountId;
		private final Transaction transaction;

		public BrkrAccountDetailsInfo(	String accountId,
										Transaction transaction) {
			this.accountId = accountId;
			this.transaction = transaction;
		}

		public String getAccountId() {
			return accountId;
		}

		public Transaction getTransaction() {
			return transaction;
		}
	}
}
