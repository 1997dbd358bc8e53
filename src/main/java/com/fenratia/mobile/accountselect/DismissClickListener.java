/*
 * Click handler on the selector's cancel text view that dismisses the AccountSelectorDialog it was
 * built with.
 */
package com.fenratia.mobile.accountselect;

import android.view.View;

class DismissClickListener	implements View.OnClickListener
{
	private final AccountSelectorDialog dialog;

	DismissClickListener(AccountSelectorDialog accountSelectorDialog)
	{
		this.dialog = accountSelectorDialog;
	}

	@Override
	public void onClick(View v)
	{
		this.dialog.dismiss();
	}
}
