/*
 * Leaves the review screen when clicked.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

class ReviewCancelClickListener implements View.OnClickListener {
	final MoveMoneyReviewFragment fragment;

	ReviewCancelClickListener(MoveMoneyReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Back is pressed first, before either branch. In a change flow, a local
		// TRANSFER_CHANGE_CANCELLED broadcast is sent. Otherwise a new transfer screen starts with
		// the change flag, which is always false in that branch, and the activity finishes.
		fragment.getActivity().onBackPressed();
		if(fragment.changeTransferRequest){
			Intent intent = new Intent("TRANSFER_CHANGE_CANCELLED");
			LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
		}else{
			Intent intent = new Intent(fragment.getActivity(), MoveMoneyTransferActivity.class);
			intent.putExtra("CHANGE_TRANSFER_REQUEST", fragment.changeTransferRequest);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.startActivity(intent);
			fragment.getActivity().finish(); 
		}
	}
}
