/*
 * Builds a bank balances table as a column of inflated rows. A deposit part holds balances,
 * pending transactions and interest, and a line-of-credit part holds balance and credit, payment
 * due and other payments. setBalances takes ready balance models from a fragment, while renderData
 * copies a service reply's deposit and credit details into the same models. Both set the inherited
 * inflater, clear the old rows, and add deposit sections before credit sections. Each section
 * opens with a header row, and rows flagged enclosed get a small bracketed marker appended to
 * their title. The row builders overridden here make their rows non-clickable.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.BankBalancesActivity;
import com.fenratia.mobile.activity.account.BankBalancesFragment;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.retail.balance.model.BankAccountBalance;
import com.fenratia.mobile.retail.balance.model.CreditAccountBalances;
import com.fenratia.mobile.retail.balance.model.DepositAccountBalances;
import com.fenratia.mobile.widget.ClickableSection;

import schwab.mobile.account.bankbalancesservice.DepositDetails;
import schwab.mobile.account.bankbalancesservice.GetBankBalancesReply;
import schwab.mobile.account.bankbalancesservice.OclDetails;
import schwab.mobile.common.CurrencyHolder;

public class BankBalancesTableLayout extends BalanceTableBase {
	/**
	 * Each entry point sets just one of these two fields and leaves the other as it was.
	 */
	BankBalancesFragment accountFragment;
	BankBalancesActivity balancesActivity;
	/** The context. */
	private Context context;
	public BankBalancesTableLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
	}
	
	public void setBalances(BankBalancesFragment accountFragment, BankAccountBalance balances) {
		// A null balances object leaves the table, its old rows and the stored fragment untouched.
		if (balances != null) {
			this.accountFragment = accountFragment;
			// The inflater must be set before any row is added, since every row builder inflates
			// through it.
			this.inflater= accountFragment.getActivity().getLayoutInflater();
			// Clearing first keeps a repeated call from stacking a second copy of every section.
			clearRows();
			DepositAccountBalances depositDetails = balances.getDepositDetails();
			if (depositDetails != null) {
				addBankSections(depositDetails);
			}
			CreditAccountBalances oclDetails = balances.getOclDetails();
			if (oclDetails != null) {
				addCreditSections(oclDetails);
			}
		}
	}
	
	/**
	 * The older screen's form of setBalances: the MOM reply's parts are copied into the balance
	 * models, and the pending row opens the activity's pending transactions.
	 */
	public void renderData(BankBalancesActivity activity, GetBankBalancesReply reply) {
		this.balancesActivity = activity;
		this.inflater = activity.getLayoutInflater();
		clearRows();
		// The reply is dereferenced without a check, so it must not be null; its deposit and
		// credit parts may each be null and are then skipped.
		DepositDetails deposit = reply.getDepositDetails();
		if (deposit != null) {
			// The pending total may be absent, yet it is still wrapped in an Amount built from
			// null, so addPendingRows tests the amount rather than the holder.
			CurrencyHolder pending = deposit.getTotPendTrans();
			addBankSections(new DepositAccountBalances(deposit.getTotBal(), deposit.getAvailBal(),
					new Amount(pending != null ? pending.getValue() : null), deposit.getIntEarnedThisPeriod(),
					deposit.getIntPaidYtd(), deposit.getIntPaidPrevYr(), deposit.getIntRt(), deposit.getAnnPctYield()));
		}
		OclDetails ocl = reply.getOclDetails();
		if (ocl != null) {
			addCreditSections(new CreditAccountBalances(ocl.getCurBal(), ocl.getAvailCredit(), ocl.getCreditLimit(),
					ocl.getPaymentDueDt(), ocl.getPaymentDueAmt(), ocl.getLateCharges(), ocl.getLoanFees(),
					ocl.getLastPaymentDt(), ocl.getLastPaymentAmt(), ocl.getIntPaidYtd(), ocl.getPayoffAmt()));
		}
	}

	/**
	 * The order is fixed at balances, then pending, then interest; rows are appended, so this is
	 * the order they appear in.
	 */
	private void addBankSections(DepositAccountBalances depositDetails) {
		addBalanceRows(depositDetails);
		addPendingRows(depositDetails);
		addInterestRows(depositDetails);
	}
	
	private void addCreditSections(CreditAccountBalances creditBalances) {
		addCreditRows(creditBalances);
		addPaymentDueRows(creditBalances);
		addOtherPaymentRows(creditBalances);
	}
	
	private void addBalanceRows(DepositAccountBalances depositDetails) {
		addHeaderRow(R.string.bankBalance_header_TotalAcctVal, 2);
		// Because enclosed is true, the "(1)" marker is appended to the title in small type; rows
		// passing false ignore their empty bracket.
		this.addMoneySubHeaderRow(
				R.string.bankBalance_total,
				depositDetails.getTotBal(), 
				true, 
				"(1)");
		this.addMoneyRowFromResource(
				R.string.bankBalance_AvailableBalance,
				depositDetails.getAvailBal(), 
				false, 
				"");
	}	
	
	private void addPendingRows(DepositAccountBalances depositDetails) {
		// The whole pending section, header included, is skipped when the amount is null;
		// getTotPendTrans() itself must not return null or this line throws.
		if ((depositDetails.getTotPendTrans().getAmount() != null) ) {
		addHeaderRow(R.string.bankBalance_header_PendingTxns, 2);
		ClickableSection pendingRow = this.addMoneyPendingTransactionsRow(
				R.string.bankBalance_total,
				depositDetails.getTotPendTrans().getAmount());
		// The row returned by the pending builder is kept here so that a BankBalancesClickListener
		// built on this table can be passed along with it.
		com.appdynamics.eumagent.runtime.r.a(pendingRow, new BankBalancesClickListener(this));	
		}
	}
	
	private void addInterestRows(DepositAccountBalances depositDetails) {
		addHeaderRow(R.string.bankBalance_header_InterestInfo, 2);
		this.addMoneyRowFromResource(
				R.string.bankBalance_InterestThisPeriod,
				depositDetails.getIntEarnedThisPeriod(), 
				true, 
				"(2)");
		this.addMoneyRowFromResource(
				R.string.bankBalance_InterestPaidYTD,
				depositDetails.getIntPaidYtd(), 
				false, 
				"");
		this.addMoneyRowFromResource(
				R.string.bankBalance_InterestPrevYear,
				depositDetails.getIntPaidPrevYr(), 
				false, 
				"");
		// Rate and APY go through the signed row builder rather than the plain money row used for
		// the amounts above.
		this.addSignedMoneyRowFromResource(
				R.string.bankBalance_InterestRate,
				depositDetails.getIntRate(), 
				false, 
				"");
		this.addSignedMoneyRowFromResource(
				R.string.bankBalance_InterestAPY,
				depositDetails.getAnnPctYield(), 
				false, 
				"");
	}
	
	private void addCreditRows(CreditAccountBalances creditDetails) {
		
		addHeaderRow(R.string.bankBalance_header_BalAndCreditInfo, 2);
		this.addMoneySubHeaderRow(
				R.string.bankBalance_currentBalance, 
				creditDetails.getCurrentBalance(), 
				true, 
				"(3)");
		this.addMoneyRowFromResource(
				R.string.bankBalance_availableCredit, 
				creditDetails.getAvailableCredit(), 
				false, 
				"");
		this.addMoneyRowFromResource(
				R.string.bankBalance_creditLimit, 
				creditDetails.getCreditLimit(), 
				false, 
				"");
	}
	
	private void addPaymentDueRows(CreditAccountBalances creditDetails) {
		this.addHeaderRow(R.string.bankBalance_header_PmtDueInfo, 2);
		// The due date arrives as a ready-made string and the due amount as money; both are shown
		// as sub-header rows.
		this.addSubHeaderRow(
				R.string.bankBalance_pmtDueDate,
				creditDetails.getPaymentDueDate(), 
				false, 
				"");
		this.addMoneySubHeaderRow(
				R.string.bankBalance_pmtDue,
				creditDetails.getPaymentDueAmount(), 
				false, 
				"");
		this.addMoneyRowFromResource(
				R.string.bankBalance_lateCharges, 
				creditDetails.getLateCharges(), 
				false, 
				"");
		this.addMoneyRowFromResource(
				R.string.bankBalance_loanFees,
				creditDetails.getLoanFees(),
				false,
				"");
	}	
	
	private void addOtherPaymentRows(CreditAccountBalances creditDetails) {
		addHeaderRow(R.string.bankBalance_header_OtherPmtInfo, 2);
		// The last payment date is already text, so the title is resolved from its resource here
		// and passed to addDetailRow instead of a money row.
		this.addDetailRow(
				this.context.getString(R.string.bankBalance_lastPmtDate), 
				creditDetails.getLastPaymentDate(), 
				false, 
				"");
		this.addMoneyRowFromResource(
				R.string.bankBalance_lastPmtAmt, 
				creditDetails.getLastPaymentAmount(),
				false,
				"");		
		this.addMoneyRowFromResource(
				R.string.bankBalance_interestPaidYTD, 
				creditDetails.getInterestPaidYtd(),
				false,
				"");
		this.addMoneyRowFromResource(
				R.string.bankBalance_payoffAmt, 
				creditDetails.getPayoffAmount(), 
				false,
				"");
	}
	
	@Override
	protected void addSubHeaderRow(int titleId, String value, boolean enclosed,
			String bracket) {
		// The row is inflated with no parent and then added to this table; it is made
		// non-clickable so the sub-header does not respond to taps.
		ClickableSection row = (ClickableSection) this.inflater.inflate(
				R.layout.widget_account_bankbalance_rowsubheader, null, false);
		row.setClickable(false);
		TextView title = (TextView) row
				.findViewById(R.id.balanceLayout_detail_subHeaderText);
		TextView body = (TextView) row
				.findViewById(R.id.balanceLayout_detail_subHeaderValue);
		
		if (enclosed) {
			
			// When enclosed, the title text and the small-wrapped bracket are parsed together as
			// HTML, so any markup in the resource string takes effect; otherwise the resource id
			// is set as plain text.
			title.setText(Html.fromHtml(this.getResources().getString(titleId)
					+ TextFormatter.wrapSmall(bracket)));
		} else {
			title.setText(titleId);
		}		
		// TextView treats a null value as empty text, so a missing value shows a blank cell rather
		// than failing.
		body.setText(value);
		this.addView(row);
	}

	@Override
	protected void addSubHeaderRowWithoutValue(int titleId) {
		ClickableSection row = (ClickableSection) this.inflater.inflate(
				R.layout.widget_account_bankbalance_rowsubheader, null, false);
		row.setClickable(false);
		
		TextView title = (TextView) row
				.findViewById(R.id.balanceLayout_detail_subHeaderText);
		TextView body = (TextView) row
				.findViewById(R.id.balanceLayout_detail_subHeaderValue);
		
		title.setText(titleId);
		// GONE rather than INVISIBLE, so the empty value view takes no space and the title alone
		// fills the row.
		body.setVisibility(View.GONE);
		
		this.addView(row);
	}		
	
	@Override
	protected void addDetailRow(String title, String value, boolean enclosed,
			String bracket) {
		ClickableSection row = (ClickableSection) this.inflater.inflate(
				R.layout.widget_account_bankbalance_row, null, false);
		row.setClickable(false);

		TextView titleT = (TextView) row
				.findViewById(R.id.balanceLayout_detail_text);
		TextView body = (TextView) row
				.findViewById(R.id.balanceLayout_detail_value);
		
		if (enclosed) {
			// Same HTML treatment as addSubHeaderRow, but the title arrives as a ready string, so
			// callers resolve resources themselves.
			titleT.setText(Html.fromHtml(title
					+ TextFormatter.wrapSmall(bracket)));
		} else {
			titleT.setText(title);
		}
		
		body.setText(value);
		this.addView(row);
	}
}
