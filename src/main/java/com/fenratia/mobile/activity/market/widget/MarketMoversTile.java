/*
 * Market tile that fills its container with one market movers row for each named group in a
 * SummaryResponse. The layout is inflated in the constructor. setFragment must run before setData,
 * because it stores the fragment and looks up the container. setData ignores entries whose data is
 * not a SummaryResponse, and the rows are rebuilt from scratch on each call.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenratia.mobile.activity.market.model.SummaryResponse;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.market.model.AdvancersDecliners;
import com.fenratia.mobile.market.model.MostActivesGroup;
import com.fenratia.mobile.market.model.MostActivesList;
import com.fenratia.mobile.quote.model.MarketBreadth;

import org.apache.commons.lang.StringUtils;

public class MarketMoversTile
extends LinearLayout
implements MarketTile {
    private static final String NYSE_LABEL = "NYSE";
    private Fragment fragment;
    private LinearLayout marketsContainer;

    public MarketMoversTile(Context context) {
        this(context, null);
    }

    public MarketMoversTile(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
    }

    public MarketMoversTile(Context context, AttributeSet attributeSet, int defStyle) {
        // The style argument is dropped, so this constructor behaves like the two-argument one.
        this(context, attributeSet);
    }

    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_market_movers_layout, this, true);
    }

    @Override
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        // The container lookup happens here, not in initViews, so showMarkets needs setFragment to
        // have run first.
        this.marketsContainer = (LinearLayout)this.findViewById(R.id.marketMoverMarketsContainer);
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T entry, boolean refresh) {
        // Data of any other type, including null, is ignored and the current rows are not cleared.
        if (entry.getData() != null && entry.getData() instanceof SummaryResponse) {
            SummaryResponse summaryResponse = (SummaryResponse)entry.getData();
            this.showMarkets(summaryResponse.getSummary(), summaryResponse.getQuotes());
        }
    }

    @Override
    public String getTileType() {
        return this.getResources().getString(R.string.market_movers);
    }

    @SuppressLint(value={"InflateParams"})
    private void showMarkets(AdvancersDecliners advancersDecliners, MostActivesList list) {
        MarketBreadth[] breadths = advancersDecliners.getOutputs();
        MostActivesGroup[] groups = list.getGroups();
        // Old rows are removed first, so repeated refreshes do not stack duplicate rows.
        this.marketsContainer.removeAllViews();
        // The breadth and group arrays are paired by index, so breadths[i] goes with groups[i].
        for (int i = 0; i < groups.length; ++i) {
            String name = groups[i].getName();
            // Unnamed groups are skipped, but the index still advances, so the pairing with
            // breadths holds.
            if (name == null) continue;
            MarketMoversMarketWidget marketMoversMarketWidget = (MarketMoversMarketWidget)LayoutInflater.from(this.getContext()).inflate(R.layout.widget_market_movers_item, null, false);
            marketMoversMarketWidget.bindFragment(this.fragment);
            // The name match ignores case, so "nyse" or "Nyse" also set the flag.
            boolean isNyse = StringUtils.equalsIgnoreCase(name, "NYSE");
            marketMoversMarketWidget.showMarket(breadths[i], groups[i], isNyse);
            marketMoversMarketWidget.hideBottomSeparator();
            this.marketsContainer.addView(marketMoversMarketWidget);
        }
    }
}
