package com.fenratia.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;

/**
 * The cash balance under a chosen transfer account: cash available, or for an account with
 * margin the cash including borrowing, as the account selector list shows it. Empty while no
 * account is chosen.
 */
public class DisplayCashBalanceView extends TextView {

	public DisplayCashBalanceView(Context context) {
		this(context, null);
	}

	public DisplayCashBalanceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setupBalances(MoveMoneyAccount account) {
		if (account == null) {
			setText(null);
		} else if (account.isMarginAvailable()) {
			setText(account.getCashBorrowing());
		} else {
			setText(account.getCashAvailable());
		}
	}
}
