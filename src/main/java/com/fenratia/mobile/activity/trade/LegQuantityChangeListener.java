package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.Leg;
import com.fenratia.mobile.widget.LegEntryWidget;

/**
 * Forwards leg changes from the leg entry widget to the entry fragment. A quantity
 * change also resets the order timing and order type widgets.
 */
class LegQuantityChangeListener implements LegEntryWidget.LegChangeListener {

	/**
	 * The fragment that receives the changes.
	 */
	final ComplexTradeEntryFragment owner;

	/**
	 * Constructor for the change listener.
	 *
	 * @param owner - the entry fragment
	 */
	LegQuantityChangeListener(ComplexTradeEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLegChanged(Leg leg, ChangeTypeEnum changeType) {
		// The timing and type widgets are reset before the change is requested, and only for a leg
		// quantity change.
		if(changeType ==ChangeTypeEnum.QuantityForLeg)
		{
			owner.orderTimingWidget.reset(null, null );
			owner.orderTypeWidget.reset(null, null);
		}
		owner.requestChange(changeType, leg.getLegId(), owner.ticket, new Object[]{leg});
	}
}
