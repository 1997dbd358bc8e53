package com.fenratia.mobile.widget;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;

/**
 * Handles a click on the text input dialog: copies the typed text into the display field, stores
 * it on the widget's selected order type, hides the keyboard and notifies the widget's listener.
 */
class TextInputDialogClickListener implements DialogInterface.OnClickListener {
	final OrderTypeWidget widget;
	final EditText textInput;
	final EditText displayText;
	final int inputType;
	final InputMethodManager inputMethod;
	
	TextInputDialogClickListener(OrderTypeWidget widget, EditText textInput, EditText displayText, int inputType, InputMethodManager inputMethod) {
		this.widget = widget;
		this.textInput = textInput;
		this.displayText = displayText;
		this.inputType = inputType;
		this.inputMethod = inputMethod;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String entered = textInput.getText().toString();
		displayText.setText(entered);
		if (widget.selectedOrderType != null) {
			// inputType picks the target field: 1 sets text field 1 and 2 sets text field 2; any
			// other value only updates the display.
			if (inputType == 1) {
				widget.selectedOrderType.setTextField1Value(entered);
			} else if (inputType == 2) {
				widget.selectedOrderType.setTextField2Value(entered);
			}
		}
		inputMethod.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
		// The listener gets an OrderType change even when no order type is selected, in which case
		// null is passed.
		if (widget.listener != null) {
			widget.listener.onOrderTypeChanged(ChangeTypeEnum.OrderType, widget.selectedOrderType);
		}
	}

}
