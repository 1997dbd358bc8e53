/*
 * Shows a date picker preset from the year, month and day in its arguments, and passes the chosen
 * date to the listener set beforehand.
 */
package com.fenratia.mobile.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class DatePickerFragment extends DialogFragment {

  public static final String YEAR_KEY = "year";
  public static final String MONTH_KEY = "month";
  public static final String DAY_KEY = "day";

	private DatePickerDialog.OnDateSetListener listener;

	private int year;
	private int month;
	private int day;

	public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
		this.listener = listener;
	}

	@Override
	public void setArguments(Bundle bundle) {
		super.setArguments(bundle);
		// Unpacking here means every setArguments call refreshes the preset. The bundle must not
		// be null, and a missing key reads as 0.
		year = bundle.getInt(YEAR_KEY);
		month = bundle.getInt(MONTH_KEY);
		day = bundle.getInt(DAY_KEY);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// month is passed straight through, so it follows DatePickerDialog's zero-based months,
		// where 0 is January.
		return new DatePickerDialog(getActivity(), listener, year, month, day);
	}
}
