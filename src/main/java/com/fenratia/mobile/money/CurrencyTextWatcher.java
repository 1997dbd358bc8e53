package com.fenratia.mobile.money;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * Provides a TextWatcher interface implementation for use with the EditText widget.
 * The user does not need to input currency symbols like "$". An input format like 35.45 will change the Edit Text to show $35.45
 */
public class CurrencyTextWatcher implements TextWatcher {
    /**
     * Carries per-edit state between the three callbacks. previousText comes from
     * beforeTextChanged, and hasDecimalPoint and trailingZeros come from onTextChanged; all three
     * are read in afterTextChanged.
     */
    private EditText editText;
    private DecimalFormat decimalFormat;
    private DecimalFormat integerFormat;
    private String previousText;
    private boolean hasDecimalPoint;
    private int trailingZeros = 0;

    private static final String TAG = "CurrencyTextWatcher";
    private static final String CURRENCY_SYMBOL = "$";
    private static final String DECIMAL_PATTERN = "#,###.##";
    private static final String INTEGER_PATTERN = "#,###";
    private static final String ZERO_AMOUNT = "$0.00";
    private static final String EMPTY = "";
    private static final int MAX_INTEGER_DIGITS = 9;
    private static final int MAX_FRACTION_DIGITS = 2;
    private static final BigDecimal MAX_AMOUNT = new BigDecimal("999999999.99");
    private static final BigDecimal MIN_AMOUNT = new BigDecimal("0.01");

    /**
     * Sets up member variables and initializes decimal format objects.
     * 
     * @param editText - The EditText widget to which the TextWatcher applies to.
     */
    public CurrencyTextWatcher(EditText editText) {
        // Initialize decimalFormat object to enforce pattern.
        this.decimalFormat = new DecimalFormat(DECIMAL_PATTERN);
        this.decimalFormat.setMaximumIntegerDigits(MAX_INTEGER_DIGITS);
        this.decimalFormat.setMaximumFractionDigits(MAX_FRACTION_DIGITS);
        // FLOOR truncates extra fraction digits instead of rounding, e.g. 1.239 formats as "1.23".
        // An integer part longer than 9 digits loses its high-order digits.
        this.decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        // Keeps a just-typed separator visible, so "35." shows as "$35." while the cents are
        // entered.
        this.decimalFormat.setDecimalSeparatorAlwaysShown(true);

        // Initialize integerFormat object for formatting integers without
        // periods.
        this.integerFormat = new DecimalFormat(INTEGER_PATTERN);
        this.integerFormat.setMaximumIntegerDigits(MAX_INTEGER_DIGITS);

        this.editText = editText;
        this.hasDecimalPoint = false;
    }

    /**
     * Is notified after the text within the EditText has been updated. This method is responsible for formatting the text inside the EditText.
     * 
     * @param editable editable object representing the text inside the EditText
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Must remove the listener before updating text to avoid infinite
        // recursion.
        editText.removeTextChangedListener(this);
        try {
            // Pre-format length of string.
            int inilen = editText.getText().length();

            // Remove the grouping separators and the "$" sign from the editable
            // string.
            String str = editable.toString();

            // Separator symbols come from the default locale; "$1,234.5" becomes "1234.5" before
            // parsing.
            String replacePeriods = str.replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()),
                EMPTY);
            String replacePeriodsAndDollarSigns = replacePeriods.replace(CURRENCY_SYMBOL, EMPTY);

            // Empty or non-numeric text throws ParseException, which clears the field.
            Number number = decimalFormat.parse(replacePeriodsAndDollarSigns);

            // Store cursor position.
            int cursorposition = editText.getSelectionStart();

            // If input contains a decimal point, format it with the decimal
            // formatter and a leading "$".
            if (hasDecimalPoint) {

                // Refer to the trailingZeros variable reassignment in
                // onTextChanged.
                // There will not be trailing zeros after the decimal formatting
                // so add them back.
                StringBuilder sb = new StringBuilder();
                // The post-decrement leaves trailingZeros at -1; onTextChanged sets it again
                // before the next afterTextChanged. For example, "$12.50" formats as "$12.5" and
                // then one "0" is appended.
                while (trailingZeros-- > 0) {
                    sb.append('0');
                }

                if (isAmountWithinLimit(number)) {
                    editText.setText(CURRENCY_SYMBOL + decimalFormat.format(number) + sb.toString());
                } else {
                    editText.setText(previousText);
                }
            } else {
                String formattedNumberWithDollarSign = CURRENCY_SYMBOL + integerFormat.format(number);
                // Amounts above MAX_AMOUNT put back the text from before this edit.
                if (isAmountWithinLimit(number)) {
                    editText.setText(formattedNumberWithDollarSign);
                } else {
                    editText.setText(previousText);
                }
            }

            // Adjust cursor position.
            inilen = editText.getText().length() - inilen + cursorposition;

            // Keep cursor within string if the length of the formatted string is >0.
            if (inilen > 0 && inilen <= editText.getText().length()) {
                editText.setSelection(inilen);
            } else {
                // Catch cases where a period was added to the string, or a dollar sign was inserted by the integer formatter.
                editText.setSelection(Math.max(0, editText.getText().length() - 1));
            }
        } catch (NumberFormatException nfe) {
            editText.setText(EMPTY);
        } catch (ParseException e) {
            editText.setText(EMPTY);
        }
        // Reattach the TextWatcher listener.
        editText.addTextChangedListener(this);
    }

    /**
     * Updates the TextWatcher with the text of the EditText before it is changed.
     * 
     * @param s text just before the text changes
     * @param start index of the beginning of the range of text that changed
     * @param count length of the range of text that changed, or how many characters are being replaced
     * @param after new length of the range of text, or how many characters will be replacing count
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved so afterTextChanged can revert an edit that exceeds the limit.
        previousText = s.toString();
    }

    /**
     * Is notified after the text has changed.
     * 
     * @param cs text just after the text changed
     * @param start position of the beginning of the range of text that changed
     * @param before length of the range of text that changed
     * @param count length of the range of text, or how many characters now replace old ones
     */
    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        String contents = cs.toString();
        // Uses the default locale's decimal separator, matching what decimalFormat parses.
        int decimalPosition = cs.toString()
            .indexOf(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()));
        int calculatedTrailingZeros = 0;
        if (decimalPosition > -1) {
            hasDecimalPoint = true;
            // The count resets at every non-zero digit, so only the final run of zeros counts.
            // "$1.0" gives 1, "$1.05" gives 0 and "$1.00" gives 2.
            int z = decimalPosition + 1;
            while (z < cs.length()) {
                if (cs.charAt(z) == '0') {
                    calculatedTrailingZeros += 1;
                } else {
                    calculatedTrailingZeros = 0;
                }
                z++;
            }
            int nonZeroFractionDigits = cs.length() - decimalPosition - 1 - calculatedTrailingZeros;
            // The decimal formatter drops trailing zeros, so record how many to add back:
            // at most two, only one when the amount is $0.00, and never more than the
            // fraction places left after the other fraction digits.
            if (calculatedTrailingZeros >= MAX_FRACTION_DIGITS) {
                if (contents.equals(ZERO_AMOUNT)) {
                    calculatedTrailingZeros = 1;
                } else {
                    calculatedTrailingZeros = 2;
                }
            }
            calculatedTrailingZeros = Math.min(calculatedTrailingZeros,
                Math.max(0, MAX_FRACTION_DIGITS - nonZeroFractionDigits));
        } else {
            hasDecimalPoint = false;
        }

        this.trailingZeros = calculatedTrailingZeros;
    }

    /**
     * Static method for validating amount input against MAX_AMOUNT.
     * 
     * @param number A Number object representing the number to validate
     * @return True if within limit else false
     */
    public static boolean isAmountWithinLimit(Number number) {

        // Only the upper bound is checked here, and number must not be null. A Double such as
        // 12345678.5 converts through its toString form "1.23456785E7". NaN or Infinity throw
        // NumberFormatException and return false.
        BigDecimal amount = null;

        try {
            amount = new BigDecimal(number.toString());
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            return false;
        }

        if (amount.compareTo(MAX_AMOUNT) > 0) {
            return false;
        }

        return true;
    }

}
