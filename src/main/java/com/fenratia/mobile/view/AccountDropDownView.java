package com.fenratia.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenratia.mobile.money.TradeUtils;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;

/**
 * The tappable from or to field of the transfer form. It shows the chosen account (nickname and
 * the number masked by the account's display mode), or its hint while none is chosen; a tap opens
 * the account selector dialog.
 */
public class AccountDropDownView extends TextView {

	private MoveMoneyAccount selectedAccount;

	public AccountDropDownView(Context context) {
		this(context, null);
	}

	public AccountDropDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setSelectedAccount(MoveMoneyAccount account) {
		this.selectedAccount = account;
		if (account == null) {
			setText(null);
		} else {
			String number = TradeUtils.applyDisplayMode(account.getAccountNumber(), account.getAccountType());
			String nickname = account.getAccountNickname();
			setText(nickname == null || nickname.length() == 0 ? number : nickname + " " + number);
		}
	}
}
