/*
 * Lets the user choose a from date and a to date that filter a bill payment status list, then
 * returns the choice to the caller. The dates start from the passed filter options or from the
 * default range, and a restart restores them from saved state. Each date pick changes fromDate or
 * toDate in place, marks the filter as changed and writes both dates back into filterOptions
 * through updateDisplay. OK checks the dates, shows an error dialog that reopens the matching
 * picker, or returns the result. Clear restores the defaults, and OK then returns RESULT_OK with
 * no options.
 */
package com.fenratia.mobile.activity.billpay;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment2;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.AlertDialogFragment;
import com.fenratia.mobile.format.FormatUtils;

import java.util.Calendar;

public class BillStatusFilterActivity extends BaseActivity implements android.view.View.OnFocusChangeListener {

    /**
     * Filter options from the caller; updateDisplay keeps their start and end dates equal to the
     * dates on screen.
     */
    @FieldLabel(label = "INTENTKEY_FILTEROPTIONS", required=true)
	private ScheduledPayment2 filterOptions;

    /**
     * Default range used by Clear and at first open; the end date also sets maxDate.
     */
    @FieldLabel(label = "INTENTKEY_DEFAULTSTARTDATE", required=true)
	private Calendar defaultStartDate;
    @FieldLabel(label = "INTENTKEY_DEFAULTENDDATE", required=true)
	private Calendar defaultEndDate;
	// To-date cannot be later than this. Currently tied to default end date.
	private Calendar maxDate;

	/**
	 * Dialog ids for showDialog; onCreateDialog and onPrepareDialog use them to tell the two
	 * pickers apart.
	 */
	private static final int DIALOG_FROM_DATE = 9;
	private static final int DIALOG_TO_DATE = 10;
	
	/**
	 * These instances are replaced by initFilter or restoreFilter before any picker can open.
	 */
	Calendar toDate = Calendar.getInstance();
	Calendar fromDate = Calendar.getInstance();

	/**
	 * Bundle keys for the dates and the two flags, so a restart keeps the user's choices.
	 */
	private static String SAVE_FROM_DATE_KEY = "SAVEKEY_FROMDATE";
	private static String SAVE_TO_DATE_KEY = "SAVEKEY_TODATE";
	private static String SAVE_SHOW_DEFAULT_FILTER_KEY = "SAVEKEY_SHOWDEFAULTFILTER";
	private static String SAVE_FILTER_CHANGED_KEY = "SAVEKEY_FILTERCHANGED";
	
	/**
	 * The open date error dialog, kept so refreshData can dismiss it; the dismiss listeners set it
	 * back to null.
	 */
	AlertDialogFragment errorDialog;
	/**
	 * True while the dates are the defaults; it hides the Clear button and makes OK return no
	 * filter options.
	 */
	private boolean showDefaultFilter;
	/**
	 * Set once any date is picked or Clear is pressed; without it OK closes without setting a
	 * result.
	 */
	private boolean filterChanged;

	private TextView fromDateText;
	private TextView toDateText;

    private Button clearButton;
    private Button okButton;
    private RelativeLayout fromDateButton;
    private RelativeLayout toDateButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billpay_statusfilter_layout);
        onStatusChanged(2);
        bindViews();
        // initFilter runs after bindViews because updateDisplay writes into the text views.
        initFilter();

        // Saved dates and flags override what initFilter set from the intent.
        if (savedInstanceState != null) {
            restoreFilter(savedInstanceState);
        }

        // The cap on the to date is a clone of the default end, set after any restore.
        maxDate = (Calendar) defaultEndDate.clone();

        bindListeners();
        
        disableInput();        
        setNavigationEnabled(false);
        
    }
    
    /**
     * Dismisses any open error dialog before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
    	refreshData();
        super.onDestroy();
    }

    @Override
	protected void detachFromWindowCompat() {
		super.onDetachedFromWindow();
		refreshData();
	}

    /**
     * Calendar is Serializable, so both dates go into the bundle whole, time fields included.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	outState.putSerializable(SAVE_FROM_DATE_KEY, fromDate);
    	outState.putSerializable(SAVE_TO_DATE_KEY, toDate);
    	outState.putBoolean(SAVE_SHOW_DEFAULT_FILTER_KEY, showDefaultFilter);
    	outState.putBoolean(SAVE_FILTER_CHANGED_KEY, filterChanged);    	
    }
    
    @Override
    public void refreshData(){
    	super.refreshData();
    	if(errorDialog != null)
    		errorDialog.dismissAllowingStateLoss();
    }


    /**
     * Replaces the dates and flags from saved state, then redraws so the text, filterOptions and
     * Clear button match.
     */
    private void restoreFilter(Bundle savedInstanceState) {
    	fromDate = (Calendar) savedInstanceState.getSerializable(SAVE_FROM_DATE_KEY);
    	toDate = (Calendar) savedInstanceState.getSerializable(SAVE_TO_DATE_KEY);
    	showDefaultFilter = savedInstanceState.getBoolean(SAVE_SHOW_DEFAULT_FILTER_KEY);
    	filterChanged = savedInstanceState.getBoolean(SAVE_FILTER_CHANGED_KEY);

    	updateDisplay();
    }

    private void bindViews() {

    	fromDateText = (TextView) findViewById(R.id.billpay_status_filter_text_fromDate);
        toDateText = (TextView) findViewById(R.id.billpay_status_filter_text_toDate);

        clearButton = (Button) findViewById(R.id.billpay_status_filter_btn_clear);
        okButton = (Button) findViewById(R.id.billpay_status_filter_btn_ok);

        fromDateButton = (RelativeLayout) findViewById(R.id.billpay_status_filter_btn_fromDate);
        toDateButton = (RelativeLayout) findViewById(R.id.billpay_status_filter_btn_toDate);

    }

    private void initFilter() {
    	// With no options passed in, a new one is made and filled from the defaults; otherwise the
    	// caller's dates are shown as they are.
    	if (filterOptions == null) {
    		filterOptions = new ScheduledPayment2();
    		resetToDefaults();
    	} else {    	
	    	fromDate = filterOptions.getStartDate();
	    	toDate = filterOptions.getEndDate();
	    	updateDisplay();
    	}    	
    }

    /**
     * Clones the defaults because the pickers change fromDate and toDate in place with set;
     * without the clones a pick would also move the default dates and maxDate's source.
     */
    final void resetToDefaults() {
    	fromDate = (Calendar) defaultStartDate.clone();
    	toDate = (Calendar) defaultEndDate.clone();

    	// Marking the defaults shown hides Clear and makes OK send no options.
    	showDefaultFilter = true;
    	
    	updateDisplay();
    }


    /**
     * Shows both dates and copies them into filterOptions, so the options sent back always match
     * what the user sees.
     */
    final void updateDisplay() {

    	// From-date
    	fromDateText.setText(FormatUtils.formatLongDate(fromDate));    	
		filterOptions.setStartDate(fromDate);

		// To-date
    	toDateText.setText(FormatUtils.formatLongDate(toDate));
		filterOptions.setEndDate(toDate);

    	// Update button visibility
		clearButton.setVisibility(showDefaultFilter ? View.GONE : View.VISIBLE);
    }


    /**
     * Any pick leaves the default state, which shows Clear and lets OK send the options.
     */
    final void markChanged() {
    	filterChanged = true;
    	showDefaultFilter = false;
    }

    /**
     * The two ways a date pair can fail the check on OK.
     */
    enum DateError {
    	FROM_AFTER_TO,
    	TO_TOO_LATE
    }
    
    /**
     * Validation check if from and to dates are in the range expected.
     */
    final DateError validateDates() {
    	// NPE check
    	if (fromDate != null && toDate != null) {
	    	// From-date cannot be after to-date.
	    	if (toDate.before(fromDate)) {
	    		// Example: from the 10th and to the 5th of the same month gives FROM_AFTER_TO.
	    		return DateError.FROM_AFTER_TO;
	    	}
	    	// Check if to date too far in future
	    	if (toDate.after(maxDate)) {
	    		// Any to date later than maxDate, which is the default end date, gives
	    		// TO_TOO_LATE.
	    		return DateError.TO_TOO_LATE;
	    	}
    	}
    	
    	// Null means valid; it is also returned when either date is null, so OK then closes.
    	return null;
    }


    /**
     * Shows the error dialog for a non-null DateError; its dismiss listener reopens the picker for
     * the date that needs changing.
     */
    private void setAccount(DateError dateError) {

    	switch(dateError) {
    	
    	case FROM_AFTER_TO:

    		errorDialog = showMessageDialog(
    				R.string.billpay_status_filter_error_date_title,
    				getString(R.string.billpay_status_filter_error_date_message),
    				new FromAfterToDismissListener(this));
			errorDialog.show(getSupportFragmentManager(), null);

    		break;

    	case TO_TOO_LATE:
    		
    		// The message template's {DATE} placeholder is replaced with the formatted default end
    		// date.
    		errorDialog = showMessageDialog(
    				R.string.billpay_status_filter_error_date_title,
    				getString(R.string.billpay_status_filter_error_toolate_message).replace("{DATE}", FormatUtils.formatDateYear(defaultEndDate)),
    						new ToTooLateDismissListener(this));
			errorDialog.show(getSupportFragmentManager(), null);
    		
    		break;

        default:
            break;
    	
    	}
    	
    }


    /**
     * Bind listeners to the views
     */
    private void bindListeners() {
    	// Buttons
        r.a(clearButton,new ClearClickListener(this));        
        // OK validates first and closes only when validateDates returns null.
        r.a(okButton,new OkClickListener(this));

        // Date pickers
        r.a(fromDateButton, new FromDateClickListener(this));
        r.a(toDateButton, new ToDateClickListener(this));

        // Focus change
        r.a(fromDateButton,this);
		// The same date buttons also get this activity as focus listener, to recolor their label
		// and underline.
		r.a(toDateButton,this);
    }


    // Click Listeners
    //------------------------------------------------------------------------

    final void applyAndClose() {
    	// With no change, the activity finishes without setResult, so the caller receives the
    	// default cancelled result.
    	if (filterChanged) {
    		Intent i = new Intent();
        	// After Clear the intent carries no options, so the caller can tell the default filter
        	// apart from a chosen one.
        	if (!showDefaultFilter) {    		
        		i.putExtra("INTENTKEY_FILTEROPTIONS", filterOptions);
           	}
        	setResult(RESULT_OK, i);
    	}
    	finish();
    }

    // Date pickers
    //------------------------------------------------------------------------

	
	private DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener(this);

	/**
	 * Listeners are built once per activity and handed to each date picker dialog.
	 */
	private DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener(this);

	/**
	 * Builds a picker on the first showDialog call for an id; later shows reuse it and
	 * onPrepareDialog updates its date.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog retVal = null;

	    switch (id) {
	    case DIALOG_FROM_DATE:
            retVal = new DatePickerDialog(this,
                     fromDateListener,
                     fromDate.get(Calendar.YEAR),
                     fromDate.get(Calendar.MONTH),
                     fromDate.get(Calendar.DAY_OF_MONTH));
            break;
	        
	    case DIALOG_TO_DATE:
            retVal = new DatePickerDialog(this,
                     toDateListener,
                     toDate.get(Calendar.YEAR),
                     toDate.get(Calendar.MONTH),
                     toDate.get(Calendar.DAY_OF_MONTH));
	        break;
	        
	    default:
	    	retVal = super.onCreateDialog(id);
	    }
	    
	    return retVal;
	}

	
	/**
	 * Update the passed dialog with the current display date
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	    // A reused picker may show a date that was changed since it was built, so each show resets
	    // it to the current date.
	    switch (id) {
	    case DIALOG_FROM_DATE:
	        ((DatePickerDialog)dialog).updateDate(fromDate.get(Calendar.YEAR), fromDate.get(Calendar.MONTH), fromDate.get(Calendar.DAY_OF_MONTH));
	        break;
	        
	    case DIALOG_TO_DATE:
	        ((DatePickerDialog)dialog).updateDate(toDate.get(Calendar.YEAR), toDate.get(Calendar.MONTH), toDate.get(Calendar.DAY_OF_MONTH));	        
	        break;

        default:
            break;
	    }
	}

	@Override
	public CharSequence getHeaderText() {
		return getResources().getString(R.string.common_filter_header_text);
	}

	/**
	 * Focus turns the date's label and underline blue; losing it turns them back to gray and
	 * black.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		TextView textView = null;
		View vLineBelow = null;
		if (view.getId() == R.id.billpay_status_filter_btn_fromDate) {
			textView = (TextView)findViewById(R.id.billpay_status_filter_label_fromDate);
			vLineBelow = findViewById(R.id.account_transaction_filters_fromDate_input);
		} else if (view.getId() == R.id.billpay_status_filter_btn_toDate) {
			textView = (TextView)findViewById(R.id.billpay_status_filter_label_toDate);
			vLineBelow = findViewById(R.id.account_transaction_filters_toDate_input);
		}
		// Any view other than the two date buttons leaves textView null and changes no colors.
		if (textView != null) {
			if (hasFocus) {
				textView.setTextColor(getResources().getColor(R.color.common_schwabCoreBlue));
				vLineBelow.setBackgroundColor(getResources().getColor(R.color.common_schwabCoreBlue));
			} else {
				textView.setTextColor(getResources().getColor(R.color.common_schwabMediumGray));
				vLineBelow.setBackgroundColor(getResources().getColor(R.color.common_schwabBlack));
			}
		}
	}

	/** After the from-after-to error the from date is picked again. */
	static class FromAfterToDismissListener implements DialogInterface.OnDismissListener {
		/**
		 * Kept so the static listener can reach the activity's fields and dialogs.
		 */
		final BillStatusFilterActivity activity;

		FromAfterToDismissListener(BillStatusFilterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			// Clears the reference before reopening the from picker, so refreshData does not
			// dismiss a dialog that is already gone.
			activity.errorDialog = null;
			activity.showDialog(DIALOG_FROM_DATE);
		}
	}

	/** After the too-late error the to date is picked again. */
	static class ToTooLateDismissListener implements DialogInterface.OnDismissListener {
		final BillStatusFilterActivity activity;

		ToTooLateDismissListener(BillStatusFilterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			// Reopens the to picker so the user can pick a date within maxDate.
			activity.errorDialog = null;
			activity.showDialog(DIALOG_TO_DATE);
		}
	}

	/** Clear goes back to the default dates; OK then returns no options. */
	static class ClearClickListener implements View.OnClickListener {
		final BillStatusFilterActivity activity;

		ClearClickListener(BillStatusFilterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// filterChanged is set before the reset, so OK sends RESULT_OK with no options rather
			// than closing silently.
			activity.filterChanged = true;
			activity.resetToDefaults();
		}
	}

	/** OK applies the dates when they are valid, otherwise it shows why not. */
	static class OkClickListener implements View.OnClickListener {
		final BillStatusFilterActivity activity;

		OkClickListener(BillStatusFilterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A non-null DateError shows a dialog and keeps the screen open; null applies the
			// dates and closes.
			DateError error = activity.validateDates();
			if (error != null) {
				activity.setAccount(error);
			} else {
				activity.applyAndClose();
			}
		}
	}

	/**
	 * Writes the chosen day into fromDate, marks the filter changed and redraws.
	 */
	static class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
		final BillStatusFilterActivity activity;

		FromDateSetListener(BillStatusFilterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			// set changes only year, month and day, so fromDate keeps its time fields;
			// validateDates compares the full times.
			activity.fromDate.set(year, month, dayOfMonth);
			activity.markChanged();
			activity.updateDisplay();
		}
	}

	/**
	 * The to-date counterpart; validation waits for OK, so a to date beyond maxDate is shown until
	 * then.
	 */
	static class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
		final BillStatusFilterActivity activity;

		ToDateSetListener(BillStatusFilterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			activity.toDate.set(year, month, dayOfMonth);
			activity.markChanged();
			activity.updateDisplay();
		}
	}
}
