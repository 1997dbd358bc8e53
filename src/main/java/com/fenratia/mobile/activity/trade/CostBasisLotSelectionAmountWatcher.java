/*
 * Watches a lot's quantity field and parses each edit. Input that cannot be parsed, is negative or
 * exceeds MAX_QUANTITY is rejected by restoring the last accepted text; accepted text is rewritten
 * in its formatted form. An accepted amount is written to the lot after the activity resets it,
 * and then the activity refreshes its state.
 */
package com.fenratia.mobile.activity.trade;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;

import java.math.BigDecimal;

class CostBasisLotSelectionAmountWatcher implements TextWatcher {
    final CostBasisLotSelectionActivity activity;
    final EditText editText;
    final CostBasisLot choice;
    /**
     * Text left in the field after the last edit; it starts empty, so an invalid first entry
     * clears the field.
     */
    private CharSequence previousText;

    CostBasisLotSelectionAmountWatcher(CostBasisLotSelectionActivity activity, EditText editText,
            CostBasisLot choice) {
        this.activity = activity;
        this.editText = editText;
        this.choice = choice;
        this.previousText = "";
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        BigDecimal amount = FormatUtils.parseDecimal(editable.toString());
        CharSequence text = null;
        boolean isValid = true;

        if (amount == null && editable.length() > 0) {

            // revert back
            text = previousText;
            isValid = false;

        } else if (amount != null) {

            // For example "-3" parses to a negative amount, compareTo returns -1 and the field
            // reverts.
            if (amount.compareTo(BigDecimal.ZERO) == -1
                    || amount.compareTo(CostBasisLotSelectionActivity.MAX_QUANTITY) == 1) {

                // revert back
                text = previousText;
                isValid = false;
            }
        }

        if (text == null) {

            text = FormatUtils.formatDecimal(amount);

            // keep a trailing decimal point that formatting drops
            if (editable.length() > 0 && editable.charAt(editable.length() - 1) == '.') {

                text = text + ".";
            }
        }

        // The watcher is detached while rewriting, because replace would otherwise call
        // afterTextChanged again on its own output.
        editText.removeTextChangedListener(this);
        editable.replace(0, editable.length(), text);
        editText.addTextChangedListener(this);

        // An empty field also counts as valid, so the lot's quantity is set to the null amount.
        if (isValid) {

            activity.resetLot(choice);
            choice.setQuantityAmount(amount);
            activity.refreshState();
        }

        previousText = editable.toString();
    }
}
