/*
 * A tile that shows major index quotes and an overview chart. A ViewFlipper switches between
 * loading, content and error pages, and it starts on loading. setData accepts a MoversResponse:
 * its movers become one IndexRowView each, and its summary is drawn into the chart before flipping
 * to content. The chart help text fades in only the first time. setFragment must run before a
 * chart is shown or a row is clicked, because showChart uses the fragment's activity and row
 * clicks ask fragmentHost for the retirement flag.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.market.model.MoversResponse;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.marketData.MarketDataActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.chart.MarketOverviewChart;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.indicator.MarketOverviewIndicator;
import com.fenratia.mobile.quote.model.BaseQuote;
import com.fenratia.mobile.widget.ClickableSection;

public class MarketTopIndicesWidget extends LinearLayout implements MarketTile {

    /**
     * These are the child indices passed to flipper.setDisplayedChild.
     */
    private static final int PAGE_LOADING = 0;
    private static final int PAGE_CONTENT = 1;
    private static final int PAGE_ERROR = 2;

    private ViewFlipper flipper;
    private MarketOverviewChart chart;
    private TextView helpText;
    Checkable2 fragmentHost;
    /**
     * Tracked per widget instance, so each instance shows the help text once.
     */
    boolean helpShown = false;
    private Fragment fragment;

    public MarketTopIndicesWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public MarketTopIndicesWidget(Context context) {
        this(context, null);
    }

    public MarketTopIndicesWidget(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_market_top_indices_layout, this, true);

        bindViews();

        // The help text starts hidden, with any running animation cleared, until the first chart
        // is drawn.
        helpText.clearAnimation();
        helpText.setVisibility(GONE);
        flipper.setDisplayedChild(PAGE_LOADING);

        chart.setOnLongClickListener(new MarketOverviewLongClickListener(this));
        View footer = findViewById(R.id.overview_top_indices_section_footer);
        // The footer is passed to r.a with a MajorIndicesClickListener for this widget.
        r.a(footer, new MajorIndicesClickListener(this));
    }

    private void bindViews() {
        flipper = (ViewFlipper)findViewById(R.id.chartImageFlipper);
        chart = (MarketOverviewChart)findViewById(R.id.marketOverViewChart);
        helpText = (TextView)findViewById(R.id.txtChartHelpText);
    }

    @Override
    public void setFragment(Fragment fragment) {
        // The cast throws ClassCastException if the fragment does not implement Checkable2.
        this.fragmentHost = (Checkable2) fragment;
        this.fragment = fragment;
    }

    @Override
    public String getTileType() {
        Resources r = getResources();
        return r.getString(R.string.market_top_indices);
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T tile, boolean andAnimate) {

        // Payloads of any other type are ignored, leaving the current page and rows as they are.
        if (tile.getData() == null || !(tile.getData() instanceof MoversResponse)) {
            return;
        }
        MoversResponse movers = (MoversResponse) tile.getData();
        // Each part updates independently. A null summary leaves the flipper where it was, which
        // is still loading on the first call.
        if (movers.getMovers() != null) {
            showIndices(movers.getMovers());
        }

        if (movers.getSummary() != null) {
            showChart(movers.getSummary());
        }
    }

    private void showIndices(BaseQuote [] items) {
        LinearLayout container = (LinearLayout) findViewById(R.id.indicesContentLayout);
        // Old rows are removed first. Each quote then adds a row plus a separator, so 3 indices
        // give 6 children.
        container.removeAllViews();
        if (items != null) {
            for (BaseQuote q : items) {
                MarketTopIndicesWidget.IndexRowView rv = new MarketTopIndicesWidget.IndexRowView(this, getContext(), q);
                container.addView(rv.getRootView());
                container.addView(LayoutInflater.from(getContext()).inflate(R.layout.widget_common_itemseparator, this, false));
            }
        }
    }


    /**
     * Holds one index row and acts as its click listener. The clickable section is tagged with
     * this holder and passed to r.a with it.
     */
    public class IndexRowView implements OnClickListener {

        private final ClickableSection section;
        private final View rowView;
        /**
         * This stays empty until bindIndex receives non-null data. Clicking an unbound row sends
         * an empty symbol.
         */
        String symbol = "";

        public IndexRowView(ViewGroup group, Context context, BaseQuote item) {
            rowView = LayoutInflater.from(context).inflate(R.layout.widget_market_quote_row, group, false);
            section = (ClickableSection) rowView.findViewById(R.id.clickableQuoteRow);
            section.setTag(this);
            r.a(section, this);
            section.setCaretModeEnabled(true);

            setIndex(item);
        }

        public View getRootView() {
            return rowView;
        }

        public void setIndex(BaseQuote index) {
           bindIndex(index);
        }

        public void bindIndex(BaseQuote data) {
            TextView txtSymbol = (TextView) section.findViewById(R.id.txtSymbol);
            TextView txtLast = (TextView) section.findViewById(R.id.txtCurrent);
            TextView txtChange = (TextView) section.findViewById(R.id.txtChange);

            // For null data the row keeps its inflated default texts.
            if (data != null) {

                txtSymbol.setText(data.getName());
                txtLast.setText(data.getLastPrice());
                // TextFormatter picks the text color from the change string.
                TextFormatter.setColorFromString(txtChange, data.getChange());

                // For example, a change of "+1.25" and a percent of "0.50%" give "+1.25 0.50%".
                String text = String.format("%1$s %2$s",data.getChange(), data.getChangePercent());
                txtChange.setText(text);
                symbol = data.getSymbol();
            }
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(MarketTopIndicesWidget.this.getContext(), QuoteDetailsActivity.class);
            i.putExtra("INTENTKEY_SYMBOL", symbol);
            // The retirement flag is read from the host at click time.
            i.putExtra("INTENTKEY_RETIREMENT_MODE", fragmentHost.isSelected());
            getContext().startActivity(i);

        }
    }

    private void showChart(MarketOverviewIndicator chartdata) {
        // A null chart shows the error page instead of drawing.
        if (chartdata == null) {
            flipper.setDisplayedChild(PAGE_ERROR);
        }
        else {
            chartdata.drawChart(chart);

            // show the chart help text once
            if (!helpShown) {
                // Needs the fragment set earlier through setFragment.
                MarketDataActivity.animateFadeSequence(fragment.getActivity(), helpText, null);
                helpShown = true;
            }
            // Flips to content only after the chart has been drawn.
            flipper.setDisplayedChild(PAGE_CONTENT);
        }

    }
}
