/*
 * Runs when OK is pressed in the quantity dialog. It copies the typed quantity to the form field
 * and the leg, hides the keyboard and reports the change.
 */
package com.fenratia.mobile.widget;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.Leg;

import org.apache.commons.lang.StringUtils;

/* package */ final class QuantityDialogOkListener implements DialogInterface.OnClickListener
{
	final EditText dialogText;
	final EditText editText;
	final InputMethodManager inputManager;
	final Leg leg;
	final OptionLegWidget.LegChangeListener legChangeListener;
	/**
	 * Quantity captured when the dialog was opened; used only for the change test.
	 */
	final String lastQuantity;
	
	QuantityDialogOkListener(
			EditText dialogText, 
			EditText editText, 
			InputMethodManager inputManager, 
			Leg leg, 
			OptionLegWidget.LegChangeListener legChangeListener, 
			String lastQuantity)
	{
		this.dialogText = dialogText;
		this.editText = editText;
		this.inputManager = inputManager;
		this.leg = leg;
		this.legChangeListener = legChangeListener;
		this.lastQuantity = lastQuantity;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		String currentQuantity = dialogText.getText().toString();
		// Setting the field first lets its own text watchers see the new value before the leg is
		// updated.
		editText.setText(currentQuantity);
		inputManager.hideSoftInputFromWindow(dialogText.getWindowToken(), 0);
		leg.setQuantity(currentQuantity);
		// Reports only a real change, ignoring case: with lastQuantity "10", input "10" stays
		// silent and "15" fires QuantityForLeg. The leg is updated either way.
		if (legChangeListener != null && !StringUtils.equalsIgnoreCase(lastQuantity, currentQuantity))
			legChangeListener.onLegChanged(leg, ChangeTypeEnum.QuantityForLeg);
	}
}
