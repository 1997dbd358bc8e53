/*
 * Shows one indicator chart per RecyclerView row, each with a title and a remove control.
 * getItemViewType asks ChartUtils for a chart type number, createHolder inflates the layout for
 * that number, and bindHolder titles the row and applies the indicator to its chart. The
 * indicators list and removalListener are package-visible so ChartRemoveClickListener can take an
 * indicator out of the list and report its settings. ChartTitleClickListener uses the same holder
 * to open the indicator's info dialog.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.callbacks.ConfigurationUpdateHandler;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.indicator.ChartIndicator;
import com.fenratia.mobile.chart3.ChartUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter for handling display of indicator charts in a RecyclerView
 */
public class IndicatorAdapter extends RecyclerView.Adapter {
    /**
     * Shared with ChartRemoveClickListener, which removes from it directly; setIndicators stores
     * the caller's list itself rather than a copy, so those removals also change the caller's
     * list.
     */
    List<ChartIndicator> indicators;
    /**
     * Null until setRemovalListener is called; removals still happen without it, only the
     * notification is skipped.
     */
    ConfigurationUpdateHandler removalListener = null;

    public IndicatorAdapter() {
        indicators = new ArrayList<>();
    }

    /**
     * Called by addIndicators() for each indicator; does nothing.
     * @param indicator
     *          The indicator that was added.
     */
    public void onIndicatorAdded(ChartIndicator indicator) {
    }

    /**
     * Sets a listener notified when an indicator is removed
     * @param removalListener
     *        Handler for removal events
     */
    public void setRemovalListener(ConfigurationUpdateHandler removalListener) {
        this.removalListener = removalListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IndicatorHolder)holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The number returned here is the viewType that createHolder later receives.
        return  ChartUtils.getChartType(indicators.get(position));
    }

    public IndicatorHolder createHolder(ViewGroup parent, int viewType) {
        int resource;
        LayoutInflater inflater;
        inflater = LayoutInflater.from(parent.getContext());
        // Each of the numbers 3 to 25 selects its own layout; any other number, including 0 and
        // negatives, falls through to the default chart layout.
        switch (viewType) {
            case 3:
                resource = R.layout.chart_dividend_yield;
                break;
            case 4:
                resource = R.layout.chart_rolling_dividend;
                break;
            case 5:
                resource = R.layout.chart_pe_range;
                break;
            case 6:
                resource = R.layout.chart_pe_ratio;
                break;
            case 7:
                resource = R.layout.chart_revenues;
                break;
            case 8:
                resource = R.layout.chart_rolling_eps;
                break;
            case 9:
                resource = R.layout.chart_proc;
                break;
            case 10:
                resource = R.layout.chart_volume;
                break;
            case 11:
                resource = R.layout.chart_vroc;
                break;
            case 12:
                resource = R.layout.chart_obv;
                break;
            case 13:
                resource = R.layout.chart_accumulation_distribution;
                break;
            case 14:
                resource = R.layout.chart_dmi;
                break;
            case 15:
                resource = R.layout.chart_macd_histogram;
                break;
            case 16:
                resource = R.layout.chart_mass_index;
                break;
            case 17:
                resource = R.layout.chart_fast_stochastics;
                break;
            case 18:
                resource = R.layout.chart_slow_stochastics;
                break;
            case 19:
                resource = R.layout.chart_chaikins_volatility;
                break;
            case 20:
                resource = R.layout.chart_rsi;
                break;
            case 21:
                resource = R.layout.chart_momentum;
                break;
            case 22:
                resource = R.layout.chart_money_flow_index;
                break;
            case 23:
                resource = R.layout.chart_williams_pct_r;
                break;
            case 24:
                resource = R.layout.chart_ultimate_oscillator;
                break;
            case 25:
                resource = R.layout.chart_macd;
                break;
            default:
                resource = R.layout.chart_viewholder_layout;
                break;
        }

        // The view type is passed on and stored in the holder's position field.
        return new IndicatorHolder(inflater.inflate(resource, parent, false), viewType);
    }

    public void bindHolder(IndicatorHolder holder, int position) {
        holder.bind(indicators.get(position));
    }

    @Override
    public int getItemCount() {
        return indicators.size();
    }

    public int getIndicatorCount() {
        return indicators.size();
    }

    /**
     * Sets the list of indicators shown in this adapter
     * @param indicators
     *          The list of indicators to populate this adapter
     */
    public void setIndicators(List<ChartIndicator> indicators) {
        this.indicators = indicators;
        // A full refresh is needed since the row count and every view type may change.
        notifyDataSetChanged();
    }

    /**
     * Passes each of the given indicators to onIndicatorAdded()
     * @param indicators
     *          The indicators that were added
     */
    public void addIndicators(ChartIndicator[] indicators) {
        if (indicators != null) {
            for (ChartIndicator indicator : indicators) {
                onIndicatorAdded(indicator);
            }
        }
    }

    /**
     * A view holder for the indicator chart, removal button, and explanation dialog trigger button
     */
    public class IndicatorHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the click listeners, which are separate classes, access to the owning adapter's
         * list and removal listener.
         */
        final IndicatorAdapter adapter = IndicatorAdapter.this;
        ChartIndicator indicator;
        /**
         * Kept for ChartTitleClickListener, which casts it to Activity, and for looking up the
         * title string.
         */
        Context context;
        private com.github.mikephil.charting.charts.BarLineChartBase chartView;
        private TextView removeView;
        private TextView titleView;
        /**
         * Holds the view type from createHolder, not an adapter position.
         */
        private int position;

        public IndicatorHolder(View itemView, int position) {
            super(itemView);
            context = itemView.getContext();
            this.position = position;
            // The same id is looked up in whichever layout was inflated, so the cast only holds
            // when that view is a BarLineChartBase.
            chartView = (com.github.mikephil.charting.charts.BarLineChartBase)itemView.findViewById(R.id.lower_indicator_chart);
            initViews(itemView);
            // initClickListeners passes removeView and titleView, so initViews must run first to
            // set them.
            initClickListeners();
        }

        private void initClickListeners() {
            r.a(removeView, new ChartRemoveClickListener(this));
            r.a(titleView, new ChartTitleClickListener(this));
        }

        private void initViews(View itemView) {
            removeView = (TextView)itemView.findViewById(R.id.chart_remove);
            titleView = (TextView)itemView.findViewById(R.id.chart_title);
        }

        public void bind(ChartIndicator pIndicator) {
            // Stored first because the click listeners read holder.indicator when the row is
            // clicked.
            indicator = pIndicator;
            String title;
            // The indicator's getChartType() is used as a string resource id for the base title.
            title = context.getString(indicator.getChartType());
            titleView.setText(formatTitle(title));

            indicator.applyToChart(chartView);
        }

        /**
         * Formats the title to show the variables for the indicator
         * @param originalTitle
         *          The title for the indicator without its configured settings
         * @return
         *          The title followed by the indicator's parameter values
         */
        private String formatTitle(String originalTitle) {
            ChartConfiguration config = indicator.getSettings();
            String title = originalTitle;
            // The pattern keeps at most one decimal digit and drops a zero fraction: 14.0 prints
            // as "14" and 12.25 as "12.2" under the default half-even rounding.
            NumberFormat formatter = new DecimalFormat("#.#");
            if (config != null && config.getParameters() != null && !config.getParameters().isEmpty()) {
                StringBuilder params = new StringBuilder();
                // Values print in the map's iteration order, so values 12 and 26 turn "Title" into
                // "Title (12,26)"; a value that is not a Number makes format throw
                // IllegalArgumentException.
                for (Map.Entry<?, ?> entry : config.getParameters().entrySet()) {
                    String tmp = formatter.format(entry.getValue());
                    params.append(tmp + ",");
                }
                // Drops the trailing comma. The map is not empty here, so at least one comma was
                // appended.
                title = originalTitle + String.format(" (%s)", params.substring(0, (params.length() - 1)));
            }
            // With null, missing or empty parameters the title comes back unchanged.
            return title;
        }
    }
}
