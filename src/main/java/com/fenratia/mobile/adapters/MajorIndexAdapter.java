/*
 * Offers a fixed list of market index symbols with their display names and reports the symbol of
 * the row whose onClick fires as a MajorIndex. Rows reuse the indicator_list_item layout, putting
 * the symbol in the config_position view and the name in config_name.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.configuration.comparisonoption.MajorIndex;

public class MajorIndexAdapter extends RecyclerView.Adapter {

    /**
     * Parallel to names: the entry at each index pairs with the name at the same index, and this
     * array's length sets the row count, so names needs at least as many entries.
     */
    String symbols[] = {
            "$SPX",
            "$DJI",
            "$NYA",
            "$COMPX",
            "$XAX",
            "$RUT",
            "$DWCF",
            "$MID",
            "$SPCY",
            "$NDX",
            "$NYK",
            "$VIX",
            "$DJU",
            "$DJT"
    };

    String names[] = {
            "S&P 500 Index",
            "DOW Industrial",
            "NYSE Composite",
            "NASDAQ Composite",
            "NYSE MKT Composite",
            "Russell 2000",
            "Dow Jones Total Stock Market",
            "S&P 400 MidCap",
            "S&P 600 SmallCap",
            "NASDAQ 100",
            "NYSE Financials",
            "CBOE Market Volatility",
            "Dow Jones Utilities",
            "Dow Jones Transportation"
    };

    public interface MajorIndexSelectionListener {
        void onMajorIndexSelected(MajorIndex majorIndex);
    }

    /**
     * Null until setListener; clicks are ignored while it is null.
     */
    private MajorIndexSelectionListener listener = null;

    public void setListener(MajorIndexSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only one view type exists, so every row gets a MajorIndexHolder.
        return new MajorIndexHolder(inflater.inflate(R.layout.indicator_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MajorIndexAdapter.MajorIndexHolder majorIndexHolder = (MajorIndexAdapter.MajorIndexHolder)holder;
        majorIndexHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return symbols.length;
    }

    private class MajorIndexHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView positionView;
        private final TextView nameView;

        public MajorIndexHolder(View itemView) {
            super(itemView);
            r.a(itemView, this);
            positionView = (TextView)itemView.findViewById(R.id.config_position);
            nameView = (TextView)itemView.findViewById(R.id.config_name);
        }

        public void bind(int position) {
            // Position 0, for example, shows "$SPX" with the first entry of names.
            positionView.setText(symbols[position]);
            nameView.setText(names[position]);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The MajorIndex is built from the symbol text shown in the row, so the first row
                // passes "$SPX", never the display name.
                listener.onMajorIndexSelected(new MajorIndex((String) positionView.getText()));
            }
        }
    }
}
