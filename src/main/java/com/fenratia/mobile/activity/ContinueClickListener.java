/*
 * Sends Continue clicks to the fragment. A new transfer goes through the consent check, while a
 * change request is sent for preview at once.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {	
	
	final MoveMoneyTransferFragment fragment;
	
	ContinueClickListener(MoveMoneyTransferFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if(fragment.changeRequest==false){
		fragment.continueTransfer();
		}else{
			fragment.sendTransferRequest();
		}
	}

}
