/*
 * Closes the account selector dialog when the clicked view is tapped.
 */
package com.fenratia.mobile.accountselector;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final AccountSelectorDialog fragment;
	
	DismissClickListener(AccountSelectorDialog dialog) {
		this.fragment = dialog;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
		
	}

}
