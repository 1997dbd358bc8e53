/*
 * Turns off touch focusability of the pay date field on every focus change, gained or lost,
 * undoing what DatePickerClickListener enables before it requests focus.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class FocusClearListener implements View.OnFocusChangeListener {
    private final PayBillFragment fragment;

    FocusClearListener(PayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Set payDateText focusableInTouchMode to false on any focus change
        this.fragment.payDateText.setFocusableInTouchMode(false);
    }
}
