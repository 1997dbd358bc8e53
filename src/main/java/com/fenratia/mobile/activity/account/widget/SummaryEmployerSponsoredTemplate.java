/*
 * Builds the table for one employer: the company name, its retirement accounts, each followed by
 * the accounts from getLinkedPcraAccounts, a retirement total, and an equity awards row.
 * SummaryEmployerSponsoredAccountRow builds every account row, and each row is followed by a
 * separator. A section whose list is null is hidden. The equity awards row, when shown, opens the
 * equity award details on click.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.service.account.domainmodel.EmployerSponsoredAccount;
import com.fenratia.mobile.service.account.domainmodel.EquityAwardAccount;
import com.fenratia.mobile.service.account.domainmodel.RetirementAccount;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.List;

public class SummaryEmployerSponsoredTemplate {

	public static TableLayout getEmployerSponsoredTemplate(
			final AccountSummaryActivity context,
			final EmployerSponsoredAccount acct) {
		return createLayout(context, acct);
	}

	private static TableLayout createLayout(
			final AccountSummaryActivity context,
			final EmployerSponsoredAccount acct) {

		LayoutInflater inflater = LayoutInflater.from(context);
		TableLayout employerSponsoredTemplate = (TableLayout) inflater.inflate(
				R.layout.widget_account_summary_employer_sponsored_template,
				null);

		LinearLayout retirementAcctSection = (LinearLayout) employerSponsoredTemplate
				.findViewById(R.id.retirementAccountSection);

		TextView companyName = (TextView) employerSponsoredTemplate
				.findViewById(R.id.employerSponsoredAcctName);

		RelativeLayout retirementTotalRow = (RelativeLayout) employerSponsoredTemplate
				.findViewById(R.id.account_summary_esa_retirement_total_row);
		TextView retirementTotalValue = (TextView) retirementTotalRow
				.findViewById(R.id.account_summary_esa_retirement_total);

		ClickableSection equityAwardsRow = (ClickableSection) employerSponsoredTemplate
				.findViewById(R.id.equityAwardsRow);
		TextView eqtyAwardsValue = (TextView) equityAwardsRow
				.findViewById(R.id.equityAwardsValue);

		List<EquityAwardAccount> awardsAccts = acct.getEquityAwardAccounts();
		List<RetirementAccount> retAccts = acct.getRetirementAccounts();

		companyName.setText(acct.getCompanyName());

		// Only a null list hides the retirement section and its total. An empty list shows the
		// total with no rows above it.
		if (retAccts == null) {
			retirementAcctSection.setVisibility(View.GONE);
			retirementTotalRow.setVisibility(View.GONE);
		} else {
			retirementTotalValue.setText(TextFormatter.format(acct
					.getRetirementAcctsTotalValue()));
			for (RetirementAccount retAcct : retAccts) {
				// Which constructor runs depends on the static type of retAcct; only the
				// BrokerageAccount overload adds a click listener.
				final SummaryEmployerSponsoredAccountRow acctRow = new SummaryEmployerSponsoredAccountRow(
						context, retAcct);
				retirementAcctSection.addView(acctRow
						.getEmployerSponsoredAcctRow());
				// With a non-null root, the two-argument inflate attaches the separator to the
				// section.
				inflater.inflate(R.layout.widget_common_itemseparator,
						retirementAcctSection);
				List<BrokerageAccount> pcraAccts = retAcct
						.getLinkedPcraAccounts();
				if (pcraAccts != null) {
					for (BrokerageAccount pcraAcct : pcraAccts) {
						// Each linked account is a BrokerageAccount, so its row uses the overload
						// that opens account details. Example: one retirement account with two
						// linked accounts gives three rows and three separators, six children in
						// all.
						SummaryEmployerSponsoredAccountRow subAcct = new SummaryEmployerSponsoredAccountRow(
								context, pcraAcct);
						retirementAcctSection.addView(subAcct
								.getEmployerSponsoredAcctRow());
						inflater.inflate(R.layout.widget_common_itemseparator,
								retirementAcctSection);
					}
				}
			}
		}

		// Only null hides the row. An empty list still shows it with the formatted total.
		if (awardsAccts == null) {
			employerSponsoredTemplate.findViewById(R.id.equityAwardsRow)
					.setVisibility(View.GONE);

		} else {
			eqtyAwardsValue.setText(TextFormatter.format(acct
					.getEqtyAwardAcctsTotalValue()));
			equityAwardsRow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// acct is captured, so the click opens the details of this employer's awards.
					context.displayEquityAwardsDetails(acct);
				}
			});
		}

		return employerSponsoredTemplate;
	}
}
