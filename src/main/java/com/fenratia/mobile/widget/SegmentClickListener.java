/*
 * Click handler that checks the radio button in the control's group whose id matches the clicked
 * view.
 */
package com.fenratia.mobile.widget;

import android.view.View;

class SegmentClickListener implements View.OnClickListener
{
	final ScrollableSegmentedControl control;
	SegmentClickListener(ScrollableSegmentedControl control)
	{
		this.control = control;
	}
	
    @Override
    public void onClick(View v)
    {
        control.rootSegments.check(v.getId());
    }
}
