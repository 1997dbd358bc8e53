/*
 * Spinner selection listener for a sector performance item widget. When the widget is in full
 * view, the chosen position becomes its own duration; otherwise the position goes to its display
 * change listener, if one is set, so a parent can sync its tiles.
 */
package com.fenratia.mobile.activity.market.widget;

import android.view.View;
import android.widget.AdapterView;

class DurationSelectedListener implements AdapterView.OnItemSelectedListener {
    final MarketSectorPerformanceItemWidget widget;

    DurationSelectedListener(MarketSectorPerformanceItemWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (widget.fullView) {
            widget.setDurationType(position);
        } else {
            if (widget.displayChangeListener != null) {
                widget.displayChangeListener.onDurationChanged(position);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
