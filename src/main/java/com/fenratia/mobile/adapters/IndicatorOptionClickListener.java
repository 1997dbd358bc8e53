/*
 * Opens a parameter dialog for the indicator in a tapped list row. onClick reads the row's
 * ChartConfiguration from the adapter's indicators list and picks a title string by the
 * configuration's concrete type. Only when a title was found and the configuration has parameters
 * does it show a ChartDetailDialog set up with the adapter, the title and the configuration.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.view.View;

import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.configuration.indicator.momentum.BollingerBands;
import com.fenratia.mobile.configuration.indicator.trend.ExponentialMovingAverage;
import com.fenratia.mobile.configuration.indicator.trend.LastClose;
import com.fenratia.mobile.configuration.indicator.trend.LinearRegression;
import com.fenratia.mobile.configuration.indicator.trend.MovingAverageEnvelope;
import com.fenratia.mobile.configuration.indicator.trend.PriceChannel;
import com.fenratia.mobile.configuration.indicator.trend.SimpleMovingAverage;
import com.fenratia.mobile.configuration.indicator.trend.TimeSeriesForecast;
import com.fenratia.mobile.configuration.indicator.trend.WeightedMovingAverage;
import com.fenratia.mobile.dialog.ChartDetailDialog;

class IndicatorOptionClickListener implements View.OnClickListener {
    /**
     * Gives both the row position and the owning adapter's indicator list at click time.
     */
    final UpperIndicatorAdapter.UpperIndicatorViewHolder holder;
    /**
     * Supplies the resources for the title and the context that hosts the dialog; the clicked view
     * passed to onClick is not read.
     */
    final View view;

    IndicatorOptionClickListener(final UpperIndicatorAdapter.UpperIndicatorViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        // The position is read on each click, so a row that moved after binding opens its current
        // configuration.
        ChartConfiguration config = holder.adapter.indicators.get(holder.getAdapterPosition());
        // Zero means "no title" because no string resource has ID 0; a type not tested below
        // leaves it at zero, and no dialog opens.
        int titleId = 0;
        // The first matching instanceof wins, so a subclass test must come before the test for a
        // class it extends.
        if ((config instanceof BollingerBands))
            titleId = R.string.title_bollinger_bands;
        else if ((config instanceof PriceChannel))
            titleId = R.string.title_price_channel;
        else if ((config instanceof WeightedMovingAverage))
            titleId = R.string.title_wma;
        else if ((config instanceof LinearRegression))
            titleId = R.string.title_linear_regression;
        else if ((config instanceof TimeSeriesForecast))
            titleId = R.string.title_tsf;
        else if ((config instanceof LastClose))
            titleId = R.string.title_last_close;
        else if ((config instanceof MovingAverageEnvelope))
            titleId = R.string.title_mae;
        else if ((config instanceof ExponentialMovingAverage))
            titleId = R.string.title_ema;
        else if ((config instanceof SimpleMovingAverage))
            titleId = R.string.title_sma;

        if (titleId != 0 &&
                config.getParameters() != null) {
            String title = view.getResources().getString(titleId);
            ChartDetailDialog newFragment = new ChartDetailDialog();
            newFragment.setup(holder.adapter, title, config);
            // The cast requires the view's context to be an Activity; the dialog is added with no
            // tag.
            newFragment.show(((Activity)view.getContext()).getFragmentManager(), null);
        }
    }
}
