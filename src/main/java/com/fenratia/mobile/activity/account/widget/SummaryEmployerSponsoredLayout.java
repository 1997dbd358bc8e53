/*
 * Builds the employer-sponsored block of the account summary: a header table holding one template
 * per employer account, each built by SummaryEmployerSponsoredTemplate, plus a monthly accrued
 * defined-benefit row. That benefit row is shown only when the amount is present and above zero.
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
import com.fenratia.mobile.service.account.domainmodel.EmployerSponsoredAccount;
import com.fenratia.mobile.service.account.domainmodel.EmployerSponsoredAccounts;

import java.math.BigDecimal;

import schwab.mobile.common.CurrencyHolder;

public class SummaryEmployerSponsoredLayout {

	public static TableLayout getEmployerSponsoredHeader(
			final AccountSummaryActivity context,
			final EmployerSponsoredAccounts empAccts) {
		return createLayout(context, empAccts);
	}

	private static TableLayout createLayout(
			final AccountSummaryActivity context,
			final EmployerSponsoredAccounts empAccts) {

		TableLayout employerSponsoredLayout = (TableLayout) LayoutInflater
				.from(context).inflate(
						R.layout.widget_account_summary_employer_sponsored_header,
						null);

		LinearLayout acctSection = (LinearLayout) employerSponsoredLayout
				.findViewById(R.id.employerSponsoredAcctSection);

		TextView monthlyBenefit = (TextView) employerSponsoredLayout
				.findViewById(R.id.monthlyAccruedBenefitValue);

		// Templates are added in the order the collection returns its accounts, with no separator
		// between them.
		for (EmployerSponsoredAccount acct : empAccts.getAccounts()) {
			acctSection
					.addView(SummaryEmployerSponsoredTemplate
							.getEmployerSponsoredTemplate(context, acct));
		}

		CurrencyHolder monthlyAccruedDefBen = empAccts
				.getMonthlyAccruedDefinedBenefits();

		// compareTo ignores scale, so 0.00 counts as zero and hides the row, as does any negative
		// amount. The null check comes first, so getValue is never called on a missing holder.
		if (monthlyAccruedDefBen == null
				|| monthlyAccruedDefBen.getValue()
						.compareTo(BigDecimal.valueOf(0)) <= 0) {
			employerSponsoredLayout.findViewById(
					R.id.monthlyAccruedDefinedBenefitRow).setVisibility(
					View.GONE);
		} else {
			monthlyBenefit.setText(TextFormatter
					.format(monthlyAccruedDefBen));

		}

		return employerSponsoredLayout;
	}
}
