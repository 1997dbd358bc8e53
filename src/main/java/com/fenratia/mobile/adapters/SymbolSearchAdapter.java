/*
 * Shows symbol search results as rows of symbol and company name, capped at twenty, and highlights
 * where the query text occurs in each. setResults stores the query and the list, then refreshes
 * every row. bind applies a normal-style span and a text appearance over the first match in each
 * field. Tapping a row builds a UserEntered from the displayed symbol text and hands it to the
 * selection listener.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.configuration.comparisonoption.UserEntered;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolInfo;

import java.util.ArrayList;
import java.util.List;

public class SymbolSearchAdapter extends RecyclerView.Adapter {

    private static final int MAX_RESULTS = 20;
    private List<SymbolInfo> results = new ArrayList<>();
    private String query;
    private SymbolSelectionListener listener = null;

    public void setListener(SymbolSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SymbolViewHolder(inflater.inflate(R.layout.symbol_search_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SymbolViewHolder)holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public void setResults(List<SymbolInfo> results, String query) {
        this.query = query;
        // Lists of 20 or more keep their first 20 entries. subList returns a view backed by the
        // caller's list, not a copy.
        if(results.size() >= MAX_RESULTS) {
            this.results = results.subList(0, MAX_RESULTS);
        } else {
            this.results = results;
        }
        notifyDataSetChanged();
    }

    public interface SymbolSelectionListener {
        public void onSymbolSelected(UserEntered symbol);
    }

    private class SymbolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView symbolText;
        private final TextView descriptionText;

        public SymbolViewHolder(View v) {
            super(v);
            r.a(v, this);
            symbolText = (TextView) v.findViewById(R.id.symbolSearch_text_symbol);
            descriptionText = (TextView) v.findViewById(R.id.symbolSearch_text_description);
        }

        public void bind(int atIndex) {
            String symbol = results.get(atIndex).getSymbol();
            String description = results.get(atIndex).getCompanyName();

            // SPANNABLE buffers let getText be cast to Spannable below, so spans can be added in
            // place.
            symbolText.setText(symbol, TextView.BufferType.SPANNABLE);
            descriptionText.setText(description, TextView.BufferType.SPANNABLE);

            if(query != null) {
                // Only the first occurrence is marked. The symbol is lowercased but the query is
                // used as given, so a match needs a lowercase query. Example: symbol "AAPL" with
                // query "ap" becomes "aapl", matches at 1, and is spanned from 1 to 3.
                int startPos = symbol.toLowerCase().indexOf(query);
                if(startPos != -1) {
                    int endPos = startPos + query.length();
                    Spannable symbolSpan = (Spannable) symbolText.getText();
                    symbolSpan.setSpan( new StyleSpan(Typeface.NORMAL), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE  );
                    TextFormatter.applyTextAppearance(symbolText.getResources(), symbolSpan, startPos, endPos, R.color.common_text_schwabblack);
                }

                // The same search runs separately on the company name, so both fields can be
                // marked for one query.
                startPos = description.toLowerCase().indexOf(query);
                if(startPos != -1) {
                    int endPos = startPos + query.length();
                    Spannable descriptionSpan = (Spannable) descriptionText.getText();
                    descriptionSpan.setSpan( new StyleSpan(Typeface.NORMAL), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE  );
                    TextFormatter.applyTextAppearance(descriptionText.getResources(), descriptionSpan, startPos, endPos, R.color.common_text_schwabblack);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if(listener != null) {
                // Appending an empty string turns the possibly spanned CharSequence into a plain
                // String. A row with empty text sends nothing.
                String symbol = symbolText.getText() + "";
                if(!symbol.isEmpty()) {
                    listener.onSymbolSelected(new UserEntered(symbol));
                }
            }
        }
    }
}
