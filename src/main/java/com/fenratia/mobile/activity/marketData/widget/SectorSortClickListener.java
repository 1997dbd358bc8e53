/*
 * On click, advances the widget's duration type to the slot that OptionChainRow.nextSlot returns.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.view.View;

import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;

class SectorSortClickListener implements View.OnClickListener
{
	final SectorPerformanceWidget widget;

	SectorSortClickListener(SectorPerformanceWidget widget_)
	{
		this.widget = widget_;
	}

	@Override
	public void onClick(View v)
	{
		// The full view switches the duration itself; otherwise the listener is told
		int newDurationOption = OptionChainRow.nextSlot(widget.durationType);
		// When the widget has neither a full view nor a listener, the click has no effect.
		if (widget.fullView)
			widget.setDurationType(newDurationOption);
		else if (widget.displayChangeListener != null)
			widget.displayChangeListener.onDurationTypeChanged(newDurationOption);
	}
}
