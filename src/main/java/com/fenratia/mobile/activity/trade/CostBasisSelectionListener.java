/*
 * Relays cost basis method choices from CostBasisMethodWidget to the equity order entry fragment.
 * The widget reports a choice either as an ActionItem or as an ActionItemInfo, each with the
 * chosen lots. Each overload passes both arguments unchanged to the matching
 * handleCostBasisSelection overload, so the fragment must offer both.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.trade.action.ActionItem;
import com.fenratia.mobile.trade.action.ActionItemInfo;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;
import com.fenratia.mobile.widget.CostBasisMethodWidget;

import java.util.ArrayList;

class CostBasisSelectionListener implements CostBasisMethodWidget.OnCostBasisMethodSelectedListener {
  final EquityOrderEntryFragment owner;

  CostBasisSelectionListener(EquityOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onSelectionChanged(ActionItem pActionItem, ArrayList<CostBasisLot> pLots) {
    owner.handleCostBasisSelection(pActionItem, pLots);
  }

  @Override
  public void onSelectionChanged(ActionItemInfo pActionItemInfo, ArrayList<CostBasisLot> pLots) {
    owner.handleCostBasisSelection(pActionItemInfo, pLots);
  }
}
