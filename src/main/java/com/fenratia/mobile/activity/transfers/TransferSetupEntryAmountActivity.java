/*
 * Lets the user type a transfer amount whose digits fill in from the right as cents. The value is
 * capped at 999,999,999.99, Done is enabled only from 1.00 upward, and the amount goes back to the
 * caller as a BigDecimal extra under INTENTKEY_AMOUNT. A text watcher reformats the field after
 * every edit and keeps the stored amount in step with it.
 */
package com.fenratia.mobile.activity.transfers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.inject.internal.Nullable;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.common.TextFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.regex.Pattern;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class TransferSetupEntryAmountActivity extends BaseActivity {

    /**
     * Matches any non-digit, so currency symbols, separators and the decimal point are all
     * stripped before parsing.
     */
    private static final Pattern patternNonNumbers = Pattern.compile("\\D");

    private static final BigDecimal AMOUNT_MINIMUM = BigDecimal.ONE;
    private static final BigDecimal AMOUNT_MAXIMUM = new BigDecimal("999999999.99");

    public static final String INTENTKEY_AMOUNT = "INTENTKEY_AMOUNT";

    /**
     * Optional starting amount; on a fresh launch null becomes zero.
     */
    @Nullable
    @InjectExtra (INTENTKEY_AMOUNT)
    private BigDecimal amount;

    @InjectView (R.id.transfers_setup_entry_amount_btn_done)
    private Button btnDone;
    @InjectView (R.id.transfers_setup_entry_amount_edit)
    private EditText editAmount;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfers_setup_entry_amount_layout);
        // Listeners are attached before any text is set, so the watcher sees both the initial text
        // and any text the field restores on re-creation.
        setupListeners();
        if (savedInstanceState == null) {
            setInitialState();
        }
    }

    private void setupListeners () {
        editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                // Empty
            }

            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void afterTextChanged (Editable s) {
                onAmountChange();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onDoneClick();
            }
        });
    }

    private void setInitialState () {
        if (amount == null) {
            amount = BigDecimal.ZERO;
        }
        // Setting the text fires the watcher, which normalizes the field, stores the amount and
        // sets the Done state.
        editAmount.setText(amount.toString());
    }

    private void onDoneClick () {
        done();
    }

    private void onAmountChange () {
        String originalStrAmount = editAmount.getText().toString();

        // The typed digits are read as cents
        String strInteger = patternNonNumbers.matcher(originalStrAmount).replaceAll("");
        if (null == strInteger || 0 == strInteger.length()) {
            strInteger = "0";
        }

        // Example: typed "$12.345" leaves the digits 12345, which are read with scale 2 as 123.45.
        BigDecimal newAmount = new BigDecimal(new BigInteger(strInteger), 2);
        BigDecimal divisor = new BigDecimal("10");
        // Above the maximum, each division by 10 at scale 2 with DOWN rounding drops the last
        // digit, so 1234567890.12 becomes 123456789.01.
        while (-1 == AMOUNT_MAXIMUM.compareTo(newAmount)) {
            newAmount = newAmount.divide(divisor, RoundingMode.DOWN);
        }

        updateAmount(newAmount);

        String strAmount = TextFormatter.formatAsCurrency(newAmount, true);
        // setText re-enters this method through the watcher, and this equality check ends that
        // loop once the field already shows the formatted text. The cursor is then moved to the
        // end so that new digits append.
        if (!strAmount.equals(originalStrAmount)) {
            editAmount.setText(strAmount);
            editAmount.setSelection(editAmount.length());
        }
    }

    private void updateAmount (BigDecimal amount) {
        this.amount = amount;
        // Below 1.00, for example 0.99, Done is disabled; 1.00 and above enable it.
        if (-1 == amount.compareTo(AMOUNT_MINIMUM)) {
            btnDone.setEnabled(false);
        } else {
            btnDone.setEnabled(true);
        }
    }

    /**
     * Returns the current amount as a Serializable extra together with RESULT_OK.
     */
    private void done () {
        Intent intent = new Intent();
        Bundle bundleExtras = new Bundle();
        bundleExtras.putSerializable(INTENTKEY_AMOUNT, amount);
        intent.putExtras(bundleExtras);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
