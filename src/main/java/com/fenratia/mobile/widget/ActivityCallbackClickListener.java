/*
 * Forwards a click on any view to the presenter of the stored activity, passing that same activity
 * to onCallbackClicked.
 */
package com.fenratia.mobile.widget;

import android.view.View;

import com.fenratia.mobile.activity.ActivityView;

final class ActivityCallbackClickListener implements View.OnClickListener
{
	final ActivityView activity;
	ActivityCallbackClickListener(ActivityView activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void onClick(View v)
    {
    	activity.getPresenter().onCallbackClicked(activity);
    }
}
