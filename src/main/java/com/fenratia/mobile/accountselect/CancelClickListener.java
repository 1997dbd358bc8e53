/*
 * Cancel-button handler for ChoiceDialog that dismisses through the DialogInterface it is given,
 * not the stored fragment.
 */
package com.fenratia.mobile.accountselect;

import android.content.DialogInterface;

class CancelClickListener	implements DialogInterface.OnClickListener
{
	private final ChoiceDialog dialog;

	CancelClickListener(ChoiceDialog paramsDialog)
	{
		this.dialog = paramsDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
