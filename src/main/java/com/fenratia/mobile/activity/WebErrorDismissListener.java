/*
 * Finishes the information screen's host activity when the web error dialog is dismissed, reaching
 * it through the client's fragment.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

class WebErrorDismissListener implements DialogInterface.OnDismissListener
{
	final InfoWebViewClient client;
	
	WebErrorDismissListener(InfoWebViewClient client)
	{
		this.client = client;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		
		client.fragment.getActivity().finish();
	}
}
