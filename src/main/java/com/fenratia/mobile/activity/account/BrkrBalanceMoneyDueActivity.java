/*
 * Shows the money-due amount from a balance reply passed in the intent. When both are present, the
 * immediate amount is shown rather than the soon-due one.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.common.TextFormatter;

import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;

public class BrkrBalanceMoneyDueActivity extends BaseActivity {

	public static final String INTENTKEY_REPLY = "INTENTKEY_REPLY";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Without a reply this screen opens the account summary instead and finishes,
		// so it does not stay on the back stack.
		if (extras != null && extras.containsKey(INTENTKEY_REPLY)) {
			// Assumes the value under this key is a GetBrkrBalancesReply.
			GetBrkrBalancesReply reply = (GetBrkrBalancesReply) extras
					.get(INTENTKEY_REPLY);
			setContentView(R.layout.activity_account_brkrbalance_moneydue);
			if (reply.getMnyDue() != null) {
				TextView amountView = (TextView) findViewById(R.id.brkrBalance_moneyDueAmount);
				// If the reply has no money-due part, or both amounts are null, the text view
				// keeps whatever text the layout gives it.
				if (reply.getMnyDue().getMnyDueImmed() != null) {
					amountView.setText(TextFormatter.format(reply.getMnyDue().getMnyDueImmed()));
				} else if (reply.getMnyDue().getMnyDueSoon() != null) {
					amountView.setText(TextFormatter.format(reply.getMnyDue().getMnyDueSoon()));
				}
			}
		} else {
			startActivity(new Intent(this, AccountSummaryActivity.class));
			finish();
		}
	}
}
