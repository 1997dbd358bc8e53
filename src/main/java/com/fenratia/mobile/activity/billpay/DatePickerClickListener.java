package com.fenratia.mobile.activity.billpay;

import android.view.View;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    private final PayBillFragment fragment;

    DatePickerClickListener(PayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Set payDateText to focusable
        this.fragment.payDateText.setFocusableInTouchMode(true);
        // Focus is allowed only for this click. FocusClearListener turns it off again on the next
        // focus change.
        this.fragment.payDateText.requestFocus();
        // Show DatePickerDialog with current Date by default or previous selected date
        Calendar calendastion = this.fragment.selectedDate;
        // With no earlier selection, the picker opens on the current date.
        if (calendastion == null) {
            calendastion = Calendar.getInstance();
        }
        this.fragment.showDatePicker(calendastion);
    }
}
