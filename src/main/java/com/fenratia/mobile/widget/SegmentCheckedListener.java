/*
 * On a radio selection in the control's group, records the checked button's label as the selected
 * text and reports its tag, cast to OptionRoot, to any set listener.
 */
package com.fenratia.mobile.widget;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenratia.mobile.trade.multileg.domain.OptionRoot;

class SegmentCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final ScrollableSegmentedControl control;
	SegmentCheckedListener(ScrollableSegmentedControl control)
	{
		this.control = control;
	}
	
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
    	RadioButton selectedButton = (RadioButton)control.findViewById(checkedId);
    	control.selectedItemText = selectedButton.getText().toString();
    	
    	if(control.listener != null) 
    	{
    		control.listener.onRootChecked((OptionRoot)selectedButton.getTag());
    	}
    }
}
