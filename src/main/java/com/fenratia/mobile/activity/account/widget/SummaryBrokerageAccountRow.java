/*
 * Builds one summary row for a brokerage account, filling its name, display ID, value and day
 * change. A click opens the activity's account details, but only when the account reports that it
 * has details.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.widget.ClickableSection;

public class SummaryBrokerageAccountRow {

	public static RelativeLayout getBrkAccountRow(
			final AccountSummaryActivity context, final BrokerageAccount acct) {
		ClickableSection brkrAccountRow;

		// Inflated with no parent, so the caller attaches it, as SummaryBrokerageLayout does.
		brkrAccountRow = (ClickableSection) LayoutInflater.from(context)
				.inflate(R.layout.widget_account_summary_brokerage_row, null);

		TextView textAcctName = (TextView) brkrAccountRow
				.findViewById(R.id.brokerageAccountName);
		TextView textAcctId = (TextView) brkrAccountRow
				.findViewById(R.id.brokerageAccountNumber);
		TextView textAcctValue = (TextView) brkrAccountRow
				.findViewById(R.id.brokerageAccountValue);
		TextView textAcctDayChg = (TextView) brkrAccountRow
				.findViewById(R.id.brokerageAccountDayChange);

		textAcctName.setText(acct.getSummaryAccountName());
		textAcctId.setText(acct.getAccountDisplayId());
		textAcctValue.setText(TextFormatter.format(acct.getAccountValue()));

		// The shared helper formats the day change text from both the amount and the percentage.
		AndroidTextFormatter.formatTextViewDayChange(textAcctDayChg,
				acct.getDayChangeValue(), acct.getDayChangePercentage());

		if (acct.hasDetails() == true) {
			brkrAccountRow.setClickable(true);
			brkrAccountRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					context.displayAccountDetails(acct);
				}
			});
		} else {
			// A row without details is set non-clickable explicitly rather than left to the
			// layout's default.
			brkrAccountRow.setClickable(false);
		}

		return brkrAccountRow;
	}
}
