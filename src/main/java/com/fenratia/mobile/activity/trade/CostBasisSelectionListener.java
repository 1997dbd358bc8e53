package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.trade.costbasis.CostBasisActionItem;
import com.fenratia.mobile.trade.costbasis.CostBasisActionItemInfo;
import com.fenratia.mobile.trade.taxlot.model.TaxLot;
import com.fenratia.mobile.widget.CostBasisMethodWidget;

import java.util.ArrayList;

/**
 * Both selection callbacks, for an action item or its info, hand the chosen tax lots to the
 * fragment's matching handler.
 */
class CostBasisSelectionListener implements CostBasisMethodWidget.OnCostBasisMethodSelectedListener {
  final EquityOrderEntryFragment owner;

  CostBasisSelectionListener(EquityOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onSelectionChanged(CostBasisActionItem pActionItem, ArrayList<TaxLot> pLots) {
    // The lots list is passed as received.
    owner.handleCostBasisSelection(pActionItem, pLots);
  }

  @Override
  public void onSelectionChanged(CostBasisActionItemInfo pActionItemInfo, ArrayList<TaxLot> pLots) {
    owner.handleCostBasisSelection(pActionItemInfo, pLots);
  }
}
