/*
 * Enables the button when the checkbox is checked and disables it otherwise. It reads the checkbox
 * state each time a click arrives.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

class CheckboxEnableListener implements View.OnClickListener {
	final ApprovalFlowWidget widget;
	final CheckBox checkBox;
	final Button button;
	
	CheckboxEnableListener(ApprovalFlowWidget widget, CheckBox checkBox, Button button) {
		this.widget = widget;
		this.checkBox = checkBox;
		this.button = button;
	}
		
	@Override
	public void onClick(View v) {
		if(checkBox.isChecked()){
			button.setEnabled(true);
		} else {
			button.setEnabled(false);
		}}

}
