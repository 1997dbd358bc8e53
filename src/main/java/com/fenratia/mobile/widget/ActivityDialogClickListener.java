/*
 * Forwards a click to the presenter of the owner view, passing the separate Activity instead, cast
 * to ActivityView.
 */
package com.fenratia.mobile.widget;

import android.app.Activity;
import android.view.View;

import com.fenratia.mobile.activity.ActivityView;

final class ActivityDialogClickListener implements View.OnClickListener
{
	final ActivityView owner;
	final Activity activity;
	ActivityDialogClickListener(ActivityView owner, Activity activity)
	{
		this.owner = owner;
		this.activity = activity;
	}
	
    @Override
    public void onClick(View v)
    {
    	// The cast throws ClassCastException when clicked if that activity does not implement
    	// ActivityView.
    	owner.getPresenter().onDialogClicked((ActivityView)activity);
    }
}
