/*
 * Renders an array of quotes as rows showing symbol, last price and volume, each followed by a
 * separator. Rows are tagged with their QuoteRowView, so onClick can recover the row's position.
 * It then opens QuoteDetailsActivity with that quote's symbol and the retirement flag.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.quote.model.QuoteSnapshot;

public class MarketSimpleQuoteListWidget extends LinearLayout implements View.OnClickListener {
    private boolean isRetirement;

    /**
     * Inflates one row without attaching it, so the caller adds it. It tags the clickable part
     * with itself so a click can be traced back to the row.
     */
    public class QuoteRowView {


        public QuoteRowView(ViewGroup parent, Context context) {
            rootView = LayoutInflater.from(context).inflate(R.layout.widget_market_movers_quote_row, parent, false);
            this.clickableView = rootView.findViewById(R.id.clickableQuoteRow);
            this.clickableView.setTag(this);
        }

        public View getClickableView() {
            return clickableView;
        }

        private final View clickableView;
        private final View rootView;
        private int position;

        public View getRootView() {
            return rootView;
        }

        public int getPosition() {
            return position;
        }

        /**
         * The stored position is the index of this quote in the widget's quotes array.
         */
        public void bind(QuoteSnapshot quoteData, int position) {
            bindQuote(quoteData);
            this.position = position;
        }

        public void bindQuote(QuoteSnapshot quoteData) {
            TextView txtSymbol = (TextView) clickableView.findViewById(R.id.txtSymbol);
            TextView txtLast = (TextView) clickableView.findViewById(R.id.txtLastPrice);
            TextView txtVolume = (TextView) clickableView.findViewById(R.id.txtVolume);

            txtSymbol.setText(quoteData.getSymbol());
            txtLast.setText(quoteData.getLastPrice());
            txtVolume.setText(quoteData.getVolume());
        }
    }

    public MarketSimpleQuoteListWidget(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Kept so onClick can index by row position. setQuotes replaces the array and the rows
     * together, which keeps them in step.
     */
    QuoteSnapshot [] quotes;
    public void setQuotes(QuoteSnapshot [] quotes) {

        this.quotes = quotes;
        // Clears both the old rows and their separators.
        removeAllViews();
        // quotes must not be null. Each quote adds two children: for example, 3 quotes give 6
        // child views.
        for (int i=0; i < quotes.length; ++i) {
            QuoteSnapshot q = quotes[i];
            QuoteRowView qrv = new QuoteRowView(this, getContext());

            qrv.bind(q, i);
            addView(qrv.getRootView());
            addView(LayoutInflater.from(getContext()).inflate(R.layout.widget_common_itemseparator, this, false));
            // The quote at the row's position is q itself. Rows with a null symbol are not passed
            // to r.a.
            if (quotes[qrv.getPosition()].getSymbol() != null) {
                r.a(qrv.getClickableView(), this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        QuoteRowView tag = (QuoteRowView) v.getTag();
        // Reads the symbol from the array current at click time, using the position the row was
        // bound with.
        String symbol = quotes[tag.getPosition()].getSymbol();
        Intent i = new Intent(getContext(), QuoteDetailsActivity.class);
        i.putExtra("INTENTKEY_SYMBOL", symbol);
        i.putExtra("INTENTKEY_RETIREMENT_MODE", isRetirement);
        // The intent is built first, but it is started only when a symbol exists.
        if (symbol != null) {
                getContext().startActivity(i);
        }
    }

    /**
     * This affects only clicks made after the call.
     */
    public void setIsRetirement(boolean isRetirement) {
        this.isRetirement = isRetirement;
    }
}
