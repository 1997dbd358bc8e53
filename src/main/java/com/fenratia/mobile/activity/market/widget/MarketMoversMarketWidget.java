/*
 * Shows one market's movers: a header with the market name, advancer, unchanged and decliner
 * counts, and a list of most-active quotes, all inside a collapsible section. There is also a
 * footer that opens MarketMoversActivity for the market being shown. bindFragment must run before
 * showMarket, because it looks up the expandable layout and the quote list that showMarket uses.
 * The host fragment is cast to Checkable2, and its isSelected value is used as the retirement
 * mode.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.marketData.MarketMoversActivity;
import com.fenratia.mobile.activity.marketData.widget.AdvancersDeclinersWidget;
import com.fenratia.mobile.market.model.MostActivesGroup;
import com.fenratia.mobile.quote.model.MarketBreadth;
import com.fenratia.mobile.quote.model.QuoteSnapshot;

public class MarketMoversMarketWidget extends LinearLayout {

    protected MarketMoversExpandableLayout expandableLayout;
    private Checkable2 host;
    /**
     * This is the default until showMarket replaces it. The footer reads whatever value is current
     * at click time.
     */
    private String marketName = "NYSE";
    private MarketSimpleQuoteListWidget quoteList;

    public MarketMoversMarketWidget(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void bindFragment(Fragment host) {

        // The cast throws ClassCastException if the fragment does not implement Checkable2.
        this.host = (Checkable2) host;

        expandableLayout = (MarketMoversExpandableLayout)findViewById(R.id.quotemarket_mover_details);
        expandableLayout.setVisibility(VISIBLE);
        // Starts collapsed. applyExpandedState then repeats the same state so the header indicator
        // shows the closed icon.
        expandableLayout.setExpanded(false);
        expandableLayout.applyExpandedState();

        quoteList = (MarketSimpleQuoteListWidget) findViewById(R.id.quotemarket_mover_items_container);
        // The retirement flag is copied into the quote list once, at bind time. The footer, by
        // contrast, asks the host on each click.
        quoteList.setIsRetirement(this.host.isSelected());

        View layout = findViewById(R.id.quotemarket_movers_footer);
        r.a(layout, new MoversFooterClickListener());
    }

    /**
     * expand sets the section's expanded state on every call. When the quotes array is null, the
     * rows from the previous call stay in place.
     */
    public void showMarket(MarketBreadth breadth, MostActivesGroup marketMovers, boolean expand) {
        marketName = marketMovers.getName();
        TextView mktname = (TextView) expandableLayout.getHeaderLayout().findViewById(R.id.txtMarketName);
        mktname.setText(marketName);
        expandableLayout.setExpanded(expand);

        AdvancersDeclinersWidget counts = (AdvancersDeclinersWidget) expandableLayout.findViewById(R.id.widget_adv_decl_container);
        counts.setCounts(breadth.getAdvancers(), breadth.getUnchanged(), breadth.getDecliners());
        QuoteSnapshot [] quotes = marketMovers.getQuotes();

        if (quotes != null)
            quoteList.setQuotes(quotes);
    }

    public void hideBottomSeparator() {
        findViewById(R.id.bottom_separator).setVisibility(GONE);
    }

    private class MoversFooterClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(getContext(), MarketMoversActivity.class);
            // Sends the market name from the most recent showMarket call, or the default if
            // showMarket has not run yet.
            i.putExtra("INTENTKEY_MARKET_NAME", marketName);
            i.putExtra("INTENTKEY_RETIREMENT_MODE", host.isSelected());
            getContext().startActivity(i);
        }
    }
}
