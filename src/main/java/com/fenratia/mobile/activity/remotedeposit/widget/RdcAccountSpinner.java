/*
 * An account selector over deposit account results whose prompt text depends on a mode number.
 * Mode 3 and mode 2 each set both the prompt and the select-one prompt to one string resource of
 * their own.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.retail.remotedeposit.model.AccountResult;
import com.fenratia.mobile.widget.AccountSelector;

/**
 * 
 * Defines an account spinner for the RDC feature.
 * 
 */
public class RdcAccountSpinner extends AccountSelector<AccountResult> {

	// //////////////////////////////////
	// Constructors.
	// //////////////////////////////////
	public RdcAccountSpinner(Context context) {
		super(context);
	}

	public RdcAccountSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RdcAccountSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// //////////////////////////////////
	// Public methods.
	// //////////////////////////////////
	public void setMode(int mode) {
		// Any other mode matches no case and changes nothing, so the prompts set earlier, or the
		// selector's defaults, stay in place.
		switch (mode) {
			case 3:
				setPromptId(R.string.rdc_deposit_selectAccount_brokerage);
				setSelectOnePrompt(R.string.rdc_deposit_selectAccount_brokerage);
				break;
			case 2:
				setPromptId(R.string.rdc_deposit_selectAccount_bank);
				setSelectOnePrompt(R.string.rdc_deposit_selectAccount_bank);
				break;
		}

	}
}
