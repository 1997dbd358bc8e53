package com.fenratia.mobile.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.account.RoleAccount;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.activity.account.filter.FilterCriteria;
import com.fenratia.mobile.activity.account.filter.TransactionTypeFilter;
import com.fenratia.mobile.activity.account.widget.TransactionFilterButton;
import com.fenratia.mobile.activity.account.widget.TransactionSection;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.domainmodel.transactions.TransactionFilter;
import com.fenratia.mobile.domainmodel.transactions.TransactionType;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.bank.history.model.BankBookmark;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransactionsResponse;
import com.fenratia.mobile.retail.bank.history.model.BankTransactionsResponse;
import com.fenratia.mobile.widget.BankAccountInfoView;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

import java.math.BigDecimal;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

/**
 * Bank account history. In pending-only mode it shows the account info widget and the pending
 * summary. Otherwise it shows a header section with posted transactions, totals and a filter
 * button above the pending summary.
 */
public class BankTransactionsFragment extends SwipeRefreshFragment implements Refreshable
{

    /* ***************************************************************************************
     * Constants
     * **************************************************************************************/

    public static final String PENDING_TRANSACTIONS_KEY = "INTENTKEY_PENDINGTRANSACTIONS";
    /**
     * The name of the page / activity. Used for analytics
     */
    public static final String ANALYTICS_PAGE_NAME      = "History page visits";

    /* ***************************************************************************************
     * Constants - private
     * **************************************************************************************/

    private static final String FORCE_REFRESH_KEY        = "INTENTKEY_FORCEREFRESH";

    /**
     * Request code for when filter activity returns.
     */
    private static final int    FILTER_REQUEST_CODE     = 1;

    /**
     * The account id
     */
    String                      accountId;

    /**
     * When true, page only shows pending
     */
    private boolean             pendingOnly;

    /**
     * The criteria when applying a filter.
     */
    TransactionFilter           filter;

    /**
     * The bookmark to indicate the last located transactions, which will be used when loading more
     */
    BankBookmark                pendingInfo;

    /* ***************************************************************************************
     * Fields
     * **************************************************************************************/

    /**
     * Transactions list
     */
    private ListView            transactionList;

    /**
     * Controller for the pending transactions
     */
    private TransactionSection  listController;

    /**
     * Controller for header
     */
    TransactionSection          headerController;

    /**
     * The filter button
     */
    private TransactionFilterButton filterButton;

    /**
     * The scroll view that contains all the main group elements
     */
    ScrollView                  scrollView;

    /**
     * The account information widget
     */
    private BankAccountInfoView accountInfoView;

    /**
     * The header view
     */
    private View                headerView;

    /**
     * Available balance container.
     */
    private ViewGroup           totalSection;

    /**
     * Progress bar
     */
    ProgressBar                 progressBar;

    /**
     * The main adapter that holds all other 'view' based adapters
     */
    private MergeAdapter        adapter;

    /**
     * When true, data is loading
     */
    private boolean             loading         = false;

    /**
     * When true, a further page of transactions is being loaded
     */
    private boolean             refreshing      = false;

    /**
     * disclosure ids.
     */
    private int[]               disclosureIds;

    /**
     * The transactions to display
     */
    private BankTransactionsResponse transactionsResponse;

    /**
     * The pending summary to display
     */
    private BankPendingTransactionsResponse   summaryResponse;

    /**
     * Holds each account's saved filter through putPageData and getPageData. It also supplies the
     * account list used for the info widget.
     */
    @Inject
    private PageState          accountManager;

    /**
     * Last update time
     */
    private Calendar           latestDate;

    @Inject
    private AnalyticsTracker    analyticsTracker;

    /* ***************************************************************************************
     * Methods
     * **************************************************************************************/

    public static BankTransactionsFragment newInstance(Bundle args)
    {
        BankTransactionsFragment fragment = new BankTransactionsFragment();

        if (fragment != null)
        {
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Find all views in the main layout.
     * 
     * @param view
     *            The main laayout
     */
    private void bindViews(View view)
    {
        progressBar = (ProgressBar) view.findViewById(R.id.common_progressBar);
        accountInfoView = (BankAccountInfoView) view.findViewById(R.id.common_accountInfo);
        transactionList = (ListView) view.findViewById(R.id.bank_all_transactions_list);
        scrollView = (ScrollView) view.findViewById(R.id.bank_txn_data);

        headerView = getActivity().getLayoutInflater().inflate(R.layout.widget_account_banktxns_header, transactionList, false);
        totalSection = (ViewGroup) headerView.findViewById(R.id.account_bank_txn_section_total);
        filterButton = (TransactionFilterButton) headerView.findViewById(R.id.account_bank_txn_btn_filter);
        view.findViewById(R.id.banktxn_disclosure).setVisibility(View.GONE);
    }

    /*********************************************************************************************
     * Methods - Base Activity
     *********************************************************************************************/

    @Override
    protected void onFirstCreate()
    {
        // bindViews must run first, because setupPage and applyFilter use the views it finds.
        addContent(R.layout.activity_account_banktxns_layout);

        bindViews(contentLayout);
        // Only the transactions list starts the swipe-to-refresh gesture.
        setSwipeableChildren(new int[] { R.id.bank_all_transactions_list });

        // readArguments runs at the start of setupPage, before setupListView and
        // updateAccountHeader read pendingOnly and accountId.
        setupPage();

        // This comes after setupPage because accountId is read there. It restores the filter saved
        // for this account, or clears the button if none was saved.
        applyFilter(accountManager.getPageData(accountId));

        // The first load resets both sections and forces a fresh fetch from the service.
        loadTransactions(true, true);
    }

    /**
     * Read the input arguments.
     */
    private void readArguments()
    {
        accountId = getArguments().getString("INTENTKEY_ACCOUNTID");
        pendingOnly = getArguments().getBoolean(PENDING_TRANSACTIONS_KEY);
    }

    /*********************************************************************************************
     * Methods - Base Activity
     *********************************************************************************************/
    /**
     * User has returned from filter options.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the filter activity is handled. A cancelled return leaves
        // the current filter and data as they are.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            // when success, fetch the filter data and invoke the callback
            FilterCriteria filterInfo = (FilterCriteria) data.getSerializableExtra("INTENTKEY_FILTERINFO");
            // A new filter starts from the first page, so the old paging bookmark no longer
            // applies.
            pendingInfo = null;

            // translate filter to request
            if (filterInfo != null)
            {
                TransactionType type;

                // The activity returns the string resource id of the chosen type label. Any id not
                // listed here maps to ALL.
                switch (filterInfo.getTransactionType())
                {
                    case R.string.account_transaction_type_atmActivity:
                        type = TransactionType.ATM_ACTIVITY;
                        break;

                    case R.string.account_transaction_type_checks:
                        type = TransactionType.CHECKS;
                        break;

                    case R.string.account_transaction_type_others:
                        type = TransactionType.OTHER;
                        break;

                    case R.string.account_transaction_type_transfers:
                        type = TransactionType.TRANSFERS;
                        break;

                    case R.string.account_transaction_type_visaDebitCard:
                        type = TransactionType.VISA_DEBIT_CARD;
                        break;

                    case R.string.account_transaction_type_wire:
                        type = TransactionType.WIRE;
                        break;
                    default:
                        type = TransactionType.ALL;
                        break;
                }

                // build the filter
                Calendar fromDate = filterInfo.getFromDate();
                Calendar toDate = filterInfo.getToDate();
                // The arguments are passed in the order type, toDate, fromDate.
                filter = new TransactionFilter(type, toDate, fromDate);
            }
            else
            {
                filter = null;
            }
            // The filter is saved per account, so the next onFirstCreate restores it. A null value
            // is saved too and means no filter.
            accountManager.putPageData(accountId, filter);
            // This reloads with reset lists but does not force a service refresh.
            applyFilterInfo(filterInfo);
            headerController.clearAll();
        }
    }

    /**
     * Store the filter criteria.
     * 
     * @param newFilter
     *            The filter.
     */
    private void applyFilter(TransactionFilter newFilter)
    {
        // Only stores the filter and updates the button; nothing is reloaded here. A null filter
        // clears the button options.
        filter = newFilter;

        TransactionTypeFilter filterInfo = null;

        if (newFilter != null)
        {
            filterInfo = new TransactionTypeFilter(newFilter);
        }

        filterButton.setFilterOptions(filterInfo);
    }

    /*********************************************************************************************
     * Methods - Refreshable
     *********************************************************************************************/

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh does a full reset and a forced reload.
        headerController.clearAll();
        loadTransactions(true, true);
    }

    /**
     * Set the last updated date.
     * 
     * @param date
     *            The date and time the data was updated.
     */
    @Override
    public void setLastUpdated3(Calendar date)
    {
        // only set the last updated if it's not been set or it the newest time
        if (latestDate == null || date.after(latestDate))
        {
            latestDate = date;
            super.setLastUpdated3(date);
        }
    }

    /**
     * Initialize the layouts and controls for this page.
     */
    private void setupPage()
    {
        readArguments();

        // Must be read before setupListView, because createDisclosures builds the footer from
        // these ids.
        disclosureIds = getResources().getIntArray(R.array.disclosures_ids_acctHistory_bank);

        setupListView();
        updateAccountHeader();
        setContentVisible(false);
    }

    /**
     * Initialize the transaction listview. Set the header, footer, click listener, adapter,
     * section controllers for the view.
     */
    private void setupListView()
    {
        transactionList.setItemsCanFocus(true);
        transactionList.setDivider(null);

        adapter = new MergeAdapter();

        filterButton.setOnFilterClickListener(new FilterClickHandler2(this));
        filterButton.setOnFilterClearedListener(new FilterClearHandler(this));


        // if we only show pending, then don't add the header, else add it
        listController = new TransactionSection(getActivity(), this, adapter, transactionList, pendingOnly ? 2 : 1);

        if (!pendingOnly)
        {
            transactionList.addHeaderView(headerView);
            headerController = new TransactionSection(getActivity(), this, adapter, transactionList, 0);
        }

        Disclosures disclosures = createDisclosures();
        disclosures.showOffPageLink();
        // The disclosures sit as a list footer, so they scroll with the transactions.
        transactionList.addFooterView(disclosures);

        // Header and footer are added before setAdapter, which older ListView versions require.
        transactionList.setAdapter(adapter);
    }

    /**
     * Create the disclosures.
     * 
     * @return The disclosures.
     */
    protected Disclosures createDisclosures()
    {
        // Depends on disclosureIds already being loaded by setupPage.
        return new Disclosures(getActivity(), disclosureIds, "Bank History", 2);
    }

    /**
     * Update the account header widget and filter button.
     */
    private void updateAccountHeader()
    {
        // The account info widget appears only in pending-only mode. The filter button appears
        // only in full mode.
        final int visibility = pendingOnly ? View.VISIBLE : View.GONE;
        accountInfoView.setVisibility(visibility);

        // hide the filter button if the pending transactions only shown
        filterButton.setVisibility(pendingOnly ? View.GONE : View.VISIBLE);

        if (pendingOnly)
        {
            // Finds this account in the page response by accountId.
            RoleAccount account = RoleAccount.findByName(accountManager.getPageResponse().getOptionRows(), accountId);
            accountInfoView.setAccount(account);
        }
    }

    /**
     * Show the loading widget.
     */
    final void showLoading()
    {
        // During a swipe refresh its own spinner is already showing, so the progress bar stays
        // hidden. The content is hidden in both cases.
        if (progressBar != null && !isRefreshing())
        {
            progressBar.setVisibility(View.VISIBLE);
        }

        scrollView.setVisibility(View.GONE);
    }

    /**
     * Show the data widget.
     */
    private void showContent()
    {
        if (progressBar != null)
        {
            progressBar.setVisibility(View.GONE);
        }

        // The content becomes visible as soon as any matching transactions arrive.
        scrollView.setVisibility(View.VISIBLE);

        // in case here from refresh, we now want to stop it
        stopRefreshing();
    }

    /**
     * Apply the filter info to the screen. Re-query the service. Note - it may not have any data!
     * 
     * @param info
     *            The filter to set. Can be null.
     */
    private void applyFilterInfo(FilterCriteria info)
    {
        // Called with null when the filter is cleared.
        filterButton.setFilterOptions(info);
        loadTransactions(true, false);
    }

    /**
     * Open the filter activity.
     */
    protected void openFilters()
    {
        // The current filter is passed along so the filter activity opens with it preselected. A
        // null value opens it unfiltered.
        TransactionTypeFilter currentFilter = null;;

        if (filter != null)
        {
            currentFilter = new TransactionTypeFilter(filter);
        }

        Intent intent = new Intent(getActivity(), TransactionFiltersActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing filter activity instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("INTENTKEY_ACCOUNTTYPE", 2);
        intent.putExtra("INTENTKEY_TRANSACTIONTYPES", R.array.account_transactions_banktxns_filters);
        intent.putExtra("INTENTKEY_FILTERINFO", currentFilter);
        // The result comes back through onActivityResult with FILTER_REQUEST_CODE.
        startActivityForResult(intent, FILTER_REQUEST_CODE);
    }

    /**
     * The filter has been cleared. Need to re-query the service.
     */
    final void clearFilter()
    {
        // Saves null for this account, so a recreated page also starts unfiltered.
        filter = null;
        accountManager.putPageData(accountId, filter);
        applyFilterInfo((FilterCriteria)null);
    }

    /*********************************************************************************************
     * Methods - Service Loading
     *********************************************************************************************/

    /**
     * Load the transactions from the service.
     * 
     * @param reloadPending
     *            When true, reset the lists to their loading state.
     * @param reloadCompleted
     *            When true, force the transactions to be reloaded from the service.
     */
    public void loadTransactions(boolean reloadPending, boolean reloadCompleted)
    {
        // Any paging in progress is superseded by this load.
        refreshing = false;

        // if we are doing a full reload, clear everything
        if (reloadPending)
        {
            // The total stays hidden until a transactions response decides whether it has a
            // balance.
            totalSection.setVisibility(View.GONE);

            if (pendingOnly)
            {
                showLoading();
            }

            listController.setMode(0);

            if (headerController != null)
            {
                headerController.setMode(0);
            }
        }

        // Clearing these makes showIfReady wait for the new transactions, instead of showing stale
        // data.
        transactionsResponse = null;
        summaryResponse = null;

        // load items
        if (pendingOnly)
        {
            loadSummary();
        }
        else
        {
            // The response reaches handleTransactions. On an error it goes to handleError instead.
            new TransactionsLoadCallback(this, ServiceRequest.newRequestId(), reloadCompleted);
        }

        // * If we don't have a filter, then load the pending summary *
        //
        if (filter == null)
        {
            if (!pendingOnly)
            {
                loadSummary();
            }
        }
        else
        // * Otherwise, since there is a filter, the summary is handled as empty
        // *
        {
            // With a filter active, no summary is fetched and the pending section is bound as
            // empty.
            handleSummary(null);
        }
    }

    /**
     * Load the pending summary for the account.
     */
    private void loadSummary()
    {
        // The result reaches handleSummary. On an error it goes to handleError instead.
        new SummaryLoadCallback(this, ServiceRequest.newRequestId());
    }

    /**
     * Load the next page of transactions, starting at the stored bookmark.
     */
    @Override
    public void refresh()
    {
        // Loads the page after the stored bookmark. PageLoadCallback appends the result to the
        // header section.
        refreshing = true;

        new PageLoadCallback(this, ServiceRequest.newRequestId());
    }

    /**
     * Handle the loading of the transactions.
     * 
     * @param response
     *            The response data.
     */
    void handleTransactions(BankTransactionsResponse response)
    {
        // * if the response is for the account we want, set the data
        // *
        if (StringUtils.equalsIgnoreCase(response.getBankAcctId(), accountId))
        {
            // The content is shown before binding, so the list is visible while rows are added.
            showContent();

            transactionsResponse = response;
            bindTransactions(transactionsResponse);

            showIfReady();
        }

    }

    /**
     * Handle the loading of the pending summary.
     * 
     * @param summary
     *            The response data.
     */
    void handleSummary(BankPendingTransactionsResponse summary)
    {
        // A null summary means there is nothing to show, as when a filter is active.
        summaryResponse = summary;
        bindSummary(summaryResponse);
        showIfReady();
    }

    /**
     * Show all of the screen when all the data is ready.
     */
    private void showIfReady()
    {
        // only render the view when the transactions are loaded or only pending is shown

        if (pendingOnly ||transactionsResponse != null)
        {
            setContentVisible(true);
        }
    }

    /**
     * Bind the list of transactions and update the view. If the totals are not set, then don't
     * render them. When the response is done with paging, then set the bookmark to null.
     * 
     * @param response
     *            The transaction data to bind.
     */
    private void bindTransactions(BankTransactionsResponse response)
    {
        if (response == null)
        {
            headerController.showPending();
        }
        else
        {
            // The bookmark is kept only when more pages exist. Null therefore means the last page
            // has been reached.
            pendingInfo = null;
            boolean hasMore = response.getHasMore();

            if (hasMore)
            {
                pendingInfo = response.getBookmark();
            }

            // set totals
            BigDecimal total =  response.getTotalAvailableBalance();
            String totalStr = FormatUtils.formatDollars(response.getTotalAvailableBalance());
            // A null balance hides the whole total section rather than showing an empty amount.
            if (total != null)
            {
                totalSection.setVisibility(View.VISIBLE);
                ((TextView) headerView.findViewById(R.id.account_txn_text_total_amount_lbl)).setText("Available Balance");
                ((TextView) headerView.findViewById(R.id.account_txn_text_total_amount)).setText(totalStr);
            }
            else
            {
                totalSection.setVisibility(View.GONE);
            }

            boolean hasFilter = filter != null;

            // Filtered results are flagged so the section can present them differently.
            headerController.setTransactionsWithTotals(response, hasMore, hasFilter);
            setLastUpdated3(response.getUpdateTs());
        }
    }

    /**
     * Set the pending summary items.
     * 
     * @param summary
     *            The pending summary to show.
     */
    private void bindSummary(BankPendingTransactionsResponse summary)
    {
        summaryResponse = null;

        if (summary == null)
        {
            listController.showPending();
        }
        else
        {
            listController.setPendingTransactions(summary, filter != null);
            setLastUpdated3(summary.getUpdateTs());
        }
    }

    /**
     * Set the visibility of all the main widgets when data is loaded.
     * 
     * @param visible
     *            When true, show widgets.
     */
    private void setContentVisible(boolean visible)
    {
        if (visible)
        {
            showContent();
        }
        else
        {
            showLoading();
        }
    }

    /**
     * Append a further page of transactions.
     * 
     * @param data
     *            The transactions to add.
     */
    public void appendTransactions(BankTransactionsResponse data)
    {
        // Each appended page replaces the bookmark with the one pointing past itself, or clears it
        // on the last page.
        pendingInfo = data.getHasMore() ? data.getBookmark() : null;

        headerController.setPostedTransactions(data, data.getHasMore(), filter != null);
        setLastUpdated3(data.getUpdateTs());
    }

    /*********************************************************************************************
     * Methods - Base fragment
     *********************************************************************************************/
    @Override
    public void onResume()
    {
        super.onResume();
        // Logs a page visit with zero duration on every resume.
        analyticsTracker.logTiming(ANALYTICS_PAGE_NAME, 0L);
    }

}
