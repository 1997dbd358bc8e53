/*
 * Each bind rebuilds the rows from nothing: both setup methods remove every child, then add one
 * TextView per label through addRow, which skips null or empty values. Account fields pass through
 * formatAccount or join, dates through formatDate and the status code through TransferStatusNames.
 * Each of these returns null when it has nothing, which drops that row. Rows keep the order of the
 * addRow calls.
 */
package com.fenratia.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.indicator.FundDetailsInfo;
import com.fenratia.mobile.money.TradeUtils;
import com.fenratia.mobile.retail.moneymove.model.Frequency;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferDetails;
import com.fenratia.mobile.indicator.TransferStatusNames;

import java.util.Calendar;

/**
 * The details of one transfer, one row a field: from and to accounts, amount, frequency, dates,
 * the IRA contribution year and, for a transferred fund, its status. Rows without a value are
 * left out. The review and submit screens bind a transfer being set up; the update screen binds
 * the details of a transfer already placed.
 */
public class MoveMoneyTransferDetailView extends LinearLayout {

	public MoveMoneyTransferDetailView(Context context) {
		this(context, null);
	}

	public MoveMoneyTransferDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setupTransferDetails(MoveMoneyTransferDetails details) {
		// Clearing first lets one view be rebound to another transfer without stacking rows from
		// the earlier one.
		removeAllViews();
		addRow(getContext().getString(R.string.from_account), formatAccount(details.getFromAccount()));
		addRow("To account", formatAccount(details.getToAccount()));
		addRow(getContext().getString(R.string.amount), FormatUtils.formatCurrency(details.getTransferAmount()));
		addRow("Frequency", Frequency.toLabel(details.getTransferFrequency()));
		addRow("Transfer date", formatDate(details.getTransferDate()));
		addRow("Second transfer date", formatDate(details.getSecondTransferDate()));
	}

	public void setupTransferredFundDetails(FundDetailsInfo details) {
		removeAllViews();
		addRow(getContext().getString(R.string.from_account), join(details.getFromAccountName(), details.getFromAccountNumber()));
		addRow("To account", join(details.getToAccountName(), details.getToAccountNumber()));
		addRow(getContext().getString(R.string.amount), details.getAmount());
		addRow("Contribution year", details.getContributionYear());
		// Status is an int, so formatStatus always runs; the row shows only if the name it returns
		// is non-empty.
		addRow("Status", formatStatus(details.getStatus()));
		addRow("Frequency", details.getFrequency());
		addRow("Transfer date", formatDate(details.getTransferDate()));
		addRow("Second transfer date", formatDate(details.getSecondTransferDate()));
	}

	private String formatAccount(MoveMoneyAccount account) {
		// A null account gives null and drops the row. Otherwise the nickname is joined to the
		// number masked for the account type.
		return account == null ? null
				: join(account.getAccountNickname(), TradeUtils.applyDisplayMode(account.getAccountNumber(), account.getAccountType()));
	}

	private String formatStatus(int status) {
		return TransferStatusNames.getTransferStatusName(getContext(), status);
	}

	private static String formatDate(Calendar date) {
		// A null date, such as an absent second transfer date, returns null, so that row is left
		// out.
		return date == null ? null : FormatUtils.formatShortDate(date);
	}

	/**
	 * Example: ("Savings", "1234") gives "Savings 1234", ("", "1234") gives "1234", ("Savings",
	 * null) gives "Savings", and two nulls give null.
	 */
	private static String join(String name, String number) {
		if (name == null || name.length() == 0) {
			return number;
		}
		return number == null ? name : name + " " + number;
	}

	private void addRow(String label, String value) {
		// Empty values are skipped as well as null ones, so a label never shows with nothing after
		// its colon.
		if (value == null || value.length() == 0) {
			return;
		}
		TextView row = new TextView(getContext());
		row.setText(label + ": " + value);
		addView(row);
	}
}
