package com.fenratia.mobile.activity;

import android.content.DialogInterface;

/**
 * Finishes the fragment's host activity, or the owning activity, whenever the dialog goes away,
 * whether by button, back or code.
 */
class FinishOnDismissListener implements DialogInterface.OnDismissListener 
{
    
    final InformationActivity2 fragment;

	final ActivityView activity;

    FinishOnDismissListener(InformationActivity2 fragment)
	{
        this.fragment = fragment;
		this.activity = null;
	}

	FinishOnDismissListener(final ActivityView activity) {
		this.fragment = null;
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) 
	{
	    if (fragment != null) {
	        fragment.getActivity().finish();
	    } else {
	        activity.getActionBarHelper().finish();
	    }
	}
}
