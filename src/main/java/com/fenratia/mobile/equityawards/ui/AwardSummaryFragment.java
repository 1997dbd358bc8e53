/*
 * Shows the equity awards summary in a swipe-to-refresh list and keeps it across recreation. A
 * load starts a SummaryLoadCallback, whose reply fills awardSummary, caches stock quotes and saves
 * disclosure preferences, then starts a SummaryQuotesCallback that fills quotes. awardSummary,
 * quotes and the grant position go into the saved state, and onCreate with onActivityCreated
 * re-render from them without a network call. The view model is built in onActivityCreated, and
 * the callbacks' use of viewModel relies on that.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.disclosures.Checkpoint;
import com.fenratia.mobile.disclosures.FilterItem;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.core.ViewModelCallback;
import com.fenratia.mobile.equityawards.core.ViewModelCollectionRecyclerView;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.AwardsSummaryViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.model.summary.AwardsSummary;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;
import com.fenratia.mobile.retail.equityawards.model.summary.StockQuote;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.ArrayUtils;

public class AwardSummaryFragment extends SwipeRefreshFragment {

    public static final String DISCLOSURE_URL_PREFIX = "https://www.brokerage.example/system/asset?cmsid=";

    private static final String AWARD_SUMMARY_KEY = "KEY_AWARD_SUMMARY";
    private static final String STREAMING_QUOTES_KEY = "KEY_STREAMING_QUOTES";
    private static final String SELECTED_INDEX_KEY = "KEY_SELECTED_INDEX";

    @Inject
    ResultsViewModel userProfile;

    /**
     * Copied from userProfile in onActivityCreated; onResume passes these back through addItems,
     * and a true result there triggers a reload.
     */
    List<FilterItem> watchlistItems;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    CustomerHolder summaryStore;

    ViewModelCallback listener;

    // Saved state
    AwardsSummary awardSummary;
    Quote[] quotes;

    // Views
    private ViewModelCollectionRecyclerView recyclerView;
    private ProgressBar progressBar;

    // View model
    AwardsSummaryViewModel viewModel;

    /**
     * Grant position to render a restored summary with; stays -1 unless onCreate finds a saved
     * summary.
     */
    private int selectedIndex = -1;

    /**
     * Handed to userProfile in onResume; its saveState reloads with loadSummary(false).
     */
    Checkpoint sessionListener = new SummaryRefreshListener(this);

    public AwardSummaryFragment() {
        super();
    }

    public static AwardSummaryFragment newInstance() {
        return new AwardSummaryFragment();
    }

    public void setListener(ViewModelCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainEnabled(false);

        if (savedInstanceState != null) {
            AwardsSummary savedSummary = (AwardsSummary) savedInstanceState.getParcelable(AWARD_SUMMARY_KEY);
            Parcelable[] parcelables = savedInstanceState.getParcelableArray(STREAMING_QUOTES_KEY);
            // getParcelableArray returns a Parcelable[] that can't be cast to Quote[], so copyOf
            // builds a Quote[] of the same length; an element that is not a Quote throws
            // ArrayStoreException.
            quotes = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, Quote[].class);
            int selectedTab = savedInstanceState.getInt(SELECTED_INDEX_KEY);

            // The saved index is applied only with a saved summary, so a missing summary leaves
            // selectedIndex at -1; quotes are restored either way.
            if (savedSummary != null) {
                awardSummary = savedSummary;
                selectedIndex = selectedTab;
            }
        }
    }

    @Override
    protected void onFirstCreate() {
        addContent(R.layout.fragment_recyclerview);
        setSwipeableChildren(R.id.recyclerView);
        bindViews(contentLayout);
    }

    private void bindViews(View mainView) {
        progressBar = (ProgressBar) mainView.findViewById(R.id.progressBar);
        recyclerView = (ViewModelCollectionRecyclerView) mainView.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new AwardsSummaryViewModel(getActivity(), userProfile);
        recyclerView.setViewModelCollection(viewModel);
        viewModel.setQuoteSource(analytics);

        // A restored summary is re-rendered with the saved position and quotes instead of being
        // fetched; with none, refreshSummary fetches it.
        if (awardSummary != null) {
            viewModel.render(awardSummary, selectedIndex);

            if (quotes != null) {
                viewModel.updateQuotes(quotes);
            }

            setLastUpdatedText(getString(R.string.timestamp_format, awardSummary.getLastUpdated()));
        } else {
            refreshSummary();
        }

        analytics.logPageView("EAC Equity Awards Load");
        analytics.logEvent("EAC User Language", Locale.getDefault().toString(), true);

        // Falls back to an empty list so onResume's addItems is not handed null from here.
        watchlistItems = userProfile.getItems() == null ? new ArrayList<FilterItem>()
                : userProfile.getItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.logPageView("EAC Award Summary Active");

        userProfile.setSnapshot(sessionListener);
        if (userProfile.addItems(watchlistItems)) {
            refreshSummary();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        analytics.logScreen("EAC Award Summary Active");
    }

    /**
     * Reloads keeping the current grant position, because SummaryLoadCallback renders with
     * viewModel.getGrantPosition() when its reload flag is true.
     */
    private void refreshSummary() {
        loadSummary(true);
    }

    /**
     * Load the award summary.
     */
    void loadSummary(boolean moveTab) {
        // Only constructs the request with a fresh id; nothing in this method keeps it or calls
        // execute. moveTab becomes the callback's reload flag: true renders at the current grant
        // position, false renders with -1.
        new SummaryLoadCallback(this, ServiceRequest.newRequestId(), moveTab);
    }

    /**
     * get the symbols from the summary and load the quotes with those
     */
    void loadQuotes(Participant[] participants) {
        // No request when the array is null or empty. Otherwise symbols keeps the participants'
        // order: two participants give a two-element array with the first participant's symbol at
        // index 0.
        if (participants != null && !ArrayUtils.isEmpty(participants)) {
            String[] symbols = new String[participants.length];
            for (int index = 0; index < participants.length; index++) {
                symbols[index] = participants[index].getSymbol();
            }

            new SummaryQuotesCallback(this, ServiceRequest.newRequestId(), symbols);
        }
    }

    /**
     * Cache the stock quotes
     */
    final void cacheStockQuotes() {
        // Requires awardSummary to be set; SummaryLoadCallback calls this only after assigning it.
        // Each quote goes into the shared StockQuoteCache instance.
        for (StockQuote stockQuote : awardSummary.getStockQuotes()) {
            StockQuoteCache.getInstance().addQuote(stockQuote);
        }
    }

    /**
     * Save the disclosure URL and the EAC website to the shared preferences
     */
    final void saveDisclosurePrefs() {
        Context context = getActivity();
        // Skipped when the fragment has no activity, so a reply arriving after detach saves
        // nothing.
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("com.fenratia.mobile.equityawards", Context.MODE_PRIVATE).edit();
            // The stored disclosure value is the prefix with the summary's disclosure id appended.
            editor.putString("com.fenratia.mobile.equityawards.disclosure", DISCLOSURE_URL_PREFIX + awardSummary.getDisclosureId());
            editor.putString("com.fenratia.mobile.equityawards.eacwebsite", awardSummary.getEacWebsite());
            editor.apply();
        }
    }

    @Override
    public void onRefresh() {
        refreshSummary();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Either value may be null; onCreate copes with a null array and restores only when the
        // summary is non-null.
        outState.putParcelable(AWARD_SUMMARY_KEY, awardSummary);
        outState.putParcelableArray(STREAMING_QUOTES_KEY, quotes);
        // Saves the live grant position rather than selectedIndex, so a position changed after a
        // restore survives the next recreation.
        outState.putInt(SELECTED_INDEX_KEY, viewModel.getGrantPosition());
    }

    /**
     * Hide the rv and show the progress bar, unless a reload using swipe
     */
    final void showProgress() {
        if (progressBar != null) {
            // The list is hidden even during a swipe refresh, but the spinner appears only when
            // isRefreshing is false. The whole branch is skipped until onFirstCreate has bound the
            // views.
            recyclerView.setVisibility(View.GONE);

            if (!isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * hide the progress bar and show the rv
     */
    final void hideProgress() {
        if (progressBar != null) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        // Called outside the null check so a swipe refresh stops even before the views are bound.
        stopRefreshing();
    }
}
