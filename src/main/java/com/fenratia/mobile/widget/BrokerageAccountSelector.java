package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;

/**
 * Account selector for brokerage accounts. See {@link AccountSelector}, which
 * this class extends for additional implementation and API details.
 */
public class BrokerageAccountSelector extends AccountSelector<BrokerageAccount> {
	/**
	 * These constructors only fix the account type. The shorter forms reach
	 * R.attr.accountSelectorDefaultStyle through AccountSelector.
	 */
	public BrokerageAccountSelector(Context context) {
		super(context);
	}

	public BrokerageAccountSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BrokerageAccountSelector(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
}
