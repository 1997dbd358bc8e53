/*
 * Shows one account's positions in a recycler list with swipe-to-refresh and a chart item in the
 * overflow menu. onFirstCreate inflates the layout, binds views and reads the account id from the
 * arguments. It then attaches an adapter whose click listener routes taps back to handleItemClick,
 * and starts a PositionsLoadTask when init is pending. That task calls showLoading and hideLoading
 * and hands a successful result to handlePositions, which turns it into a PositionsTableModel for
 * the adapter. Taps on a position row open its quote, and external-link rows go to the injected
 * navigator.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.account.adapter.PositionsRecyclerAdapter;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.event.bus.SsoLauncher;
import com.fenratia.mobile.indicator.PositionsTableModel;
import com.fenratia.mobile.recyclerView.SchwabRecyclerView;
import com.fenratia.mobile.retail.positions.PositionsClient;
import com.fenratia.mobile.retail.positions.model.AccountPositions;
import com.fenratia.mobile.retail.positions.model.PositionsHelper;
import com.fenratia.mobile.state.PageState;

/**
 * The fragment for showing the Account's postions details.
 * 
 */
public class AccountPositionsFragment extends SwipeRefreshFragment  {

    /**
     * Page-level state: handlePositions looks up the Account2 for accountId in its page response,
     * and PositionsLoadTask passes it in when building the list of account ids.
     */
    @Inject
    PageState positionsService;

    /**
     * Client that PositionsLoadTask calls to fetch positions, tagged with the task's request id.
     */
    @Inject
    PositionsClient linkService;
    /**
     * Takes external-link rows, with the host activity and the row's Account2.
     */
    @Inject
    SsoLauncher navigator;

    private ProgressBar progressBar;

    /**
     * Set in onFirstCreate only when init is pending; PositionsLoadTask and handlePositions both
     * call into it, so it must be set before any load.
     */
    PositionsHelper positionsHelper;

    /**
     * Package-visible so PositionsLoadTask can read it; it is reread from the arguments before
     * each load.
     */
    String accountId;
    private int accountType;

    // UI views

    private SchwabRecyclerView recyclerView;

    private PositionsRecyclerAdapter positionsAdapter;

    private Button recommendButton;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called at all, which is what adds the chart
        // overflow item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.chart_overflow, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the chart item is handled here; returning false for any other id leaves that item
        // to other handlers.
        int id = item.getItemId();
        if (id == R.id.actionBar_chart) {
            Intent intent = new Intent(getActivity(), BubbleChartActivity.class);
            // The chart screen gets the account id under the same key this fragment reads it from,
            // plus a data type of 0.
            intent.putExtra("INTENTKEY_ACCOUNTID", accountId);
            intent.putExtra("INTENTKEY_DATATYPE", 0);
            getHostActivity().startActivity(intent);
            return true;
        }
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void bindViews(View root) {
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        recyclerView = (SchwabRecyclerView) root.findViewById(R.id.recyclerView);
        recommendButton = (Button) root.findViewById(R.id.button_recommend_a_grant);
        com.appdynamics.eumagent.runtime.r.a(recommendButton, new ActivityLaunchClickListener(getActivity()));
    }

    @Override
    protected void onFirstCreate() {

        // Content is added and views bound before anything touches recyclerView or progressBar,
        // and readArguments runs before the adapter and load so accountId is already set.
        addContent(R.layout.fragment_account_positions_rcv_layout);
        bindViews(contentLayout);
        setSwipeableChildren(new int[] { R.id.recyclerView });

        readArguments();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDivider(R.drawable.divider);

        setupAdapter();
        // The adapter is attached empty; handlePositions fills it later through setAccount.
        recyclerView.setAdapter(positionsAdapter);

        // Only when the base class reports init pending is the helper fetched and a first load
        // started, with refresh false.
        if (isInitPending()) {
            positionsHelper = PositionsHelper.getInstance();
            loadPositions(false, true);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with refresh true for the positions client; both loads in this
        // class pass true for triggerDependentRequests.
        loadPositions(true, true);
    }

    private void setupAdapter() {
        positionsAdapter = new PositionsRecyclerAdapter(getActivity());
        // Row taps come back to handleItemClick through this listener.
        positionsAdapter.setSectionListener(new PositionItemClickListener2(this));
    }

    /**
     * Clickable sections carry a position's quote symbol, and external link sections carry an
     * Account2. Any other data, including a non-String in a clickable section, is ignored.
     */
    void handleItemClick(View view, Object data) {
        try {
            if (view.getId() == R.id.clickablesection) {
                openSection((String) data);
            } else if (view.getId() == R.id.externalLinkSection) {
                if (data instanceof Account2) {
                    openExternalLink((Account2) data);
                }
            }
        } catch (ClassCastException e) {
            return;
        }
    }

    private void openExternalLink(Account2 account) {
        // offload to the navigator
        navigator.attach(this.getHostActivity(), account);
    }

    private void openSection(String symbol) {
        // A position row carries its symbol, which opens that symbol's quote.
        Intent intent = new Intent(getActivity(), QuoteDetailsActivity.class);
        intent.putExtra("INTENTKEY_SYMBOL", symbol);
        startActivity(intent);
    }

    final void showLoading() {
        // While the swipe-refresh indicator is already spinning, the progress bar stays hidden, so
        // only one spinner shows.
        if (progressBar != null && !isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    final void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // PositionsLoadTask calls this on success and failure alike, so it ends both the progress
        // bar and any swipe refresh.
        stopRefreshing();
    }

    private void readArguments() {
        accountId = getArguments().getString("INTENTKEY_ACCOUNTID");
        // -1 is the default when no account type was passed.
        accountType = getArguments().getInt("INTENTKEY_ACCOUNTTYPE", -1);
    }

    private void loadPositions(boolean refresh, boolean triggerDependentRequests) {
        // Arguments are reread on every load, so accountId is current when the task reads it.
        readArguments();
        // Nothing more is done with the task here; its result comes back through hideLoading and
        // then handlePositions or handleError.
        new PositionsLoadTask(this, ServiceRequest.newRequestId(), triggerDependentRequests, refresh);
    }

    void handlePositions(AccountPositions details) {
        Account2 account = positionsService.getPageResponse().getAccount(accountId);

        // A result for an account other than accountId is not shown; only a match updates the
        // last-updated time and the adapter.
        if (positionsHelper.isSameAccount(accountId, details.getAcctId())) {
            setLastUpdated3(details.getUpdateTs());
            PositionsTableModel data = new PositionsTableModel(details, getActivity().getResources(), account);
            positionsAdapter.setAccount(data);
        }
        // The page response may have no entry for accountId, hence the null check; the recommend
        // button is shown only for a charitable account.
        if ( account!= null && account.getDetail().equals(AccountType2.CHARITABLE)) {
            recommendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reattaching the adapter and refreshing it rebinds the rows after a configuration change
        // such as rotation.
        recyclerView.setAdapter(positionsAdapter);
        positionsAdapter.refresh();
    }
}
