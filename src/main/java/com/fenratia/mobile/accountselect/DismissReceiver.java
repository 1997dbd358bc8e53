/*
 * Dismisses its AccountSelectorDialog on any broadcast it receives; the dialog registers it
 * locally for the account-selected action.
 */
package com.fenratia.mobile.accountselect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DismissReceiver	extends BroadcastReceiver
{
	private final AccountSelectorDialog dialog;

	DismissReceiver(AccountSelectorDialog accountSelectorDialog)
	{
		this.dialog = accountSelectorDialog;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		this.dialog.dismiss();
	}
}
