/*
 * Handles a click on a consent option row. It checks and selects its radio button and enables the
 * continue button. It then asks the widget to format the phone to use from that option.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.fenratia.mobile.retail.advisedwire.model.ConsentOption;

class RadioSelectClickListener implements View.OnClickListener {
	final AuthentifyFlowWidget widget;
	final RadioButton radioButton;
	final Button button;
	final ConsentOption option;
	RadioSelectClickListener(AuthentifyFlowWidget widget, RadioButton radioButton, Button button, ConsentOption option) {
		this.widget = widget;
		this.radioButton = radioButton;
		this.button = button;
		this.option = option;
	}

	@Override
	public void onClick(View v) {
		radioButton.setChecked(true);
		radioButton.setSelected(true);
		button.setEnabled(true);
		widget.formatPhoneToUse(option);
	}
}
