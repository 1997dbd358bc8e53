/*
 * Advances the movers widget to its next display type, then labels the button and notifies the
 * data provider from the new index. Nothing happens while the widget has no activity.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.view.View;

class MarketMoversClickListener implements View.OnClickListener {

	MarketMoversClickListener(MarketMoversWidget widget) {
		this.widget = widget;
	}

	final MarketMoversWidget widget;

	@Override
	public void onClick(View v) {
		if (widget.activity != null) {
			widget.cycleDisplayType();
			widget.typeButton.setText(widget.typeDescriptions[widget.typeIndex]);
			if (widget.dataProvider != null)
				widget.dataProvider
						.onValue(widget.typeNames[widget.typeIndex]);
		}
	}

}
