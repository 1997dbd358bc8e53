/*
 * On click, removes the holder's indicator from the adapter's list, hands its settings to the
 * adapter's removal listener when one is set, then redraws every row.
 */
package com.fenratia.mobile.adapters;

import android.view.View;

class ChartRemoveClickListener implements View.OnClickListener {
    final IndicatorAdapter.IndicatorHolder holder;

    ChartRemoveClickListener(IndicatorAdapter.IndicatorHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.indicators.remove(holder.indicator);
        if (holder.adapter.removalListener != null) {
            holder.adapter.removalListener.handleConfigurationUpdate(holder.indicator.getSettings());
        }
        holder.adapter.notifyDataSetChanged();
    }
}
