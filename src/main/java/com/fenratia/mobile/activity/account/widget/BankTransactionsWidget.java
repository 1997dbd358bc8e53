/*
 * Builds one block of transaction rows inside a shared MergeAdapter. It registers a title header
 * row, then a totals and check-hold header for the pending modes, then a
 * BankTransactionsListAdapter, in that order. Replies are converted into BankTransaction arrays,
 * posted or pending depending on the mode, and handed to the adapter. After each change,
 * updateHeader shows or excludes the title and totals rows according to the mode, the row count
 * and the pending total. setReply replaces the contents, while addTransactions appends a further
 * page and has an effect only in posted mode.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.BankTransactionsActivity;
import com.fenratia.mobile.activity.account.transferobject.BankTransaction;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.widget.MergeAdapter;

import java.math.BigDecimal;

import schwab.mobile.account.bankhistoryservice.GetBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.GetPendingBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.PendingTran;
import schwab.mobile.account.bankhistoryservice.Transaction;
import schwab.mobile.common.Reply;

public class BankTransactionsWidget {
	private BankTransactionsActivity activity;
	private LinearLayout totalAndCashHoldLayout;
	private BankTransactionsListAdapter txnsAdapter;
	private MergeAdapter mergeAdapter;
	private ListView parentListView;
	/**
	 * One of the DISPLAYMODE constants below, fixed at construction; these are separate from the
	 * list adapter's LOADING and NO_DATA modes.
	 */
	private int displayMode;
	private int headerViewIndex;

	/**
	 * Stays -1 in posted mode, where no totals header is built; updateTotalAndCashHoldHeader
	 * checks it before touching the totals layout.
	 */
	private int totalAndCashHoldIndex = -1;

	public static final int DISPLAYMODE_POSTED = 0;

	public static final int DISPLAYMODE_PENDING = 1;
	public static final int DISPLAYMODE_PENDINGONLY = 2;

	

	public BankTransactionsWidget(BankTransactionsActivity activity,
			MergeAdapter mergeAdapter, ListView parentListView,
			int displayMode) {
		super();
		this.activity = activity;
		this.displayMode = displayMode;
		this.parentListView = parentListView;
		this.mergeAdapter = mergeAdapter;
		// Only posted mode enables the adapter's extra refresh row, which triggers paging.
		txnsAdapter = new BankTransactionsListAdapter(activity, displayMode == DISPLAYMODE_POSTED);
		addTxnsHeader();

		if (displayMode == DISPLAYMODE_PENDING
				|| displayMode == DISPLAYMODE_PENDINGONLY) {
			addTotalAndCashHoldHeader();
		}
		this.mergeAdapter.addAdapter(txnsAdapter);
	}
	
	/**
	 * Empties the rows and recomputes the headers with no amounts, so in PENDING mode both headers
	 * stay excluded until a reply brings a nonzero total.
	 */
	public void clear(int refreshDisplayMode){
		if(txnsAdapter != null){
			txnsAdapter.clear(refreshDisplayMode);
		}
		updateHeader(false, null, null);
	}
	
	public void clear(){
		clear(BankTransactionsListAdapter.DISPLAY_MODE_NO_DATA);
	}
	
	public void addTransactions(GetBankTransactionsReply reply, boolean hasMoreData, boolean filtered) {
		// Appends a further page of posted transactions without clearing; in the pending modes
		// this call does nothing.
		if (txnsAdapter != null && displayMode == DISPLAYMODE_POSTED) {
			BankTransaction[] txns = getPostedTransactions(reply);
			txnsAdapter.addTransactions(txns, hasMoreData, filtered);		
			updateHeader(false, null, null);
		}
	}

	public void setReply(GetPendingBankTransactionsReply reply, boolean filtered) {

		BankTransaction[] txns = getPendingTransactions(reply);
				
		// When filtered, the widget is only cleared: no pending rows are added, and the headers
		// keep the state clear left them in.
		clear();
		if(!filtered){
			txnsAdapter.addTransactions(txns, false, filtered);
			BigDecimal pendingTransTotal = reply.getTotPendTrans();		
			// In PENDING mode the title shows only for a nonzero total. A total of 0 with a hold
			// of 15.00 still hides both headers, because updateHeader passes nulls whenever it
			// excludes the title.
			updateHeader(pendingTransTotal != null && pendingTransTotal.compareTo(BigDecimal.ZERO) != 0 , 
					reply.getTotPendTrans(), reply.getTotCheckHold());
		}
	}

public void setReply(GetBankTransactionsReply reply, boolean hasMoreData, boolean filtered) {

		BankTransaction[] txns = null;
		  // Clearing first makes this a full replacement, unlike addTransactions, which appends.
		  clear();
		if(displayMode == DISPLAYMODE_POSTED){
			txns = getPostedTransactions(reply);
		}
		else{
			txns = getPendingTransactions(reply);
		}
		txnsAdapter.addTransactions(txns, hasMoreData, filtered);
		
		BigDecimal pendingTransTotal = reply.getTotPendTrans();		
		// Filtered results suppress the pending header even when the reply carries a nonzero
		// total.
		updateHeader(!filtered && pendingTransTotal != null && pendingTransTotal.compareTo(BigDecimal.ZERO) != 0 , 
				pendingTransTotal, reply.getTotCheckHold());
	}
	
	private void addTxnsHeader() {
		LayoutInflater inflater = activity.getLayoutInflater();

		View headerRow = inflater.inflate(
				R.layout.widget_account_bank_txns_header, parentListView,
				false);

		TextView headerRowText = (TextView) headerRow
				.findViewById(R.id.account_txn_text_header);
	
		TextView  subscript = (TextView) headerRow
				.findViewById(R.id.account_txn_text_subscript);
		
		switch (displayMode) {
		case DISPLAYMODE_POSTED:
			headerRowText.setText("Posted Transactions");
			subscript.setVisibility(View.VISIBLE);
			break;
		case DISPLAYMODE_PENDING:
		case DISPLAYMODE_PENDINGONLY:
			subscript.setVisibility(View.GONE);
			String text;
			if(displayMode == DISPLAYMODE_PENDINGONLY)
				text = "Pending Transaction Details";
			else 
				text = "Pending Transactions";
			
			headerRowText.setText(text);
		default:
			break;
		}
		// setAdapterExcluded uses the returned index later to show or hide this header.
		headerViewIndex = mergeAdapter.addView(headerRow);
		updateHeader(false, null, null);
	}

	/**
	 * Hides the layout's total account value header if it has one; updateTotalAndCashHoldHeader
	 * later shows or excludes the totals row itself.
	 */
	private void addTotalAndCashHoldHeader() {
		totalAndCashHoldLayout = (LinearLayout) activity.getLayoutInflater()
				.inflate(R.layout.widget_account_bank_pending_txns_header,
						parentListView, false);
		View valueHeader = totalAndCashHoldLayout
				.findViewById(R.id.account_bank_txn_total_account_value_header);
		if (valueHeader != null) {
			valueHeader.setVisibility(View.GONE);
		}
		totalAndCashHoldIndex = mergeAdapter.addView(totalAndCashHoldLayout, false, true);
	}

	private void updateHeader(boolean showPending, BigDecimal totalAmt,
			BigDecimal cashHoldAmt) {
		// Posted mode hides its title while the adapter reports zero items, PENDING hides it
		// unless showPending is true, and PENDINGONLY always shows it. Hiding the title also
		// clears both amounts.
		if ((displayMode == DISPLAYMODE_POSTED && txnsAdapter.getCount() == 0)
				|| (displayMode == DISPLAYMODE_PENDING && !showPending))
		{
			mergeAdapter.setAdapterExcluded(headerViewIndex, true);
			updateTotalAndCashHoldHeader(null, null);
		}
		else
		{
			mergeAdapter.setAdapterExcluded(headerViewIndex, false);
		updateTotalAndCashHoldHeader(totalAmt, cashHoldAmt);
		}
	}

	private void updateTotalAndCashHoldHeader(BigDecimal totalAmt, BigDecimal cashHoldAmt){
		// Each amount section is visible exactly when its amount is non-null, and the whole totals
		// row is excluded when neither is, so a zero amount still shows as formatted zero.
		if (totalAndCashHoldIndex != -1) {
			View totalSection = totalAndCashHoldLayout
					.findViewById(R.id.account_txn_Total_Section);
			boolean totalSectionVisible;
			if (totalAmt != null) {
				String amtStr = TextFormatter.formatAsCurrency(totalAmt);
				TextView totalText = (TextView) totalSection
						.findViewById(R.id.account_txn_text_total_amount);
				totalText.setText(amtStr);
				totalSection.setVisibility(View.VISIBLE);
				totalSectionVisible = true;
			} else {
				totalSection.setVisibility(View.GONE);
				totalSectionVisible = false;
			}
			View cashHoldSection = totalAndCashHoldLayout
					.findViewById(R.id.account_txn_CashHold_Section);
			boolean cashHoldSectionVisible;
			if (cashHoldAmt != null) {
				String amtStr = TextFormatter.formatAsCurrency(cashHoldAmt);
				TextView totalText = (TextView) cashHoldSection
						.findViewById(R.id.account_txn_text_cashHold_amount);
				totalText.setText(amtStr);
				cashHoldSection.setVisibility(View.VISIBLE);
				cashHoldSectionVisible = true;
			} else {
				cashHoldSection.setVisibility(View.GONE);
				cashHoldSectionVisible = false;
			}

			if (!totalSectionVisible && !cashHoldSectionVisible){
				mergeAdapter.setAdapterExcluded(totalAndCashHoldIndex, true);
			}
			else
			{
				mergeAdapter.setAdapterExcluded(totalAndCashHoldIndex, false);
			}
		}
	}
	/**
	 * Returns null when the reply is of neither type or carries no pending array;
	 * generateTxnsSections treats null as no transactions.
	 */
	private static BankTransaction[] getPendingTransactions(Reply reply) {

		BankTransaction[] bankTxns = null;
		PendingTran[] pendingTxns = null;

		if (reply instanceof GetPendingBankTransactionsReply) {
			GetPendingBankTransactionsReply pendTxnsReply = (GetPendingBankTransactionsReply) reply;
			pendingTxns = pendTxnsReply.getPendingTransactions();
		}
		else if (reply instanceof GetBankTransactionsReply) {
			GetBankTransactionsReply txnsReply = (GetBankTransactionsReply) reply;
			pendingTxns = txnsReply.getPendingTransactions();
		}

		if (pendingTxns != null) {
			bankTxns = new BankTransaction[pendingTxns.length];
			for (int i = 0; i < pendingTxns.length; i++) {
				bankTxns[i] = new BankTransaction(pendingTxns[i]);
			}

		}
		return bankTxns;
	}

	/**
	 * Only a GetBankTransactionsReply carries posted transactions; any other reply yields null.
	 */
	private static BankTransaction[] getPostedTransactions(Reply reply) {

		BankTransaction[] bankTxns = null;
		Transaction[] txns = null;

		if (reply instanceof GetBankTransactionsReply) {
			GetBankTransactionsReply txnsReply = (GetBankTransactionsReply) reply;
			txns = txnsReply.getPostedTransactions();
		}

		if (txns != null) {
			bankTxns = new BankTransaction[txns.length];
			for (int i = 0; i < txns.length; i++) {
				bankTxns[i] = new BankTransaction(txns[i]);
			}
		}
		return bankTxns;
	}

	/**
	 * Takes the adapter's DISPLAY_MODE_LOADING or DISPLAY_MODE_NO_DATA, not this widget's
	 * DISPLAYMODE values, and changes only what the extra row shows.
	 */
	public void setDisplayMode(int displayMode) {
		txnsAdapter.setDisplayMode(displayMode);
	}

}
