package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.trade.action.ActionItem;
import com.fenratia.mobile.trade.action.ActionItemInfo;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;
import com.fenratia.mobile.widget.CostBasisMethodWidget;

import java.util.ArrayList;

/**
 * Forwards cost-basis selections for a leg to the entry fragment.
 */
class CostBasisMethodListener implements CostBasisMethodWidget.OnCostBasisMethodSelectedListener {

	/**
	 * The fragment that receives the selections.
	 */
	final ComplexTradeEntryFragment owner;
	/**
	 * The leg index is fixed at construction, so each leg needs its own listener.
	 */
	final int index;

	/**
	 * Constructor for the listener.
	 *
	 * @param owner - the entry fragment
	 * @param index - the index of the leg
	 */
	CostBasisMethodListener(ComplexTradeEntryFragment owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	/**
	 * Both overloads forward to the fragment with this listener's leg index, whichever action type
	 * the widget reports.
	 */
	@Override
	public void onSelectionChanged(ActionItem selectedAction, ArrayList<CostBasisLot> selectedLots) {
		owner.applyCostBasis(selectedAction, selectedLots, index);
	}

	@Override
	public void onSelectionChanged(ActionItemInfo selectedAction, ArrayList<CostBasisLot> selectedLots) {
		owner.applyCostBasis(selectedAction, selectedLots, index);
	}
}
