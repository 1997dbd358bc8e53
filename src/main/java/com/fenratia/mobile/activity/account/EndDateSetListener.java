/*
 * Date picker callback that sets the filters activity's toDate, refreshes its date labels and
 * marks the dates as changed; monthOfYear arrives zero-based from DatePickerDialog and is passed
 * through unchanged.
 */
package com.fenratia.mobile.activity.account;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final TransactionFiltersActivity activity;

    EndDateSetListener(final TransactionFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        activity.toDate.set(year, monthOfYear, dayOfMonth);
        activity.updateDateLabels();
        activity.setDatesChanged(true);

    }
}
