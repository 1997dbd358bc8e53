/*
 * Does the same focus-driven switch as the phone listener, but on the given layout holding a ZIP
 * code. While focused it shows bare digits under a 9-character limit; after focus leaves it shows
 * ZIP+4 formatting under a 10-character limit.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.EditableTextViewLayout;

import org.apache.commons.lang.StringUtils;

class LayoutAmountFocusListener implements OnFocusChangeListener {
	
	final BillPayEditBillerFragment activity;
	final EditableTextViewLayout layout;
	
	LayoutAmountFocusListener(BillPayEditBillerFragment activity, EditableTextViewLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String phone = layout.getText();
		if (StringUtils.isNotEmpty(phone)) {
			if (hasFocus) {
				layout.setMaxLength(9);
				// Stripping turns 12345-6789 into 123456789.
				layout.setText(phone.replaceAll("[^0-9.]", ""));
			} else {
				// This limit is one character above the focused one, which leaves room for the
				// hyphen that the submit tasks later split on.
				layout.setMaxLength(10);
				layout.setText(FormatUtils.formatZipPlusFour(phone));
			}
		} else {
			layout.setMaxLength(9);
		}
	}
}
