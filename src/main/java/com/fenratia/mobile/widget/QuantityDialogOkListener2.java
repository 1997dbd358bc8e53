/*
 * Applies the quantity dialog's OK button. It copies the typed text into the visible quantity
 * field and into the Leg, then notifies the listener only when the text differs, ignoring case,
 * from the quantity captured at bind. LegEntryWidget passes a CostBasisResetListener here, so a
 * real change may also reset the leg's cost basis method.
 */
package com.fenratia.mobile.widget;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.Leg;

import org.apache.commons.lang.StringUtils;

final class QuantityDialogOkListener2 implements DialogInterface.OnClickListener {
    final EditText textField, displayField;
    final Leg leg;
    final LegEntryWidget.LegChangeListener listener;

    final String originalQuantity;

    QuantityDialogOkListener2(EditText textField, EditText displayField,
            Leg leg, LegEntryWidget.LegChangeListener listener, String originalQuantity) {
        this.textField = textField;
        this.displayField = displayField;
        this.leg = leg;
        this.listener = listener;

        this.originalQuantity = originalQuantity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String selectedQuantity = textField.getText().toString();
        displayField.setText(selectedQuantity);
        leg.setQuantity(selectedQuantity);

        // Example: original "10" and typed "10" still set the quantity but report no change.
        if (listener != null
                && !StringUtils.equalsIgnoreCase(originalQuantity,
                        selectedQuantity)) {
            listener.onLegChanged(leg, ChangeTypeEnum.QuantityForLeg);
        }

    }
}
