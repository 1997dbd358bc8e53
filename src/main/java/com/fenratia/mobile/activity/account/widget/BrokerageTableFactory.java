/*
 * Builds the brokerage summary table. It inflates the table layout, sets the column heading to the
 * given label, and then adds one BrokerageRowFactory row plus a separator for each account in the
 * summary. A total row shows summary-level amounts unless there is exactly one account. The public
 * entry point only forwards to the private builder.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.account.AllianceSummary;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;

public class BrokerageTableFactory {

	public static TableLayout createBrokerageTable(final BaseActivity activity, final AllianceSummary brokerageSummary,
			final String label) {

		return buildBrokerageTable(activity, brokerageSummary, label);
	}

	private static TableLayout buildBrokerageTable(final BaseActivity activity, final AllianceSummary brokerageSummary,
			final String label) {

		final LayoutInflater inflater = LayoutInflater.from(activity.getActionBarHelper());
		
		@SuppressWarnings("all")
		final TableLayout layout = (TableLayout)inflater.inflate(R.layout.widget_account_summary_brokerage_layout, null);
		
		final TextView brokerageAccountColumnName = (TextView)layout.findViewById(R.id.brokerageAccountColumnName);
		final LinearLayout brokerageAccountRow = (LinearLayout)layout.findViewById(R.id.brokerageAccountRow);
		final TextView totalValue = (TextView)layout.findViewById(R.id.brokerageTotalValue);
		final TextView totalValueChange = (TextView)layout.findViewById(R.id.brokerageTotalValueChange);
		final RelativeLayout totalRowLayout = (RelativeLayout)layout.findViewById(R.id.brokerageTotalRow);

		brokerageAccountColumnName.setText(label);

		int accountCount = 0;
		
		// Each account adds two children to the row container, its row and then a separator, so N
		// accounts give 2N children.
		for(AllianceAccount account : brokerageSummary.getAccounts()){
			brokerageAccountRow.addView(BrokerageRowFactory.createBrokerageRow(activity, account));
			inflater.inflate(R.layout.widget_common_itemseparator, brokerageAccountRow, true);
			accountCount++;
		}
		
		// Only a single account hides the totals; zero accounts, or two or more, show them. For
		// example, with two accounts getFrom is shown as the total, and getTo with getAmount is
		// shown as the change.
		if(accountCount == 1){
			totalRowLayout.setVisibility(View.GONE);
		} else {
			TextFormatter.setAmountDisplay(totalValue, brokerageSummary.getFrom());
			TextFormatter.setAmountDescribed(totalValueChange, brokerageSummary.getTo(), brokerageSummary.getAmount());
		}
		
		
		// A final separator is attached to the table itself, after the row container and the total
		// row.
		inflater.inflate(R.layout.widget_common_itemseparator, layout, true);
		

		return layout;
	}
	
}
