/*
 * Lets the user pick a transfer date in a date picker that opens by itself on the first resume of
 * a fresh launch. It shows a hint chosen by media type and returns the chosen Calendar under
 * INTENTKEY_DATE. Every date passes through updateDate, which raises any date before the floor
 * (the later of earliestTransfer and the current New York time) up to that floor and shows a
 * toast. The date is saved in the instance state, so a re-created screen keeps the selection.
 */
package com.fenratia.mobile.activity.transfers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.internal.Nullable;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.serialization.transfers.JsonMediaTypeSerializer;

import java.util.Calendar;
import java.util.TimeZone;

import org.apache.commons.lang.ArrayUtils;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.account.fundstransferservice.MediaType;

public class TransferSetupEntryDateActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    public static final String INTENTKEY_MEDIATYPE = "INTENTKEY_MEDIATYPE";
    public static final String INTENTKEY_DATE = "INTENTKEY_DATE";
    public static final String INTENTKEY_EARLIESTTRANSFER = "INTENTKEY_EARLIESTTRANSFER";

    private static final int DIALOGID_DATE = 0;
    private static final String SAVEKEY_DATE = "SAVEKEY_DATE";

    /**
     * All three extras are optional; a missing date defaults to the current New York time on a
     * fresh launch.
     */
    @Nullable
    @InjectExtra (INTENTKEY_MEDIATYPE)
    private MediaType mediaType;
    @Nullable
    @InjectExtra (INTENTKEY_DATE)
    private Calendar date;
    @Nullable
    @InjectExtra (INTENTKEY_EARLIESTTRANSFER)
    private Calendar earliestTransfer;

    @InjectView (R.id.transfers_setup_entry_date_text_message)
    private TextView textMessage;
    @InjectView (R.id.transfers_setup_entry_date_btn_done)
    private Button btnDone;
    @InjectView (R.id.transfers_setup_entry_date_edit)
    private EditText editDate;

    /**
     * True for a fresh instance until its first resume opens the picker, then cleared. A
     * re-created instance never opens it automatically.
     */
    private boolean freshLaunch;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfers_setup_entry_date_layout);
        setupViews();
        setupListeners();
        if (savedInstanceState == null) {
            freshLaunch = true;
            setInitialState();
        } else {
            freshLaunch = false;
            restoreValues(savedInstanceState);
        }
    }

    /**
     * Only the date is restored from the saved state.
     */
    private void restoreValues (Bundle savedInstanceState) {
        date = (Calendar) savedInstanceState.getSerializable(SAVEKEY_DATE);
    }

    @Override
    protected void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVEKEY_DATE, date);
    }

    @Override
    protected void onResume () {
        super.onResume();
        if (freshLaunch) {
            freshLaunch = false;
            showDialog(DIALOGID_DATE);
        }
    }

    /**
     * Managed dialog seeded from date, which setInitialState or restoreValues has already set in
     * onCreate.
     */
    @Override
    protected Dialog onCreateDialog (int id) {
        Dialog dialog;

        switch (id) {
        case DIALOGID_DATE:
            int year = date.get(Calendar.YEAR);
            int month = date.get(Calendar.MONTH);
            int day = date.get(Calendar.DAY_OF_MONTH);
            dialog = new DatePickerDialog(this, this, year, month, day);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }

        return dialog;
    }

    /**
     * Runs each time the cached dialog is shown, so the picker reflects the current date after a
     * clamp or an earlier pick.
     */
    @Override
    protected void onPrepareDialog (int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        switch (id) {
        case DIALOGID_DATE:
            DatePickerDialog datePicker = (DatePickerDialog) dialog;
            int year = date.get(Calendar.YEAR);
            int month = date.get(Calendar.MONTH);
            int day = date.get(Calendar.DAY_OF_MONTH);
            datePicker.updateDate(year, month, day);
            break;
        default:
            break;
        }
    }

    private void setupViews () {
        // A null media type yields -1 and therefore the generic message.
        int index = null == mediaType ? -1 : ArrayUtils.indexOf(JsonMediaTypeSerializer.enumValues, mediaType.getValue());

        // Indexes into JsonMediaTypeSerializer.enumValues
        int textResourceId;
        // Cases 0, 1, 2 and 5 have their own messages; any other index, including 3, 4 and -1,
        // uses the generic one.
        switch (index) {
        case 0:
            textResourceId = R.string.transfers_setup_entry_date_text_message_rtft;
            break;
        case 1:
            textResourceId = R.string.transfers_setup_entry_date_text_message_journal;
            break;
        case 2:
            textResourceId = R.string.transfers_setup_entry_date_text_message_moneyLink;
            break;
        case 5:
            textResourceId = R.string.transfers_setup_entry_date_text_message_intraBank;
            break;
        default:
            textResourceId = R.string.transfers_setup_entry_date_text_message;
            break;
        }
        textMessage.setText(textResourceId);
    }

    private void setupListeners () {
        editDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onDateClick();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onDoneClick();
            }
        });
    }

    /**
     * A date passed in is still checked by updateDate, so a date that is already too early is
     * raised to the floor at launch.
     */
    private void setInitialState () {
        if (date == null) {
            date = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        }
        updateDate();
    }

    private void onDateClick () {
        showDialog(DIALOGID_DATE);
    }

    private void onDoneClick () {
        done();
    }

    private void updateDate () {
        // Comparison is by day through isBeforeDay, so a time later on the same day as the floor
        // is kept. Example: if the floor is tomorrow and the user picks today, date becomes
        // tomorrow and the toast appears.
        Calendar minDate = DateUtils.max(earliestTransfer, Calendar.getInstance(TimeZone.getTimeZone("America/New_York")));
        if (DateUtils.isBeforeDay(date, minDate)) {
            // date gets its own copy of the floor, so later picker changes leave the floor intact.
            date = (Calendar) minDate.clone();
            Toast.makeText(this, R.string.transfers_setup_entry_date_message_tooEarly, Toast.LENGTH_LONG).show();
        }
        editDate.setText(TextFormatter.formatAsShortDateLongYear(date));
    }

    /**
     * Sends the Calendar back as a Serializable extra with RESULT_OK.
     */
    final private void done () {
        Intent intent = new Intent();
        intent.putExtra(INTENTKEY_DATE, date);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDateSet (DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        date.set(year, monthOfYear, dayOfMonth);
        updateDate();
    }
}
