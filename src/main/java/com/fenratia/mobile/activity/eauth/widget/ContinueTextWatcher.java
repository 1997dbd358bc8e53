/*
 * Enables the continue button only while the watched field holds non-blank text.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.fenratia.mobile.R;

import org.apache.commons.lang.StringUtils;

class ContinueTextWatcher implements TextWatcher {
	final AuthentifyFlowWidget widget;
	
	ContinueTextWatcher(AuthentifyFlowWidget widget) {
		this.widget = widget;
	}
		
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// The button is looked up by id on the widget on every change, so no reference to it is
		// kept here.
		Button btn = (Button)widget.findViewById(R.id.btn_continue);
		// isBlank is true for empty or whitespace-only text, so "  " disables the button and " 5"
		// enables it.
		if (StringUtils.isBlank(s.toString())) {
			btn.setEnabled(false);
		} else {
			btn.setEnabled(true);
		}
	}
}
