/*
 * Closes the account selector when Back is pressed; onKey returns true for every key, so no key
 * event reaches the dialog's default handling.
 */
package com.fenratia.mobile.accountselect;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener	implements DialogInterface.OnKeyListener
{
	private final AccountSelectorDialog dialog;

	BackKeyListener(AccountSelectorDialog accountSelectorDialog)
	{
		this.dialog = accountSelectorDialog;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.dialog.dismiss();
		}

		return true;
	}
}
