/*
 * Lays out a list of quotes as child rows of this LinearLayout and opens quote details for a
 * tapped row. setQuotes rebuilds every row and gives each holder its index into the quotes array.
 * The widget itself handles clicks, reading that index from the clicked section's tag to find the
 * quote. The activity and retirement flag set beforehand go into the details screen's intent.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.quote.model.RawQuote;
import com.fenratia.mobile.widget.ClickableSection;

public class SimpleQuoteListWidget extends LinearLayout implements View.OnClickListener {

    public SimpleQuoteListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    RawQuote[] quotes;
    private Activity activity;

    public void initialize(Activity activity) {
        this.activity = activity;
    }

    public void setQuotes(Activity activity, RawQuote[] quotes) {
        this.activity = activity;
        this.quotes = quotes;
        int index = 0;
        // All rows are removed first so that child indices 0 to n-1 match the new array; quotes
        // must be non-null.
        removeAllViews();
        for (RawQuote aQuote : quotes) {
            QuoteRowHolder rowHolder = new QuoteRowHolder(this, getContext());
            // index++ gives the first quote 0, the second 1, and so on, matching each quote's slot
            // in this.quotes.
            rowHolder.bind(aQuote, index++);
            addView(rowHolder.getView());
            com.appdynamics.eumagent.runtime.r.a(rowHolder.getSection(), this);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view is a row's section, whose tag is its QuoteRowHolder. The holder's
        // position picks the quote from the array stored by the same setQuotes call.
        QuoteRowHolder holder = (QuoteRowHolder) v.getTag();
        RawQuote quote = this.quotes[holder.getPosition()];
        String symbol = quote.getSymbol();
        Intent intent = new Intent(activity, QuoteDetailsActivity.class);
        intent.putExtra("INTENTKEY_SYMBOL", symbol);
        intent.putExtra("INTENTKEY_RETIREMENT_MODE", this.isRetirement);
        activity.startActivity(intent);
    }

    /**
     * Stays false until setIsRetirement is called.
     */
    private boolean isRetirement;

    public void setIsRetirement(boolean isRetirement) {
        this.isRetirement = isRetirement;
    }


    public class QuoteRowHolder {

        public QuoteRowHolder(ViewGroup parent, Context context) {
            rowView = LayoutInflater.from(context).inflate(R.layout.widget_marketdata_quote_row, parent, false);
            section = (ClickableSection) rowView.findViewById(R.id.clickableQuoteRow);
            // The holder is tagged on the section only, the view the widget listens to for clicks.
            section.setTag(this);
        }

        private final ClickableSection section;

        public ClickableSection getSection() {
            return section;
        }

        private final View rowView;

        public View getView() {
            return rowView;
        }

        /**
         * a reference back to the data set *
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void bind(RawQuote quote, int position) {
            setQuote(quote);
            this.position = position;
        }

        public void setQuote(RawQuote quote) {
            TextView txtSymbol = (TextView) section.findViewById(R.id.txtSymbol);
            TextView txtCurrent = (TextView) section.findViewById(R.id.txtCurrent);
            TextView txtChange = (TextView) section.findViewById(R.id.txtChange);

            txtSymbol.setText(quote.getSymbol());
            txtCurrent.setText(quote.getLastPrice());
            txtChange.setText(quote.getVolume());
        }

    }

}
