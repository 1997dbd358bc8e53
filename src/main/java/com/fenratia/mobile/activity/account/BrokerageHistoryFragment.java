/*
 * Shows a brokerage account's transaction history in a list with an account header, a filter
 * button, disclosures and swipe-to-refresh. The chosen filter is kept per account in the injected
 * page state, restored on first create, and used by BrokerageHistoryLoadTask for the first page.
 * refreshHistory continues from the last result through BrokerageHistoryRequestTask. The filter
 * button's listeners call openFilterScreen and clearFilters, and onActivityResult maps the filter
 * screen's result to a HistoryRequest before reloading. Both tasks feed handleLoadedResult, which
 * ignores results for other accounts and uses firstLoad to decide whether to empty the list first.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.activity.account.filter.CategoryFilter;
import com.fenratia.mobile.activity.account.filter.FilterCriteria;
import com.fenratia.mobile.activity.account.widget.AccountDetailsInfoView;
import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;
import com.fenratia.mobile.activity.account.widget.TransactionHistoryAdapter;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.domainmodel.history.DateValue;
import com.fenratia.mobile.domainmodel.history.HistoryRequest;
import com.fenratia.mobile.domainmodel.history.TranTypeFilter;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.transactions.PagedAccountRequest;
import com.fenratia.mobile.retail.transactions.PagedTransactionRequest;
import com.fenratia.mobile.retail.transactions.Transaction;
import com.fenratia.mobile.retail.transactions.TransactionHistoryQuery;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.widget.Disclosures;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BrokerageHistoryFragment extends SwipeRefreshFragment {

    private static final int ZERO=0;
    private static final int ONE=1;

    /**
     * Request code that onActivityResult matches to pick out the filter screen's result.
     */
    private static final int FILTER_REQUEST_CODE=1;
    /**
     * Stores the filter for each account id through putPageExtra and getPageExtra, so
     * onFirstCreate can restore a filter chosen earlier.
     */
    @Inject
    private PageState historyService;
    @Inject
    private AnalyticsTracker analyticsService;

    private ListView historyList;
    private TransactionHistoryAdapter historyAdapter;

    private ProgressBar progressBar;

    // filter
    HistoryRequest filterInfo=null;


    /**
     * Request built from the latest loaded result; refreshHistory reuses its account, filter and
     * bookmark for the next page, so it stays null until the first result arrives.
     */
    private PagedAccountRequest lastDetails;

    public static final String PAGE_NAME = "History page visits";

    /**
     * True until a result is handled, and true again after clearFilters; the load tasks pass it as
     * the reset flag, so the adapter is emptied only for the first result after creation or after
     * a filter clear.
     */
    boolean firstLoad=true;


    /**
     * Package-visible so BrokerageHistoryLoadTask can read it when building its request.
     */
    String accountId;
    private int accountType;
    private TransactionFilterButton filterButton;
    private AccountDetailsInfoView accountTypeHeader;

    private int[] disclosuresIds;
    
    /**
     * The extras become the fragment's arguments and must carry the account id and type that
     * readArguments reads.
     */
    public static BrokerageHistoryFragment newInstance(Bundle extras){

    	BrokerageHistoryFragment fragment=new BrokerageHistoryFragment();
    	if(fragment!=null ){
    		fragment.setArguments(extras);
    	}
    	return fragment;
    
    }

    @Override
    protected void onFirstCreate() {
    	
        // Order matters: initViews reads the arguments, setupListView creates filterButton,
        // applyFilterInfo then needs filterButton, and the first load uses the restored filter.
        addContent(R.layout.activity_account_brkrhistory);
        initViews(contentLayout);

        setSwipeableChildren(new int[] { R.id.account_brokerage_history_list });

        setupListView();
        // Restores the filter saved for this account, or none when nothing was stored.
        applyFilterInfo(historyService.getPageExtra(accountId));
        loadHistory(false);
    }

    private void initViews(View view) {
    	disclosuresIds = getResources().getIntArray(R.array.disclosures_ids_acctHistory_brkr);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        historyList = (ListView) view.findViewById(R.id.account_brokerage_history_list);
        // The list starts visible and the progress bar hidden until showLoading runs.
        progressBar.setVisibility(View.GONE);
        historyList.setVisibility(View.VISIBLE);
        readArguments();
    }

    protected Account2 getHeaderData() {
        return null;
    }

    protected List<Account2> buildItems(int direction) {

        return null;
    }

    private void readArguments() {
        accountId = getArguments().getString("INTENTKEY_ACCOUNTID");
        accountType = getArguments().getInt("INTENTKEY_ACCOUNTTYPE", -1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the filter screen is handled; a cancel leaves the current
        // filter as it is.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            FilterCriteria filter = (FilterCriteria) data.getSerializableExtra("INTENTKEY_FILTERINFO");
            if (filter != null) {
                TranTypeFilter filterTrantype;
                // The screen returns the chosen type as a string resource id; each known id maps
                // to its TranTypeFilter, and any other value falls back to ALL.
                int val = filter.getTransactionType();               
                if (val == R.string.account_transaction_type_depositsWithdrawals) {
                    filterTrantype = TranTypeFilter.DEPOSITS_WITHDRAWALS;
                } else if ( val == R.string.account_transaction_type_checks)  {
                    filterTrantype = TranTypeFilter.CHECKS;
                } else if(val == R.string.account_transaction_type_trades) {
                    filterTrantype = TranTypeFilter.TRADES;
                } else if( val == R.string.account_transaction_type_dividendsInterest) {
                    filterTrantype = TranTypeFilter.DIVIDENDS_INTEREST;
                } else if(val == R.string.account_transaction_type_securityTransfers) {
                    filterTrantype = TranTypeFilter.SECURITY_TRANSFERS;
                }else if(val == R.string.account_transaction_type_atmActivity) {
                    filterTrantype = TranTypeFilter.ATM_ACTIVITY;
                }else if(val == R.string.account_transaction_type_visaDebitCard) {
                    filterTrantype = TranTypeFilter.VISA_DEBIT_CARD;
                }else if(val == R.string.account_transaction_type_electronicTransfers) {
                    filterTrantype = TranTypeFilter.ELECTRONIC_TRANSFERS;
                }else if(val == R.string.account_transaction_type_bankSweepTransfers) {
                    filterTrantype = TranTypeFilter.BANK_SWEEP_TRANSFERS;
                }else if(val == R.string.account_transaction_type_others) {
                    filterTrantype = TranTypeFilter.OTHERS;
                } else {
                    filterTrantype = TranTypeFilter.ALL;
                }
                
                Calendar rawFromDate = filter.getFromDate();
                Calendar rawToDate = filter.getToDate();
                
                // Each date is wrapped only when present, so an open end of the range stays null
                // in the request.
                DateValue fromDate = rawFromDate != null ? new DateValue(rawFromDate) : null;
                DateValue toDate = rawToDate != null ? new DateValue(rawToDate) : null;
                
                filterInfo = new HistoryRequest(toDate, fromDate, filterTrantype,
                        filter.getMemo());
            } else {
                // A result that carries no filter clears the filter.
                filterInfo = null;
            }
            
            // The new filter, or null, is stored for this account before reloading, so it is
            // restored the next time the fragment is created.
            historyService.putPageExtra(accountId, filterInfo);

            // applyFilter updates the button and starts a first-page load with refresh false;
            // resetFilterList then empties the adapter and marks it unfiltered.
            applyFilter(filter);
            resetFilterList();
            

        }
    }


    @Override
    public void onRefresh() {
        // Swipe refresh drops the current rows before a forced reload.
        resetFilterList();
        loadHistory(true);
        
    }
    
    private void resetFilterList(){
    	if(historyAdapter!=null){
    		historyAdapter.reset();
    		historyAdapter.setFilterActive(false);
    	}
    }

    /**
     * Keeps the request and shows it on the filter button as a CategoryFilter, or clears the
     * button when it is null.
     */
    private void applyFilterInfo(HistoryRequest history) {
        filterInfo = history;
        CategoryFilter filter = null;
        if (filterInfo != null) {
            filter = new CategoryFilter(filterInfo);
        }
        filterButton.setFilterOptions(filter);
    }

    private void setupListView() {



        historyAdapter = new TransactionHistoryAdapter(this);

        accountTypeHeader = new AccountDetailsInfoView(getActivity(), null);
        // Header showing the account type, added as a non-selectable row; handleLoadedResult later
        // binds the account totals to it.
        accountTypeHeader.setAccountType(accountType);

        historyList.setItemsCanFocus(true);
        historyList.setDivider(null);
        // 3 is also the account type that openFilterScreen sends to the filter screen.
        filterButton = new TransactionFilterButton(getActivity(), 3);
        filterButton.setOnFilterClickListener(new FilterClickListener(this));
        filterButton.setOnFilterClearedListener(new FilterClearListener(this));


        // Headers and the footer are added before setAdapter, the account header first so it sits
        // above the filter button.
        historyList.addHeaderView(accountTypeHeader, null, false);
        historyList.addHeaderView(filterButton);

        Disclosures disclosures = createDisclosures();
        disclosures.showOffPageLink();
        historyList.addFooterView(disclosures);

        historyList.setAdapter(historyAdapter);
    }

	/**
	 * A subclass can override this to supply other disclosures; the ids come from the array read
	 * in initViews.
	 */
	protected Disclosures createDisclosures() {
		return new Disclosures(getActivity(), disclosuresIds, "Brokerage History", 3);
	}

    private void applyFilter(FilterCriteria filter) {
        filterButton.setFilterOptions(filter);
        loadHistory(false);
    }

    final void openFilterScreen() {
        // The current filter is sent to the screen so it opens showing the present choices, or
        // none.
        CategoryFilter filter = null;
        if (filterInfo != null) {
            filter = new CategoryFilter(filterInfo);
        }
        Intent intent = new Intent(getActivity(), TransactionFiltersActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a filter screen already on the back stack instead of
        // stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("INTENTKEY_ACCOUNTTYPE", 3);
        intent.putExtra("INTENTKEY_TRANSACTIONTYPES",
                R.array.account_transaction_brkrhistory_filters);
        intent.putExtra("INTENTKEY_FILTERINFO", filter);

        // The result comes back to onActivityResult under FILTER_REQUEST_CODE.
        startActivityForResult(intent, FILTER_REQUEST_CODE);
    }

    final void clearFilters() {

    	// Setting firstLoad makes the next result reset the adapter.
    	firstLoad=true;
        filterInfo = null;
        historyService.putPageExtra(accountId, filterInfo);
        
        // Clears the button and reloads the first page with no filter.
        applyFilter((FilterCriteria) null);
       
    }

    public void openDetails(Transaction details) {
        Bundle data = new Bundle();

        // The details screen receives the account id, the transaction and the current last-updated
        // time as one Serializable extra.
        HistoryDetailsInfo info = new HistoryDetailsInfo(accountId, details, getLastUpdated());

        data.putSerializable("INTENTKEY_DETAILSINFO", info);
        Intent intent = new Intent(getActivity(), BrkrHistoryDetailsActivity.class);
        intent.putExtras(data);

        startActivity(intent);
    }

  

    private void loadHistory(boolean forceLoad) {
        // The task reads accountId and filterInfo from this fragment when it executes, so the
        // current filter applies.
        showLoading();
        new BrokerageHistoryLoadTask(this, ServiceRequest.newRequestId(), forceLoad);
    }

    private void showLoading() {
        if (progressBar != null) {
            // The list is hidden during the load, and the progress bar shows only when no
            // swipe-refresh indicator is already spinning.
            historyList.setVisibility(View.GONE);
            if (!isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideLoading() {
        // Restores the list and hides the progress bar; the swipe refresh is ended even when
        // progressBar is null.
        if (progressBar != null) {
            historyList.setVisibility(View.VISIBLE);
            historyList.clearFocus();
            progressBar.setVisibility(View.GONE);
        }
        stopRefreshing();

    }

    public void refreshHistory() {
        // Needs lastDetails from a loaded result; the next-page request reuses its account, filter
        // and bookmark, with 0 as the last argument.
        String account = lastDetails.getAccountId();
        HistoryRequest transactions = lastDetails.getFilter();
        PagedTransactionRequest request = new PagedTransactionRequest(account, transactions,
                lastDetails.getBookmark(), (short) ZERO);
        new BrokerageHistoryRequestTask(this, ServiceRequest.newRequestId(), request);
    }

    void handleLoadedResult(TransactionHistoryQuery details, boolean reset) {
        // Account ids are compared ignoring case; a result for another account is dropped and
        // leaves the loading state unchanged.
        if (StringUtils.equalsIgnoreCase(details.getAccountId(), accountId)) {
            hideLoading();
            // reset is firstLoad at the time of the result, so only the first result after
            // creation or a filter clear empties the list before adding rows.
            if (reset) {
                historyAdapter.reset();
            }
            firstLoad = false;
            setLastUpdated3(details.getUpdateTimestamp());
            accountTypeHeader.bindValues(details.getAccountTotalValue(), details.getTotalDayChangePct(), details.getTotalDayChange().getAmount());
            // Stored so that refreshHistory can page on from this result.
            lastDetails = details.buildRequest();
            // The third argument tells the adapter that a filter is active whenever the rebuilt
            // request carries one.
            historyAdapter.setTransactions(details.getTransactions(), details.getHasMore(), details.buildRequest().getFilter()!=null?true:false);
        }

    }
    

    /**
     * Serializable so it can travel in the Intent to the details screen; it holds the account id,
     * the transaction and the last-updated time given to openDetails.
     */
    public static class HistoryDetailsInfo implements Serializable {

        private static final long serialVersionUID = 8182319040025254053L;

        private final String accountId;
        private final Transaction detail;
        private final Calendar date;
        

        public HistoryDetailsInfo(String accountId, Transaction detail, Calendar date) {
            this.accountId = accountId;
            this.detail = detail;
            this.date = date;
        }

        public String getAccountId() {
            return this.accountId;
        }

        public Transaction getDetail() {
            return this.detail;
        }

        public Calendar getDate() {
            return this.date;
        }
    }


    @Override
	public void onResume() {
		super.onResume();
		// Logs a timing under PAGE_NAME with 0 on each resume.
		analyticsService.logTiming(PAGE_NAME, ZERO);
	}


}
