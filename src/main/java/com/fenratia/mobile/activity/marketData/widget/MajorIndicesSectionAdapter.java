/*
 * Renders one market as a header row with the market name, followed by one row per index quote,
 * and opens the quote details screen when a row is tapped. Positions are offset by one: position 0
 * is the header and position n shows quotes[n-1]. Each quote row view carries its QuoteRowHolder
 * as its tag, so a recycled row is rebound in place rather than inflated again. The holder keeps
 * the symbol it currently shows for its click handler.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.activity.marketData.MajorIndicesActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.quote.model.RegionInfo;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

public class MajorIndicesSectionAdapter extends OffsetPositionMapper {

    MajorIndicesActivity activity;

    public MajorIndicesSectionAdapter(MajorIndicesActivity activity, String marketName, RegionInfo[] quotes) {
        super();
        this.activity = activity;
        this.marketName = marketName;
        this.quotes = quotes;
        // A null array becomes an empty one, so getCount and getItem never dereference null and
        // the section holds only its header.
        if (this.quotes == null)
            this.quotes = new RegionInfo[0];
    }

    /**
     * returns the name of the market shown in this section
     */
    String getMarketName() {
        return marketName;
    }

    /**
     * market name *
     */
    private String marketName;
    /**
     * the index quotes of this market *
     */
    private RegionInfo[] quotes;

    @Override
    public int getCount() {
        // Adds the one header slot to the quote count; with three quotes this gives 4, covering
        // positions 0 to 3.
        return quotes.length + getViewTypeCount();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 yields the market name String, not a RegionInfo, so callers check the
        // position before casting.
        if (position == 0) {
            return getMarketName();
        } else {
            return quotes[position - 1];
        }
    }

    /**
     * inflates the row view given the particular position and type
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View returnValue = convertView;
        if (position == 0) {
            // render the header row
            if (returnValue == null) {
                returnValue =
                        activity.getLayoutInflater().inflate(R.layout.widget_marketdata_major_indices_header_row, parent, false);
            }

            TextView txtMarketDescription = (TextView) returnValue.findViewById(R.id.widget_marketdata_market_name_text);
            txtMarketDescription.setText(this.getMarketName());

        } else {

            // getItem shifts back by one, so position 1 binds quotes[0]. The last position is
            // getCount() - 1, which equals quotes.length; with three quotes only position 3 hides
            // its top divider.
            RegionInfo quote = (RegionInfo) getItem(position);
            if (returnValue == null) {
                returnValue = new QuoteRowHolder(parent, activity, quote).getView();
            } else {
                // Reuse assumes the recycled view was built by a QuoteRowHolder, whose tag is that
                // holder. Binding rewrites the texts and the stored symbol.
                QuoteRowHolder holder = (QuoteRowHolder) returnValue.getTag();
                holder.bind(quote);
            }
            //hide the top divider on the last item
            if (position == (this.getCount() - 1))
                returnValue.findViewById(R.id.quote_row_top_div).setVisibility(View.GONE);
            else
                returnValue.findViewById(R.id.quote_row_top_div).setVisibility(View.VISIBLE);
        }

        return returnValue;

    }

    /**
     * returns the appropriate view type
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return MajorIndicesAdapter.VIEW_TYPE_HEADER;
        else
            return 1;
    }


    /**
     * Holds one inflated quote row and acts as its click listener. It is set as the tag of both
     * the row and its clickable section, so either view leads back to it.
     */
    public class QuoteRowHolder implements View.OnClickListener {

        public QuoteRowHolder(ViewGroup parent, Context context, RegionInfo quote) {

            rowView = LayoutInflater.from(context).inflate(R.layout.widget_marketdata_quote_row, parent, false);
            rowView.setTag(this);

            section = (ClickableSection) rowView.findViewById(R.id.clickableQuoteRow);
            section.setTag(this);
            section.setClickable(true);
            com.appdynamics.eumagent.runtime.r.a(section, this);

            // Binding in the constructor means a new holder shows its quote and has a symbol
            // before any click.
            bind(quote);
        }

        final View rowView;
        public View getView() {
            return rowView;
        }

        private final ClickableSection section;

        public void bind(RegionInfo quote) {
            setQuote(quote);
        }

        private String symbol;

        /**
         * The change text is coloured by TextFormatter from the change string and reads "change
         * changePercent". For example, a change of "1.20" and a percent of "0.85%" show as "1.20
         * 0.85%".
         */
        public void setQuote(RegionInfo quote) {
            TextView txtSymbol = (TextView) section.findViewById(R.id.txtSymbol);
            TextView txtCurrent = (TextView) section.findViewById(R.id.txtCurrent);
            TextView txtChange = (TextView) section.findViewById(R.id.txtChange);

            // The symbol is kept for onClick, while the visible label shows the quote's name.
            this.symbol = quote.getSymbol();
            txtSymbol.setText(quote.getName());
            txtCurrent.setText(quote.getLastPrice());
            TextFormatter.setColorFromString(txtChange, quote.getChange());
            txtChange.setText(String.format("%1$s %2$s", quote.getChange(), quote.getChangePercent()));
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MajorIndicesSectionAdapter.this.activity, QuoteDetailsActivity.class);
            intent.putExtra("INTENTKEY_SYMBOL", symbol);
            intent.putExtra("INTENTKEY_RETIREMENT_MODE", MajorIndicesSectionAdapter.this.activity.retirementMode);
            MajorIndicesSectionAdapter.this.activity.startActivity(intent);
        }

    }

}
