package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.Leg;
import com.fenratia.mobile.widget.OptionLegWidget;

/**
 * Forwards leg changes from the option leg widget to the entry fragment.
 */
class LegChangeListener implements OptionLegWidget.LegChangeListener {

	/**
	 * The fragment that receives the changes.
	 */
	final ComplexTradeEntryFragment owner;

	/**
	 * Constructor for the change listener.
	 *
	 * @param owner - the entry fragment
	 */
	LegChangeListener(ComplexTradeEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLegChanged(Leg leg, ChangeTypeEnum changeType) {
		// Uses the fragment's ticket at call time, and the changed leg is the single payload
		// element.
		owner.requestChange(changeType, leg.getLegId(), owner.ticket, new Object[]{leg});
	}
}
