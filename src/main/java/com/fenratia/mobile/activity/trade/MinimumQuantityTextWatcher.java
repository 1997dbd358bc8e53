package com.fenratia.mobile.activity.trade;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Attached to the minimum quantity field. Non-empty text marks the optional section valid again
 * and clears its errors; emptying the field changes nothing until the next validation.
 */
class MinimumQuantityTextWatcher implements TextWatcher {
  final OrderEntryBaseFragment owner;

  MinimumQuantityTextWatcher(OrderEntryBaseFragment pOwner) {
    owner = pOwner;
  }

  @Override
  public void beforeTextChanged(CharSequence pS, int pStart, int pCount, int pAfter) {
  }

  @Override
  public void onTextChanged(CharSequence pS, int pStart, int pBefore, int pCount) {
  }

  @Override
  public void afterTextChanged(Editable pEditable) {
    if (pEditable.length() > 0) {
      owner.optionalValid = true;
      owner.setSymbolError(false);
    }
  }
}
