/*
 * Shows news stories for one symbol in a list with disclosures below it. onViewInflated picks
 * disclosure ids by login state and binds the views. onFirstCreate sets up the list and adapter,
 * adds the disclosures and starts the first load, which a refresh and any activity result repeat.
 * Each load shows the spinner and creates a StockNewsLoadCallback, whose reply goes to showNews or
 * handleError. The host activity's calendar is saved with the instance state and restored as the
 * last-updated time.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.marketData.widget.MarketNewsWidget;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.research.model.NewsResponse;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.ExpandedListView;

import java.util.Calendar;

public class StockNewsSummaryFragment extends MarketDataBaseFragment {

    private final String TIMESTAMP_KEY = "TIMESTAMP_KEY";

    @FieldLabel(label = "INTENTKEY_SYMBOL")
    String symbol;
    /**
     * Required label; onCreate also reads it from the arguments, defaulting to false, and it is
     * passed to the news adapter.
     */
    @FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
    public boolean retirementMode = false;

    /**
     * Injected and handed to the news adapter; this class makes no calls on it.
     */
    @Inject
    StringLookup newsService;

    private ProgressBar progressBar;
    /**
     * Package-private so StockNewsFocusRunnable can reach it.
     */
    ExpandedListView newsList;
    private TextView errorMessage;

    private MarketNewsWidget newsAdapter;

    private Disclosures disclosures;
    private int[] disclosureIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments override both labelled fields; a missing symbol key leaves symbol null.
            retirementMode = getArguments().getBoolean("INTENTKEY_RETIREMENT_MODE", false);
            symbol = getArguments().getString("INTENTKEY_SYMBOL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_stock_news_summary_layout, inflater, container);
    }

    @Override
    protected void onViewInflated(View view) {

        ActivityView av = (ActivityView) getActivity();
        // Disclosure ids differ before and after login, and the host activity has to implement
        // ActivityView for this cast.
        if (av.getPresenter().isLoggedIn(av)) {
            disclosureIds = this.getResources().getIntArray(R.array.disclosures_ids_stockNews_summary_postlogin);
        }
        else {
            disclosureIds = this.getResources().getIntArray(R.array.disclosures_ids_stockNews_summary_prelogin);
        }
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        newsList = (ExpandedListView) view.findViewById(R.id.stock_news_summary_list);
        errorMessage = (TextView) view.findViewById(R.id.txtErrorMessage);
    }

    @Override
    protected void onFirstCreate() {
        newsList.setItemsCanFocus(true);
        newsList.setDividerHeight(0);
        // Kept unfocusable until StockNewsFocusRunnable runs after a reply.
        newsList.setFocusable(false);
        // The adapter is created here but attached to the list only once a reply has stories.
        newsAdapter = new MarketNewsWidget(getActivity(), newsService, retirementMode);
        newsAdapter.setCompact(false);
        addDisclosures();
        loadNews();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The host activity has to be a QuoteTabActivity. Its calendar is saved so the restored
        // view can show the same last-updated time.
        savedInstanceState.putSerializable(TIMESTAMP_KEY, ((QuoteTabActivity) getActivity()).getCalendar());
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setLastUpdated3((Calendar) savedInstanceState.getSerializable(TIMESTAMP_KEY));
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadNews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any request or result code.
        this.loadNews();
    }

    protected void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.GONE);
        // INVISIBLE keeps the list's space while loading, unlike the GONE used for errors.
        newsList.setVisibility(View.INVISIBLE);
    }

    protected void hideLoading() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        newsList.setVisibility(View.VISIBLE);
    }

    public void loadNews() {
        showLoading();
        new StockNewsLoadCallback(this, ServiceRequest.newRequestId());
    }

    void showNews(NewsResponse reply) {
        if (reply != null) {
            setDate(reply.getRequestTimestamp());
            newsAdapter.clear();
            // Only getStories(1) is used; with none, the list and disclosures are hidden and an
            // error naming the symbol appears.
            if (reply.getStories(1) != null && reply.getStories(1).length > 0) {
                disclosures.setVisibility(View.VISIBLE);
                newsAdapter.setItems(reply.getStories(1));
                newsList.setAdapter(newsAdapter);
            } else {
                newsList.setVisibility(View.GONE);
                disclosures.setVisibility(View.GONE);
                // Looked up again from the content view by the same id that was bound to
                // errorMessage in onViewInflated.
                TextView tv = (TextView) getContentView().findViewById(R.id.txtErrorMessage);
                tv.setVisibility(View.VISIBLE);
                tv.setText(getString(R.string.quote_error_stockNews, symbol));
            }
            newsList.post(new StockNewsFocusRunnable(this));
        }
    }

    @Override
    public <Rep> boolean handleError(Error error, Rep response) {
        // hideLoading makes the list visible, so the list is hidden again right after; the method
        // returns false without calling the base handler.
        hideLoading();
        newsList.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(getErrorMessage(error));
        return false;
    }

    private void addDisclosures() {
        // Built with the login-based ids from onViewInflated and appended to the
        // stockNewsSummaryAllContent layout rather than added as a list footer.
        disclosures = new Disclosures(getActivity(), disclosureIds, "Stock News", 3);
        disclosures.showOffPageLink();
        ((LinearLayout) getContentView().findViewById(R.id.stockNewsSummaryAllContent)).addView(disclosures);
    }
}
