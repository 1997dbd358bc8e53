package com.fenratia.mobile.activity;

import android.content.DialogInterface;

/**
 * Finishes the fragment's host activity when the dialog goes away.
 */
class FinishOnDismissListener implements DialogInterface.OnDismissListener 
{
    
    final InformationActivity2 fragment;

    FinishOnDismissListener(InformationActivity2 fragment)
	{
        this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) 
	{
	    fragment.getActivity().finish();
	}
}
