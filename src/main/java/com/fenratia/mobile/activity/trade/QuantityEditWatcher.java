package com.fenratia.mobile.activity.trade;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Attached to the quantity field. Non-empty text marks the quantity valid again and clears its
 * error; emptying the field changes nothing until the next validation.
 */
class QuantityEditWatcher implements TextWatcher {
  final BaseOrderEntryFragment owner;

  QuantityEditWatcher(BaseOrderEntryFragment pOwner) {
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
      owner.quantityValid = true;
      owner.validateQuantity();
    }
  }
}
