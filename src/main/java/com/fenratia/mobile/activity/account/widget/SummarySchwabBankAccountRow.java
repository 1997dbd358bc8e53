/*
 * Builds a summary row for a bank account: name, display ID, and a value cell showing a pending
 * label, a paid-off label or the formatted balance. The row opens account details on click only
 * when the account reports that it has details.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.account.domainmodel.BankAccount;
import com.fenratia.mobile.widget.ClickableSection;

public class SummarySchwabBankAccountRow {
	public static RelativeLayout getSchwabBankAcctRow(
			final AccountSummaryActivity context, final BankAccount acct) {

		return createLayout(context, acct);
	}

	private static RelativeLayout createLayout(
			final AccountSummaryActivity context, final BankAccount acct) {
		ClickableSection rowLayout;
		// Inflated without a parent, so the caller attaches it.
		rowLayout = (ClickableSection) LayoutInflater.from(context).inflate(
				R.layout.widget_account_summary_schwab_bank_row, null);

		TextView textAcctName = (TextView) rowLayout
				.findViewById(R.id.schwabBankAccountName);
		TextView textAcctId = (TextView) rowLayout
				.findViewById(R.id.schwabBankAccountNumber);
		TextView textAcctVal = (TextView) rowLayout
				.findViewById(R.id.schwabBankAccountValue);

		// Set account details
		textAcctName.setText(acct.getSummaryAccountName());
		textAcctId.setText(acct.getAccountDisplayId());

		// Set Pending/Paid off/Account value based on state of the account
		if (acct.getPending()) {
			// Pending is tested first, so an account flagged as both pending and paid off shows
			// the pending label.
			textAcctVal.setText(context.getString(R.string.account_summary_pending));
		} else if(acct.getPaidOff()) {
			textAcctVal.setText(context.getString(R.string.account_summary_paidOff));
		} else {
			textAcctVal.setText(TextFormatter.format(acct.getAccountValue()));	
		}
		
		// setup account detail
		if (acct.hasDetails() == true) {
			rowLayout.setClickable(true);
			rowLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					context.displayAccountDetails(acct);
				}
			});
		} else {
			// A row without details is set non-clickable explicitly rather than left to the
			// layout's default.
			rowLayout.setClickable(false);
		}

		return rowLayout;
	}
}
