/*
 * On click, opens the bound indicator's info dialog, casting the holder's context to Activity,
 * which throws for any other kind of context.
 */
package com.fenratia.mobile.adapters;

import android.app.Activity;
import android.view.View;

class ChartTitleClickListener implements View.OnClickListener {
    final IndicatorAdapter.IndicatorHolder holder;

    ChartTitleClickListener(IndicatorAdapter.IndicatorHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.indicator.showInfoDialog((Activity) holder.context);
    }
}
