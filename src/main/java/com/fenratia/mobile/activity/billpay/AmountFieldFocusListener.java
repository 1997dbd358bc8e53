/*
 * Switches the edit screen's phone field between bare digits while the watched view has focus and
 * a formatted phone number once focus leaves, setting the field's length limit to match each form.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.fenratia.mobile.format.FormatUtils;

import org.apache.commons.lang.StringUtils;

class AmountFieldFocusListener implements OnFocusChangeListener {
	
	final BillPayEditBillerFragment activity;
	
	AmountFieldFocusListener(BillPayEditBillerFragment activity) {
		this.activity = activity; 
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String phone = activity.phoneField.getText();
		if (StringUtils.isNotEmpty(phone)) {
			if (hasFocus) {
				activity.phoneField.setMaxLength(10);
				// Every character other than a digit or a dot is dropped, so (555) 123-4567
				// becomes 5551234567.
				activity.phoneField.setText(phone.replaceAll("[^0-9.]", ""));
			} else {
				// When the field is empty, no text is rewritten and only the 10-character limit is
				// set.
				activity.phoneField.setMaxLength(20);
				activity.phoneField.setText(FormatUtils.formatPhoneNumber(phone));
			}
		} else {
			activity.phoneField.setMaxLength(10);
		}

	}
}
