package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.widget.CompoundButton;


/**
 * Forwards the checked state of the all-or-none choice to the OptionalSection it was built with;
 * check changes from buttons with any other id are ignored.
 */
class AllOrNoneCheckListener implements CompoundButton.OnCheckedChangeListener {

	final OptionalSection optionalSection;
	
	AllOrNoneCheckListener(OptionalSection optionalSection) {
		this.optionalSection = optionalSection;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		int viewId = button.getId();
		if (R.id.trade_orderEntry_optional_choice_allOrNone == viewId) {
			optionalSection.notifyAllOrNoneChanged(isChecked);
		}
	}

}
