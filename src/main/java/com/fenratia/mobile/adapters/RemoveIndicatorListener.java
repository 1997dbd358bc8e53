/*
 * Click handler for an indicator row's remove control. It takes the holder's indicator out of the
 * adapter's list, refreshes every row, then reports the removed indicator to the adapter's handler
 * if one is set.
 */
package com.fenratia.mobile.adapters;

import android.view.View;

class RemoveIndicatorListener implements View.OnClickListener {
    final UpperIndicatorAdapter.UpperIndicatorViewHolder holder;

    RemoveIndicatorListener(UpperIndicatorAdapter.UpperIndicatorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.adapter.indicators.remove(this.holder.indicator);
        this.holder.adapter.notifyDataSetChanged();
        if (this.holder.adapter.listener != null) {
            this.holder.adapter.listener.handleConfigurationUpdate(this.holder.indicator);
        }
    }
}
