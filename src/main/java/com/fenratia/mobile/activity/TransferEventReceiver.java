/*
 * Applies transfer-flow broadcasts to the owning fragment according to their action. An account
 * selection stores the account with its filter code, hides a layout, calls submitTransfer and
 * re-checks the continue button. Each date selection updates the stored date, its dialog and the
 * display. Cancel and submit close the hosting activity, and unknown actions are ignored.
 */
package com.fenratia.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;

import java.util.Calendar;

class TransferEventReceiver extends BroadcastReceiver {

	final MoveMoneyTransferFragment owner;

	TransferEventReceiver(MoveMoneyTransferFragment moveMoneyTransferFragment) {
		this.owner = moveMoneyTransferFragment;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		String action = intent.getAction();

		switch (action) {
		case "TRANSFER_ACCOUNT_SELECTED":
			MoveMoneyAccount account = (MoveMoneyAccount) intent
					.getSerializableExtra("SELECTED_ACCOUNT");

			// A missing "FILTER_TYPE" extra gives code 0.
			int code = intent.getIntExtra("FILTER_TYPE", 0);

			owner.setSelectedAccount(account, code);
			// 8 is the value of View.GONE.
			owner.setLayoutVisibility(8);
			owner.submitTransfer();
			owner.updateContinueButton();
			break;
		case "TRANSFER_DATE_SELECTED":
			owner.transferDate = (Calendar) intent
					.getSerializableExtra("SELECTED_DATE");

			owner.fromDateDialog.setSelectedDate(owner.transferDate);
			owner.setTransferDate(owner.transferDate);
			owner.updateContinueButton();
			break;
		case "SECOND_TRANSFER_DATE_SELECTED":
			owner.secondTransferDate = (Calendar) intent
					.getSerializableExtra("SELECTED_DATE");

			owner.toDateDialog.setSelectedDate(owner.secondTransferDate);

			// The end-date label is rewritten only for a non-null date. A missing extra still
			// clears the stored date but leaves the old text.
			if (owner.secondTransferDate != null) {
				owner.secondTransferDateView
						.setText(FormatUtils.formatShortDate(owner.secondTransferDate));
			}

			owner.updateContinueButton();
			break;

		case "TRANSFER_CHANGE_CANCELLED":
			owner.getActivity().finish();
			break;

		case "TRANSFER_SUBMITTED":
			owner.getActivity().finish();
			break;
		}
	}
}
