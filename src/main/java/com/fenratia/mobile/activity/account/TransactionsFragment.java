package com.fenratia.mobile.activity.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.account.RoleAccount;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.activity.account.widget.TransactionSection;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.domainmodel.transactions.TransactionFilter;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransactionsResponse;
import com.fenratia.mobile.retail.bank.history.model.BankTransactionsResponse;
import com.fenratia.mobile.widget.BankAccountInfoView;
import com.fenratia.mobile.widget.MergeAdapter;

/**
 * Present a summary version of a bank transactions.
 */
public class TransactionsFragment extends SwipeRefreshFragment implements Refreshable
{

    /* ***************************************************************************************
     * Constants
     * **************************************************************************************/

    /**
     * The tag of the transactions fragment.
     */
    public static final String   TRANSACTIONS_TAG = "TAG_TRANSACTIONS";

    /* ***************************************************************************************
     * Fields - UI
     * **************************************************************************************/

    /**
     * Transactions list
     */
    private ListView             transactionList;

    /**
     * Controller that shows the pending transactions.
     */
    private TransactionSection   listController;

    /**
     * Controller that shows transactions header.
     */
    private TransactionSection   headerController;

    /**
     * The header view
     */
    private View                 headerView;

    /**
     * Available balance container.
     */
    private ViewGroup            totalSection;

    /**
     * The account information widget
     */
    private BankAccountInfoView  accountInfoView;

    /**
     * The progress bar
     */
    private ProgressBar          progressBar;

    /**
     * The 'data' widget
     */
    private View                 dataView;

    /**
     * The widget for displaying when no data
     */
    private View                 noDataView;

    /**
     * The text widget for showing an error
     */
    private TextView             errorText;

    /**
     * The current account manager
     */
    @Inject
    private PageState           accountManager;

    /* ***************************************************************************************
     * Fields - Data
     * **************************************************************************************/

    /**
     * The main adapter that holds all other 'view' based adapters
     */
    private MergeAdapter          adapter;

    /**
     * The transactions
     */
    private BankTransactionsResponse transactionsResponse;

    /**
     * The pending summary
     */
    private BankPendingTransactionsResponse   summaryResponse;

    /**
     * The filter criteria in case any transactions filtered.
     */
    private TransactionFilter     filter;

    /**
     * The id of the account to load transactions for.
     */
    String                        accountId;

    /**
     * When true, page shows only transactions that are pending.
     */
    private boolean               pendingOnly = false;

    /* ***************************************************************************************
     * Methods
     * **************************************************************************************/

    @Override
    protected void onFirstCreate()
    {
        // Arguments are read before setup, because setupList and setupAccountInfo depend on
        // pendingOnly and accountId.
        accountId = this.getArguments().getString("INTENTKEY_ACCOUNTID");
        pendingOnly = this.getArguments().getBoolean("INTENTKEY_PENDINGTRANSACTIONS", false);

        addContent(R.layout.activity_account_banktxns_layout);
        // The swipe gesture is tied to the data container rather than to the list.
        setSwipeableChildren(new int[] {R.id.bank_txn_data});
        // bindViews also sets up the content and starts the first load, so it must follow
        // addContent.
        bindViews(contentLayout);

    }

    /**
     * Find all views in the main layout.
     * 
     * @param view
     *            The main laayout
     */
    private void bindViews(View view)
    {
        transactionList = (ListView) view.findViewById(R.id.bank_all_transactions_list);
        accountInfoView = (BankAccountInfoView) view.findViewById(R.id.common_accountInfo);
        progressBar = (ProgressBar) view.findViewById(R.id.common_progressBar);
        dataView = view.findViewById(R.id.bank_txn_data);
        noDataView = view.findViewById(R.id.bank_txn_noData);
        errorText = (TextView) view.findViewById(R.id.bankTransactions_ocl_notAllowed_text);

        // Setup must come before loading, because fetchTransactions uses totalSection and the
        // section controllers.
        setupContent();
        loadAccountTransactions();
    }

    /*********************************************************************************************
     * Methods - Base Activity
     *********************************************************************************************/

    /**
     * Initialize the layouts and controls for this page.
     */
    private void setupContent()
    {
        setupList();
        setupAccountInfo();
        setContentVisible(false);
    }

    /**
     * Prepare the list view initially.
     */
    private void setupList()
    {
        transactionList.setItemsCanFocus(true);
        transactionList.setDivider(null);

        adapter = new MergeAdapter();

        headerView = getActivity().getLayoutInflater().inflate(R.layout.widget_account_banktxns_header, transactionList, false);
        totalSection = (ViewGroup) headerView.findViewById(R.id.account_bank_txn_section_total);

        // if we only show pending, then don't add the header, else add it
        listController = new TransactionSection(getActivity(), this, adapter, transactionList, pendingOnly ? 2 : 1);

        if (!pendingOnly)
        {
            transactionList.addHeaderView(headerView);
            headerController = new TransactionSection(getActivity(), this, adapter, transactionList, 0);
        }

        transactionList.setAdapter(adapter);

        // The list is sized to its content after the adapter is set, so it shows every row without
        // scrolling by itself.
        ViewUtils.setListHeightToContent(transactionList);
    }

    /**
     * Prepare the account header initially.
     */
    private void setupAccountInfo()
    {
        final int visibility = pendingOnly ? View.VISIBLE : View.GONE;
        accountInfoView.setVisibility(visibility);


        if (pendingOnly)
        {
            RoleAccount account = RoleAccount.findByName(accountManager.getPageResponse().getOptionRows(), accountId);
            accountInfoView.setAccount(account);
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
            showData();
        }
        else
        {
            showLoading();
        }
    }

    /**
     * Show the loading widget.
     */
    final void showLoading()
    {
        // While a swipe refresh spinner is running, the progress bar is not shown as well.
        if (progressBar != null && !isRefreshing())
        {
            progressBar.setVisibility(View.VISIBLE);
        }

        dataView.setVisibility(View.GONE);
        // While loading, the no-data view takes the place of the data.
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Show the data widget.
     */
    final void showData()
    {
        if (progressBar != null)
        {
            progressBar.setVisibility(View.GONE);
        }

        dataView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);

        // in case here from refresh, we now want to stop it
        stopRefreshing();
    }

    /*********************************************************************************************
     * Methods - Loading data
     *********************************************************************************************/

    /**
     * Load the pending transactions for the account.
     */
    public void loadAccountTransactions()
    {
        // This is a full reset without forcing a service refresh.
        fetchTransactions(true, false, false);
    }

    /**
     * Load the pending transactions for the account.
     * 
     * @param showLoadingScreen
     *            When true, show the loading screen.
     * @param forceRefresh
     *            Not used.
     * @param clearPending
     *            Not used.
     */
    public void fetchTransactions(boolean showLoadingScreen, boolean forceRefresh, boolean clearPending)
    {
        // if we are doing a full reload, clear everything
        if (showLoadingScreen)
        {
            // hide the total and clear the header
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

        transactionsResponse = null;
        summaryResponse = null;
        // Only the pending summary is requested here, so transactionsResponse stays null after
        // this.
        new TransactionsReloadCallback(this, ServiceRequest.newRequestId());
    }

    /**
     * Bind the pending summary to the list.
     * 
     * @param summary
     *            The response data.
     */
    private void handleSummary(BankPendingTransactionsResponse summary)
    {
        // A null summary puts the pending section into its empty state.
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

    /*********************************************************************************************
     * Methods - Event handler
     *********************************************************************************************/

    /**
     * Handle the pending summary response. Will set the data and render the screen once it is
     * ready.
     * 
     * @param summary
     *            The pending summary response.
     */
    void onSummaryResponse(BankPendingTransactionsResponse summary)
    {
        summaryResponse = summary;
        handleSummary(summaryResponse);
        showIfReady();
    }

    /**
     * Show the full screen when the data is ready.
     */
    private void showIfReady()
    {
        // only render the view when the transactions are loaded or only pending is shown
        if (pendingOnly || transactionsResponse != null)
        {
            setContentVisible(true);
        }
    }

    /*********************************************************************************************
     * Methods - Refreshable
     *********************************************************************************************/

    @Override
    public void refresh()
    {
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh does a full reset. The force flag is accepted but has no effect in
        // fetchTransactions.
        fetchTransactions(true, true, false);
    }

    @Override
    public <Rep> boolean handleError(Error error, Rep response)
    {
        // Returns true only when the base class handled the error.
        boolean handled = false;

        switch (error.getCode())
        {

            // For this error code the server message is shown in place of the data, and the error
            // counts as unhandled.
            case 2211:

                // show the error as the widget data
                String errorMsg = error.getMessage();
                errorText.setText(errorMsg);
                // This shows the no-data view, which may turn the progress bar back on, so the
                // progress bar is hidden again below.
                setContentVisible(false);

                if (progressBar != null)
                {
                    progressBar.setVisibility(View.GONE);
                }

                break;

            default:
                handled = super.handleError(error, response);

                if (!handled)
                {
                    // An error the base class did not handle still leaves the screen in its data
                    // state rather than loading.
                    setContentVisible(true);
                }

                break;
        }

        return handled;
    }
}
