/*
 * Keeps the cost basis widget's quantity in step with the quantity field of the equity order entry
 * fragment.
 */
package com.fenratia.mobile.activity.trade;

import android.text.Editable;
import android.text.TextWatcher;

class QuantityTextWatcher implements TextWatcher {
  final EquityOrderEntryFragment owner;

  QuantityTextWatcher(EquityOrderEntryFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void onTextChanged(CharSequence pS, int pStart, int pBefore, int pCount) {
  }

  @Override
  public void beforeTextChanged(CharSequence pS, int pStart, int pCount, int pAfter) {
  }

  @Override
  public void afterTextChanged(Editable pEditable) {
    // Runs after every edit, so the widget gets each newly parsed quantity at once.
    owner.costBasisWidget.setEquityOrderQuantity(owner.parseQuantity());
  }
}
