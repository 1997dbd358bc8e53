/*
 * Closes the account selector dialog on the back key and swallows every other key event.
 */
package com.fenratia.mobile.accountselector;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyDismissListener implements DialogInterface.OnKeyListener {
	final AccountSelectorDialog fragment;
	
	KeyDismissListener(AccountSelectorDialog dialog) {
		this.fragment = dialog;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fragment.dismiss();
        }
        // True is returned for every key, so no key event on this dialog reaches default handling,
        // back included.
        return true;
	}

}
