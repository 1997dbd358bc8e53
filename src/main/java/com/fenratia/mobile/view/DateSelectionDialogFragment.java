package com.fenratia.mobile.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog fragment that lets the user pick a date and broadcasts the selection.
 */
public class DateSelectionDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	private static final String SELECTED_DATE_KEY = "SELECTED_DATE";
	private static final int MAX_YEARS_AHEAD = 2;

	private Calendar minDate;
	private Calendar maxDate;
	private Calendar currentDate;
	private Calendar selectedDate;
	private String broadcastAction;
	BoundedDatePickerDialog datePicker;

	private static final String MIN_DATE_KEY = "MIN_DATE";
	private static final String MAX_DATE_KEY = "MAX_DATE";
	private static final String CURRENT_DATE_KEY = "CURRENT_DATE";
	private static final String BROADCAST_ACTION_KEY = "BROADCAST_ACTION";

	/**
	 * Used by the framework when it re-creates the fragment; the state comes from the saved bundle.
	 */
	public DateSelectionDialogFragment() {
	}

	/**
	 * @param calendarAsLabel Initial Calendar date
	 * @param minDays Days added to the initial date for the min date
	 * @param maxDays Max offset
	 * @param broadcastAction Name of broadcast intent
	 */
	public DateSelectionDialogFragment(Calendar calendarAsLabel, int minDays, int maxDays, String broadcastAction) {
		// computeMaxDate reads the same calendar after computeMinDate has added minDays to it, so
		// the max offset counts from the min date. For example, minDays 3 and maxDays 10 give a
		// max 13 days after the initial date.
		computeMinDate(calendarAsLabel, minDays);
		computeMaxDate(calendarAsLabel, maxDays);
		this.broadcastAction = broadcastAction;
		currentDate = Calendar.getInstance();
		// currentDate is the minDate object itself, so the picker opens on the min date unless
		// setSelectedDate runs first.
		currentDate = minDate;
	}

	/**
	 * Set the selected date
	 * @param date the selected date, or null to start at the min date
	 */
	public void setSelectedDate(Calendar date){
		// The given calendar is held as is, not copied. Null means the picker starts at minDate.
		this.selectedDate = date;
		if(selectedDate == null){
			currentDate = minDate;
		}else{
			currentDate = selectedDate;
		}
	}

	/**
	 * With maxDays of zero or less, the max is two years from now, not from the initial date.
	 */
	private void computeMaxDate(Calendar todayAsLabel, int maxDays) {
		Calendar cal = Calendar.getInstance();
		if(maxDays>0){
			cal.setTime(todayAsLabel.getTime());
			cal.add(Calendar.DAY_OF_MONTH, maxDays);
			maxDate = cal;
		}else{
			cal.add(Calendar.YEAR, MAX_YEARS_AHEAD);
			maxDate  = cal;
		}
	}

	/**
	 * A positive minDays shifts the caller's Calendar in place and keeps that same object as
	 * minDate.
	 */
	private void computeMinDate(Calendar todayAsLabel, int minDays) {
		if(minDays > 0){
			todayAsLabel.add(Calendar.DAY_OF_MONTH, minDays);
			minDate  = todayAsLabel;
		}else{
			minDate = todayAsLabel;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && minDate == null) {
			minDate = (Calendar) savedInstanceState.getSerializable(MIN_DATE_KEY);
			maxDate = (Calendar) savedInstanceState.getSerializable(MAX_DATE_KEY);
			currentDate = (Calendar) savedInstanceState.getSerializable(CURRENT_DATE_KEY);
			selectedDate = (Calendar) savedInstanceState.getSerializable(SELECTED_DATE_KEY);
			broadcastAction = savedInstanceState.getString(BROADCAST_ACTION_KEY);
		}
		// Retained so the computed bounds and broadcast action survive activity recreation.
		setRetainInstance(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(MIN_DATE_KEY, minDate);
		outState.putSerializable(MAX_DATE_KEY, maxDate);
		outState.putSerializable(CURRENT_DATE_KEY, currentDate);
		outState.putSerializable(SELECTED_DATE_KEY, selectedDate);
		outState.putString(BROADCAST_ACTION_KEY, broadcastAction);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		datePicker = new BoundedDatePickerDialog(
				getActivity(), this, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
		// This resets the clamp floor to minDate and points currentDate at minDate. The picker's
		// shown date was already fixed by the constructor.
		Calendar shownDate = currentDate;
		datePicker.setDateFromCalendar(minDate);
		// If the picker rejects minDate, the date the picker opened on becomes the lower bound instead.
		try {
			datePicker.getDatePicker().setMinDate(minDate.getTimeInMillis());
		} catch (IllegalArgumentException e) {
			try {
				datePicker.getDatePicker().setMinDate(shownDate.getTimeInMillis());
			} catch (IllegalArgumentException e2) {
				// keep the picker's default min date
			}
		}
		try {
	        datePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		} catch (IllegalArgumentException e) {
		    // keep the picker's default max date
		}
		return datePicker;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		dismiss();
	}

	@Override
	public void onDestroyView() {
		// Keep the retained dialog from being dismissed when its view is destroyed
		Dialog fragmentDialog = getDialog();
		if ((fragmentDialog != null) && getRetainInstance())
			fragmentDialog.setDismissMessage(null);

		super.onDestroyView();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		Calendar selectedCal = Calendar.getInstance();
		// Dates before the floor are raised to it, then anything after maxDate is capped to
		// maxDate.
		selectedCal.setTime(datePicker.clampToBounds(year, monthOfYear, dayOfMonth));
		Calendar maxCalendarCap = (maxDate != null && selectedCal.compareTo(maxDate) > 0) ?
				maxDate : // Use the max date
					selectedCal; // Otherwise use the selected date (minDate is already set in the picker)
		// Broadcast the selected date
		Intent dateSetpickerBroadcast = new Intent(broadcastAction);
		// The Calendar travels as a Serializable extra under "SELECTED_DATE" on the local
		// broadcast.
		dateSetpickerBroadcast.putExtra(SELECTED_DATE_KEY, maxCalendarCap);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(dateSetpickerBroadcast);
		dismiss();
	}

	/**
	 * Subclass the DatePickerDialog to handle the special cases for setting minDates on past dates
	 */
	public class BoundedDatePickerDialog extends DatePickerDialog{

		/**
		 * This is the lower bound used by clampToBounds. The month is zero-based, as in Calendar.
		 */
		private int year;
		private int month;
		private int day;

		public BoundedDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
			super(context, callBack, year, monthOfYear, dayOfMonth);
			this.year = year;
			this.month = monthOfYear;
			this.day = dayOfMonth;
		}

		public void setDateFromCalendar(Calendar calendar) {
			currentDate = calendar;
			year = currentDate.get(Calendar.YEAR);
			month = currentDate.get(Calendar.MONTH);
			day = currentDate.get(Calendar.DAY_OF_MONTH);
		}

		@Override
		public void onDateChanged(DatePicker view, int year, int month, int day) {
			super.onDateChanged(view, year, month, day);
		}

		/**
		 * Reset dates that are previous to min date
		 * @param year year date selected
		 * @param monthOfYear month date selected
		 * @param dayOfMonth day date selected
		 * @return Java Date of the resulting day with hour and minute set to zero
		 */
		public Date clampToBounds(int year, int monthOfYear,int dayOfMonth){
			// The three checks compare year, then month, then day. With a floor of month 4 day 10,
			// a pick of month 4 day 3 or month 3 day 20 becomes month 4 day 10.
			if(year < this.year){
				year = this.year;
				monthOfYear = this.month;
				dayOfMonth = this.day;
			}
			if( monthOfYear < this.month && year == this.year){
				year = this.year;
				monthOfYear = this.month;
				dayOfMonth = this.day;
			}
			if( dayOfMonth < this.day && year == this.year && monthOfYear == this.month){
				year = this.year;
				monthOfYear = this.month;
				dayOfMonth = this.day;
			}
			Calendar cal = Calendar.getInstance();
			// Hour and minute are cleared, but seconds and milliseconds keep the values from the
			// current time.
			cal.set(year, monthOfYear, dayOfMonth, 0, 0);
			return cal.getTime();
		}
	}

}
