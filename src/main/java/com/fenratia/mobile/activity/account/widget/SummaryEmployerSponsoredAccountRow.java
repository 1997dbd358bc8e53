/*
 * Wraps one employer-sponsored account row: it inflates the row layout, looks up the plan name and
 * value views, and fills them from the account. The constructor that takes the activity and a
 * BrokerageAccount also makes the row clickable and opens account details. The general Account
 * constructor leaves clickability to the layout. getEmployerSponsoredAcctRow returns the built
 * view for the caller to attach.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.account.domainmodel.Account;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.widget.ClickableSection;

public class SummaryEmployerSponsoredAccountRow {

	private ClickableSection rowLayout;

	private TextView planName;
	private TextView planValue;

	/**
	 * Java picks this overload whenever the arguments' static types are AccountSummaryActivity and
	 * BrokerageAccount.
	 */
	public SummaryEmployerSponsoredAccountRow(
			final AccountSummaryActivity context,
			final BrokerageAccount acct) {
		createLayout(context, acct);

		// The listener is set after createLayout, because rowLayout is null until then.
		rowLayout.setClickable(true);
		rowLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				context.displayAccountDetails(acct);
			}
		});
	}

	public SummaryEmployerSponsoredAccountRow(final Context context,
			final Account acct) {
		createLayout(context, acct);
	}

	private void createLayout(final Context context, final Account acct) {

		// rowLayout must be assigned before initializeTextViews, which searches it for the text
		// views.
		rowLayout = (ClickableSection) LayoutInflater.from(context).inflate(
				R.layout.widget_account_summary_employer_sponsored_row, null);

		initializeTextViews();
		displayData(context, acct);
	}

	public RelativeLayout getEmployerSponsoredAcctRow() {
		return this.rowLayout;
	}

	private void displayData(final Context context, final Account acct) {
		planName.setText(acct.getSummaryAccountName());
		planValue.setText(TextFormatter.format(acct.getAccountValue()));
	}

	private void initializeTextViews() {
		planName = (TextView) this.rowLayout
				.findViewById(R.id.employerAccountPlanName);
		planValue = (TextView) this.rowLayout
				.findViewById(R.id.employerAccountPlanValue);
	}
}
