/*
 * Holds one day's group of bank transactions for the sectioned list. Position 0 is a header row
 * showing that day as long-form text, and each later position n shows the (n-1)th transaction in
 * the order it was added. The adapter creates one section per day and fills it through
 * addTransaction. The list then asks getCount, getItem, getItemViewType and getView by position.
 * Transaction rows keep a BankTransactionRow holder in the view tag, so a recycled view is
 * refilled instead of inflated again.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.BankTransactionsActivity;
import com.fenratia.mobile.activity.account.transferobject.BankTransaction;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.widget.BaseListSection;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

public class BankTransactionListViewSection extends BaseListSection {

	private LayoutInflater inflater;
	/**
	 * Formatted once from the section's date and used both as the header item and as the header
	 * text.
	 */
	private String text;
	private ArrayList<BankTransaction> txns;

	public BankTransactionListViewSection(BankTransactionsActivity activity,
			LayoutInflater inflater, Calendar lastDate) {
		super();
		this.inflater = inflater;
		text = TextFormatter.formatAsLongDate(lastDate);
		txns = new ArrayList<BankTransaction>();
	}

	String getText() {
		return text;
	}

	@Override
	public int getCount() {
		return txns.size() + getNonDataCount();
	}
	
	@Override
	public int getNonDataCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 yields the header string, and every other position is shifted by one, so
		// position 1 is the first transaction.
		return position == 0 ? getText() : txns.get(position - 1);
	}

	public void addTransaction(BankTransaction txn) {
		txns.add(txn);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView at position 0 is taken to be a header layout, because the list
		// passes back only views of the type that getItemViewType reported.
		if (position == 0) {
			if (convertView == null)
				convertView = inflater.inflate(
						R.layout.widget_account_bank_txns_section_header,
						parent, false);
			TextView text = (TextView) convertView
					.findViewById(R.id.widget_row_header_text);
			text.setText(getText());
		} else {
			BankTransaction transaction = (BankTransaction) getItem(position);
			if (convertView == null) {
				BankTransactionRow row = new BankTransactionRow(parent,
						transaction);
				convertView = row.getView();
			} else {
				// The tag set in the BankTransactionRow constructor lets a recycled row be
				// refilled with the new transaction without inflating it again.
				BankTransactionRow row = (BankTransactionRow) convertView
						.getTag();
				row.setTransaction(transaction);
			}
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		// Header rows report the adapter's HEADER_VIEW_TYPE and transaction rows report 1; both
		// must stay below the adapter's VIEW_TYPE_COUNT.
		return position == 0 ? BankTransactionsListAdapter.HEADER_VIEW_TYPE: 1;
	}

	/**
	 * Wraps one inflated transaction row and stores itself as the layout's tag, so getView can
	 * find it when the view is reused.
	 */
	public class BankTransactionRow {
		private ViewGroup rowLayout;

		public BankTransactionRow(ViewGroup parent, BankTransaction transIn) {
			rowLayout = (ViewGroup) inflater.inflate(
					R.layout.widget_account_bank_txn_details_row, parent, false);
			rowLayout.setTag(this);
			setTransaction(transIn);
		}

		public View getView() {
			return rowLayout;
		}

		public void setTransaction(BankTransaction txn) {
			renderTransaction(txn);
		}

		public void renderTransaction(BankTransaction transaction) {
			TextView txtDescription = (TextView) rowLayout
					.findViewById(R.id.account_bank_txn_description_text);
			TextView txtType = (TextView) rowLayout
					.findViewById(R.id.account_bank_txn_type_text);
			TextView lblAmountType = (TextView) rowLayout
					.findViewById(R.id.account_bank_txn_amount_type_lbl);
			TextView txtAmount = (TextView) rowLayout
					.findViewById(R.id.account_bank_txn_amount_type_txt);
			TextView txtRunningBalance = (TextView) rowLayout
					.findViewById(R.id.account_bank_txn_running_bal_txt);

			txtDescription.setText(transaction.getDesc());
			// Pending transactions hide the type text and the running balance section; the running
			// balance text is still written below but stays hidden.
			if (transaction.isPending()) {
				txtType.setVisibility(View.GONE);
			} else {
				txtType.setVisibility(View.VISIBLE);
				txtType.setText(transaction.getTxnType());
			}
			View runningBalSection = rowLayout
					.findViewById(R.id.account_bank_txn_running_bal_section);
			if (transaction.isPending()) {
				runningBalSection.setVisibility(View.GONE);
			} else {
				runningBalSection.setVisibility(View.VISIBLE);
			}
			BigDecimal withdrawl = transaction.getWithdrawal();
			BigDecimal deposit = transaction.getDeposit();
			// A nonzero withdrawal takes priority over a deposit. With a zero withdrawal and a
			// deposit of 25.00, the row shows Deposit: and 25.00 as currency. When both are null
			// or zero, the label is hidden and the amount is cleared, so text from a recycled row
			// does not linger.
			if (withdrawl != null && withdrawl.compareTo(BigDecimal.ZERO) != 0) {
				lblAmountType.setVisibility(View.VISIBLE);
				lblAmountType.setText("Withdrawal:");
				txtAmount.setText(TextFormatter.formatAsCurrency(withdrawl));
			} else if (deposit != null
					&& deposit.compareTo(BigDecimal.ZERO) != 0) {
				lblAmountType.setVisibility(View.VISIBLE);
				lblAmountType.setText("Deposit:");
				txtAmount.setText(TextFormatter.formatAsCurrency(deposit));
			} else {
					lblAmountType.setVisibility(View.GONE);
					txtAmount.setText(null);
			}
			txtRunningBalance.setText(TextFormatter.formatAsCurrency(transaction
					.getRunningBal()));
		}
	}
}
