/*
 * Forwards a tapped account row to the selector's listeners and closes the dialog. It updates the
 * hosting activity's menu state first when the dialog is full screen.
 */
package com.fenratia.mobile.accountselector;

import android.view.View;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.recyclerView.RecyclerListeners;

class AccountSelectedListener implements RecyclerListeners.ItemTouchListener {

	final AccountSelectorDialog fragment;
	
	AccountSelectedListener(AccountSelectorDialog dialog) {
		this.fragment = dialog;
	}
	
	@Override
	public void onItemTouch(View v, Object dataItem) {
		Account2 account = (Account2)dataItem;
        // Both listeners get the same account, primary first. They are read from the dialog's
        // helper on each tap.
        fragment.helper.getPrimaryListener().onAccountSelected(account);
        fragment.helper.getSecondaryListener().onAccountSelected(account);
        if(fragment.helper.isFullScreen()) {
            fragment.activity.setMenuState(account.getType());
        }
        fragment.dismiss();
	}

}
