/*
 * Builds the brokerage block of the account summary: a table with one row per brokerage account,
 * each followed by a separator, and a totals row. SummaryBrokerageAccountRow supplies each account
 * row. The totals row shows the combined value and day change, and it is hidden when there is
 * exactly one account.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccounts;

public class SummaryBrokerageLayout {

	public static TableLayout getBrokerageLayout(
			final AccountSummaryActivity context,
			final BrokerageAccounts brokerageAccounts) {

		return createLayout(context, brokerageAccounts);
	}

	private static TableLayout createLayout(
			final AccountSummaryActivity context,
			final BrokerageAccounts brokerageAccounts) {
		LayoutInflater inflater = LayoutInflater.from(context);
		TableLayout brkrLayout = (TableLayout) inflater.inflate(
				R.layout.widget_account_summary_brokerage_layout, null);

		LinearLayout brkrAcctSection = (LinearLayout) brkrLayout
				.findViewById(R.id.brokerageAccountRow);
		TextView textTotalValue = (TextView) brkrLayout
				.findViewById(R.id.brokerageTotalValue);
		TextView totalDayChg = (TextView) brkrLayout
				.findViewById(R.id.brokerageTotalValueChange);

		int acctCount = 0;
		for (BrokerageAccount acct : brokerageAccounts.getAccounts()) {
			brkrAcctSection.addView(SummaryBrokerageAccountRow.getBrkAccountRow(
					context, acct));
			// attachToRoot is true, so each separator goes straight into the section after its
			// row. Three accounts give six children.
			inflater.inflate(R.layout.widget_common_itemseparator,
					brkrAcctSection, true);
			acctCount++;
		}

		// Only a count of exactly one hides the totals. With zero accounts, or two or more, the
		// totals row shows the collection's totals.
		if (acctCount == 1) {
			brkrLayout.findViewById(R.id.brokerageTotalRow).setVisibility(
					View.GONE);
		} else {
			textTotalValue.setText(TextFormatter.format(brokerageAccounts
					.getTotalValue()));
			AndroidTextFormatter.formatTextViewDayChange(totalDayChg,
					brokerageAccounts.getTotalDayChangeValue(),
					brokerageAccounts.getTotalDayChangePercentage());
		}

		return brkrLayout;
	}
}
