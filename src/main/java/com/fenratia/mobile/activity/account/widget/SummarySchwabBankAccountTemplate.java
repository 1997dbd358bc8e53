package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.account.domainmodel.BankAccount;
import com.fenratia.mobile.service.account.domainmodel.BankAccounts;

/**
 * Builds the Schwab Bank block of the account summary from a BankAccounts object; the class holds
 * no state.
 */
public class SummarySchwabBankAccountTemplate {
	public static TableLayout getSchwabBankAccountTemplate(AccountSummaryActivity context, BankAccounts bankAccts) {
		return createLayout(context, bankAccts);
	}
	
	/**
	 * Creates the Schwab Bank header with a credit section and a debit section,
	 *    each added only if it has at least one account
	 * @param context the activity used to inflate the layouts
	 * @param bankAccts the Bank BankAccounts object
	 * @return headerLayout table
	 */
	private static TableLayout createLayout(
			AccountSummaryActivity context, BankAccounts bankAccts) {

		// The templates below are inflated against the header but not attached, so each can be
		// added later only if it receives rows.
		LayoutInflater li = LayoutInflater.from(context);
		
		// Schwab Bank Header start
		TableLayout schwabBankHeader = (TableLayout)
			li.inflate(R.layout.widget_account_summary_schwab_bank_header_and_frame, null);
		
		// Credit column of Schwab Bank Header
		TableLayout schwabBankAcctCreditTemplate = (TableLayout)
			li.inflate(R.layout.widget_account_summary_schwab_bank_template, schwabBankHeader, false);
		
		
		// Debit column of Schwab Bank Header
		TableLayout schwabBankAcctDebitTemplate = (TableLayout)
			li.inflate(R.layout.widget_account_summary_schwab_bank_template, schwabBankHeader, false);
		
		// The rows of Schwab Bank Accounts sections
		LinearLayout acctCreditSection = (LinearLayout)schwabBankAcctCreditTemplate.findViewById(R.id.bankAccountRow);
		LinearLayout acctDebitSection = (LinearLayout)schwabBankAcctDebitTemplate.findViewById(R.id.bankAccountRow);
		
		// Bank Account column headers
		TextView creditBalanceText = (TextView) schwabBankAcctCreditTemplate.findViewById(R.id.bankAccountBalanceColumn);
		TextView debitBalanceText = (TextView) schwabBankAcctDebitTemplate.findViewById(R.id.bankAccountBalanceColumn);
		
		// Set total header caption and values
		TextView totalCreditValue = (TextView) schwabBankAcctCreditTemplate.findViewById(R.id.bankTotalValue);
		TextView totalDebitLabel = (TextView) schwabBankAcctDebitTemplate.findViewById(R.id.bankTotalLabel); 
		TextView totalDebitValue = (TextView) schwabBankAcctDebitTemplate.findViewById(R.id.bankTotalValue);

		// Schwab Bank headers
		creditBalanceText.setText(R.string.schwabInvestorAccountValueColumn_headerText);
		// Both sections come from the same template, so the debit copy has its column header and
		// total label overridden here.
		debitBalanceText.setText(R.string.schwabDebitAccountValueColumn_headerText);
		totalDebitLabel.setText(context.getString(R.string.schwabBankBalanceOwed_text));
		
		// Totals come from BankAccounts itself rather than being summed from the rows, so they are
		// set even if a section stays hidden.
		totalCreditValue.setText(TextFormatter.format(bankAccts.getTotalAvailable()));
		totalDebitValue.setText(TextFormatter.format(bankAccts.getTotalOwed()));
		
		
		// Generate the various Bank Account rows and add them to the total section
		int creditSectionCount = 0;
		int debitSectionCount = 0;
		
		// Each account goes to credit (value type 0) or debit (value type 1). Any other value type
		// is skipped and counts toward neither section.
		for (BankAccount acct : bankAccts.getAccounts()) {
			View acctView = SummarySchwabBankAccountRow.getSchwabBankAcctRow(context, acct);
			
			switch(acct.getValueType()) {
				case 0: // credit
					acctCreditSection.addView(acctView);
					// Every row is followed by a separator, including the last row of a section.
					li.inflate(R.layout.widget_common_itemseparator, acctCreditSection, true);
					creditSectionCount++;
					break;
				
				case 1: // debit
					acctDebitSection.addView(acctView);
					li.inflate(R.layout.widget_common_itemseparator, acctDebitSection, true);
					debitSectionCount++;
					break;

				default:
					break;
			}
		}
		
		// A section is attached only if it received at least one row. With no credit or debit
		// accounts, the header is returned with neither section. Credit is added before debit, so
		// it shows first.
		if( creditSectionCount > 0 ) {
			schwabBankHeader.addView(schwabBankAcctCreditTemplate);
			if( creditSectionCount == 1 ) { // collapse the Total row if there is only 1 account
				schwabBankAcctCreditTemplate.findViewById(R.id.brokerageTotalRow).setVisibility(View.GONE);	
			}
		}
		if( debitSectionCount > 0 ) {
			schwabBankHeader.addView(schwabBankAcctDebitTemplate);
			if( debitSectionCount == 1 ) { // collapse the Total row if there is only 1 account
				schwabBankAcctDebitTemplate.findViewById(R.id.brokerageTotalRow).setVisibility(View.GONE);	
			}
		}
		return schwabBankHeader;
	}
}
