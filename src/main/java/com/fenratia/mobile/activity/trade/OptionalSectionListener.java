package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.widget.OptionalSection;

/**
 * Listener for optional section widget events; changes apply to no particular leg.
 */
class OptionalSectionListener implements OptionalSection.OptionalSectionListener {

	/**
	 * The fragment that receives the changes.
	 */
	final ComplexTradeEntryFragment owner;

	/**
	 * Constructor for the listener.
	 *
	 * @param owner - the entry fragment
	 */
	OptionalSectionListener(ComplexTradeEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onAllOrNoneChanged(ChangeTypeEnum changeType, boolean minimalForUpdate) {
		// A leg id of -1 marks an order-level change. The boolean flag is passed as the single
		// payload element.
		owner.requestChange(changeType, -1, owner.ticket, new Object[]{minimalForUpdate});
	}

	@Override
	public void onOptionalInstructionsChanged(ChangeTypeEnum changeType, boolean minimalForUpdate) {
		owner.requestChange(changeType, -1, owner.ticket, new Object[]{minimalForUpdate});
	}
}
