/*
 * Ties the generic account selector widget to AllianceAccount without adding behavior of its own;
 * each of the three constructors only passes its arguments to the matching AccountSelector
 * constructor.
 */
package com.fenratia.mobile.activity.customer.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.widget.AccountSelector;

/**
 * Account Watchlist selector widget
 */
public class WatchlistAccountSelector extends AccountSelector<AllianceAccount> {

	public WatchlistAccountSelector(Context context) {
		super(context);
	}

	public WatchlistAccountSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WatchlistAccountSelector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
