/*
 * Lets the user choose which symbols the stream filter uses, and shows each current filter item
 * with its latest quote. loadSymbols collects the labels of streamService's items and starts a
 * QuotesLoader. That loader calls applyQuotes with the quotes, or with null on error, sets the
 * rebuilt adapter on the list and stops refreshing. Row taps go to SymbolSelectionListener, which
 * enables the apply button only while some item is active. The apply button goes to
 * SymbolFilterClickListener, which saves the selection and closes the screen.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.disclosures.FilterItem;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.adapter.QuoteAdapter;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.recyclerView.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Filter fragment for selecting symbols.
 */
public class SymbolFilterFragment extends SwipeRefreshFragment
{
    RecyclerView     recyclerView;
    Button           applyButton;
    /**
     * Replaced on every applyQuotes call and null until the first quote response is applied.
     */
    QuoteAdapter     symbolFilter;

    @Inject
    AnalyticsTracker analytics;
    @Inject
    ResultsViewModel streamService;

    private ProgressBar progressBar;

    public static SymbolFilterFragment newInstance()
    {
        return new SymbolFilterFragment();
    }

    protected void bindViews(View view)
    {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        applyButton = (Button) view.findViewById(R.id.filter_apply_button);
        com.appdynamics.eumagent.runtime.r.a(applyButton, new SymbolFilterClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // loadSymbols shows the progress bar, so progressBar must already be bound by bindViews,
        // which onFirstCreate calls.
        this.loadSymbols();
    }

    @Override
    protected void onFirstCreate()
    {
        addContent(R.layout.fragment_multi_filter_recyclerview);
        // Only the recycler view takes part in the swipe-to-refresh gesture.
        setSwipeableChildren(new int[]
        { R.id.recyclerView });
        bindViews(contentLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }
    

    @Override
    public void onRefresh()
    {
        this.loadSymbols();
    }

    /**
     * Builds the filter adapter from the listed symbols and the given quotes.
     */
    void applyQuotes(Quote[] quotes)
    {
        // quotes is null after a failed quote request and is passed to the new adapter as it is.
        symbolFilter = new QuoteAdapter();
        symbolFilter.setListener(new SymbolSelectionListener(this));
        symbolFilter.setItems(streamService.getItems(), quotes);
        progressBar.setVisibility(View.GONE);
    }

    /** Request quote data for the currently listed symbols. */
    private void loadSymbols()
    {
        // Stays visible until applyQuotes hides it; a null response with no error never reaches
        // applyQuotes, so the bar stays shown.
        progressBar.setVisibility(View.VISIBLE);
        ArrayList symbols = new ArrayList();
        // Each filter item's label is used as its quote symbol, in item order.
        for (FilterItem item : streamService.getItems())
        {
            symbols.add(item.getLabel());
        }

        // Constructing the request is all this method does; no reference to it is kept.
        new QuotesLoader(this, ServiceRequest.newRequestId(), symbols);
    }

}
