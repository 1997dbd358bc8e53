/*
 * Lists the chart indicators in use, each row showing a color swatch, a name and a remove control.
 * Colors come from a key-to-color map, except dividend and split events, which use the first two
 * chart template colors at partial alpha. onConfigurationSelected replaces the entry with the same
 * key in place and forwards the new configuration to the change listener. Removal goes through
 * RemoveIndicatorListener, which edits the package-visible list and notifies the update handler.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fenratia.mobile.callbacks.ConfigurationUpdateHandler;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.configuration.comparisonoption.Comparison;
import com.fenratia.mobile.configuration.event.Dividends;
import com.fenratia.mobile.configuration.event.Splits;
import com.fenratia.mobile.dialog.ConfigurationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpperIndicatorAdapter extends RecyclerView.Adapter implements ConfigurationListener {

    /**
     * Package-visible so RemoveIndicatorListener can remove entries directly. setIndicators swaps
     * the list without notifying, so callers must refresh the rows themselves.
     */
    List<ChartConfiguration> indicators = new ArrayList<>();
    ConfigurationUpdateHandler listener = null;
    private ConfigurationListener changeListener = null;
    private HashMap<String, Integer> colorMap;

    public UpperIndicatorAdapter(HashMap<String, Integer> colorMap) {
        this.colorMap = colorMap;
    }


    public void setListener(ConfigurationUpdateHandler listener) {
        this.listener = listener;
    }

    public void setChangeListener(ConfigurationListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIndicatorViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindIndicator((UpperIndicatorViewHolder)holder, position);
    }

    public UpperIndicatorViewHolder createIndicatorViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new UpperIndicatorViewHolder(inflater.inflate(R.layout.upper_indicator_item_layout, parent, false));
    }

    public void bindIndicator(UpperIndicatorViewHolder holder, int position) {
        holder.bind(indicators.get(position));
    }

    @Override
    public int getItemCount() {
        return indicators.size();
    }

    public int getIndicatorCount() {
        return indicators.size();
    }

    public void setIndicators(List<ChartConfiguration> indicators) {
        this.indicators = indicators;
    }

    public void addIndicator(ChartConfiguration indicator) {
        // Refreshes the whole list after the append instead of sending an insert notification, so
        // every row rebinds.
        indicators.add(indicator);
        this.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationSelected(ChartConfiguration config) {
        // Only the first entry whose key equals the new config's key is replaced, and it keeps its
        // position. If no key matches, the list stays the same but the change listener is still
        // told.
        for(int i = 0; i < indicators.size(); i++) {
            if(indicators.get(i).getKey().equals(config.getKey())) {
                indicators.remove(i);
                indicators.add(i, config);
                break;
            }
        }
        if(changeListener != null) {
            changeListener.onConfigurationSelected(config);
        }
        this.notifyDataSetChanged();
    }

    public class UpperIndicatorViewHolder extends RecyclerView.ViewHolder {

        /**
         * Explicit reference to the outer adapter, which RemoveIndicatorListener reads to reach
         * the list and the handler.
         */
        final UpperIndicatorAdapter adapter = UpperIndicatorAdapter.this;
        /**
         * The last bound configuration, which the remove handler removes and reports.
         */
        ChartConfiguration indicator;
        private View colorView;
        private TextView nameText;
        private TextView removeText;

        public UpperIndicatorViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
            setupRemoveClick();
        }

        private void setupRemoveClick() {
            r.a(removeText, new RemoveIndicatorListener(this));
        }

        private void initViews(View v) {
            colorView = v.findViewById(R.id.upper_indicator_color);
            nameText = (TextView)v.findViewById(R.id.indicator_name);
            removeText = (TextView)v.findViewById(R.id.indicator_remove);
            r.a(nameText, new IndicatorOptionClickListener(this, v));
        }

        public void bind(ChartConfiguration indicator) {

            Integer color = colorMap.get(indicator.getKey());

            if(indicator instanceof Dividends) {
                // Alpha 130 out of 255, about half opaque, keeping the template color's RGB
                // channels. Splits below are overridden the same way with the second color.
                color = Color.argb(130, Color.red(ColorTemplate.COLORFUL_COLORS[0]), Color.green(ColorTemplate.COLORFUL_COLORS[0]), Color.blue(ColorTemplate.COLORFUL_COLORS[0]));
            }

            if(indicator instanceof Splits) {
                color = Color.argb(130, Color.red(ColorTemplate.COLORFUL_COLORS[1]), Color.green(ColorTemplate.COLORFUL_COLORS[1]), Color.blue(ColorTemplate.COLORFUL_COLORS[1]));
            }

            // An indicator that is not an event and whose key is missing from the map leaves the
            // swatch with whatever color the recycled view had.
            if(color != null) {
                colorView.setBackgroundColor(color);
                colorView.setBackgroundColor(color);
            }

            this.indicator = indicator;

            // Comparisons are labeled by their symbol, and every other indicator by its category.
            if(indicator instanceof Comparison) {
                this.nameText.setText(((Comparison)indicator).getSymbol());
            } else {
                this.nameText.setText(indicator.getCategory());
            }
        }
    }
}
