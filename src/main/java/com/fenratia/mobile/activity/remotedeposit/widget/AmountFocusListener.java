/*
 * Keeps the amount field's alignment in step with focus: right-aligned while the user edits, then
 * back to left-aligned and cleared when focus leaves with nothing typed.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import android.view.Gravity;
import android.view.View;

import org.apache.commons.lang.StringUtils;

class AmountFocusListener implements View.OnFocusChangeListener {
	final RdcDepositAmountViewSection section;

	AmountFocusListener(RdcDepositAmountViewSection parent) {
		section = parent;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String entry = section.amountField.getText().toString();
		if (hasFocus) {
			section.amountField.setGravity(Gravity.RIGHT);
		} else {
			// Only an empty entry is reset, so a typed amount keeps its right alignment after
			// focus is lost.
			if (StringUtils.isEmpty(entry)) {
				section.amountField.setGravity(Gravity.LEFT);
				section.amountField.setText("");
			}
		}
	}

}
