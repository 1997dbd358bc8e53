/*
 * Swipe-refreshable screen of market movers, where each mover group becomes one page of a
 * SwipableWidget. Creation, pull-to-refresh and reload all go through onValue, which stores the
 * display type and builds a MarketMoversCallback. That callback reads displayType back when it
 * requests data, and it returns through hideProgress and showMovers. selectedIndex and exchange
 * decide which page is current after the pages are filled, and ScrollRunnable scrolls to that
 * page. The host must be a MarketMoversActivity, since bindViews and ScrollRunnable cast to it.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fenratia.mobile.activity.marketData.widget.MarketMoversWidget;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.market.model.MarketMoversGroup;
import com.fenratia.mobile.market.model.MarketMoversResponse;
import com.fenratia.mobile.quote.model.RawQuote;
import com.fenratia.mobile.widget.SwipableWidget;

public class MarketMoversFragment extends SwipeRefreshFragment implements StringCallback
{
    public static final String TAG = "TAG_MARKET_MOVERS";

    String displayType = null;
    public String exchange = "NYSE";
    SwipableWidget swipableWidget;
    private ProgressBar progressBar;
    private FrameLayout sizingLayout;
    /**
     * Index of the current page, kept here so it survives until swipableWidget exists; it is then
     * copied into currentPage.
     */
    int selectedIndex = 0;

    @Override
	protected void onFirstCreate()
    {
		addContent(R.layout.activity_marketdata_market_movers_layout);
        setSwipeableChildren(new int[] { R.id.widget_marktet_movers_container });
		bindViews(contentLayout);
        progressBar.setVisibility(View.GONE);
        // The first load uses whatever display type setDisplayType set before creation, which may
        // be null.
        onValue(displayType);
	}

    private void bindViews(View contentLayout) {
        progressBar = (ProgressBar)contentLayout.findViewById(R.id.progressBar);
        sizingLayout = (FrameLayout)contentLayout.findViewById(R.id.widget_marketdata_sizing_layout);
        swipableWidget = (SwipableWidget)contentLayout.findViewById(R.id.widget_marktet_movers_container);
        swipableWidget.setOnSwipeChangeListener((MarketMoversActivity) getActivity());
        // currentPage is seeded from selectedIndex, so a page chosen through setSelectedIndex
        // before the views existed is honoured.
        swipableWidget.currentPage = selectedIndex;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
       this.reload();
    }

    public void reload()
    {
        this.onValue(displayType);
    }

    @Override
    public void onValue(String value) {
        showProgress();
        // displayType is stored before the callback is built because MarketMoversCallback.execute
        // reads fragment.displayType.
        displayType = value;
        new MarketMoversCallback(this, ServiceRequest.newRequestId());
    }



    void showMovers(MarketMoversResponse result) {
        if (result != null) {
            swipableWidget.clearPages();
            hideHint();
            populateWidgets(result);
        }
    }

    private void populateWidgets(MarketMoversResponse result) {
        setLastUpdated3(DateHelper.parseShortDate(result.getRequestTimestamp()));
        MarketMoversGroup[] groups = result.getMovers();
        int i = 0;
        // Every page gets the width of the sizing layout, so each page is exactly as wide as that
        // layout.
        int w = sizingLayout.getWidth();
        for (MarketMoversGroup g : groups) {
            RawQuote[] quotes = g.getQuotes();
            MarketMoversWidget widget = (MarketMoversWidget)getActivity().getLayoutInflater().inflate(R.layout.widget_marketdata_market_movers_item, null, false);
            widget.setDisplayType(displayType);
            widget.populate(getActivity(), g.getName(), quotes);
            widget.setDataProvider(this);
            widget.setLayoutParams(new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.FILL_PARENT));
            swipableWidget.addPage(widget);
            setSwipeableView(widget.findViewById(R.id.market_movers_main_list));
            // A page becomes current when its group name equals exchange ignoring case, or when
            // its index is already the current page. Example: with exchange "NYSE", currentPage 0
            // and groups [NASDAQ, NYSE], index 0 matches by page and index 1 by name. Two scrolls
            // are posted, and currentPage and selectedIndex end at 1.
            if(g.getName().toLowerCase().equals(exchange.toLowerCase()) || i == swipableWidget.currentPage){
                swipableWidget.currentPage = i;
                selectedIndex = i;
                swipableWidget.post(new ScrollRunnable(this, i));
            }
            i++;
        }
        // Clearing exchange means later reloads keep the page by currentPage alone.
        exchange = "";
    }

    protected void showProgress() {
        // The progress bar stays hidden during a pull-to-refresh, while the refresh indicator is
        // showing.
        if(!isRefreshing()){
            progressBar.setVisibility(View.VISIBLE);
        }
        swipableWidget.setVisibility(View.GONE);
    }
    protected void hideProgress() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        // Pages are cleared here as well as in showMovers, so a failed load leaves the swiper
        // empty.
        swipableWidget.clearPages();
        hideHint();
        swipableWidget.setVisibility(View.VISIBLE);
        stopRefreshing();
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // swipableWidget is null until onFirstCreate binds the views; bindViews copies
        // selectedIndex into it at that point.
        if (swipableWidget != null) {
            swipableWidget.currentPage = this.selectedIndex;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }
    public String getDisplayType()
    {
        return this.displayType;
    }
}
