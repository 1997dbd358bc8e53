/*
 * Forwards cost basis method selections from CostBasisMethodWidget to the fragment, which updates
 * the mutual fund transaction with the chosen lots.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.trade.action.ActionItem;
import com.fenratia.mobile.trade.action.ActionItemInfo;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;
import com.fenratia.mobile.widget.CostBasisMethodWidget;

import java.util.ArrayList;

class CostBasisSelectionListener2 implements CostBasisMethodWidget.OnCostBasisMethodSelectedListener
{
   final TradeOrderStatusDetailsFragment fragment;

   CostBasisSelectionListener2(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public void onSelectionChanged(ActionItem action, ArrayList<CostBasisLot> costBasis)
   {
      fragment.updateMFTransactionWithCostBasis(action, costBasis);
   }

   @Override
   public void onSelectionChanged(ActionItemInfo action, ArrayList<CostBasisLot> costBasis)
   {
      fragment.updateMFTransactionWithCostBasis(action, costBasis);
   }
}
