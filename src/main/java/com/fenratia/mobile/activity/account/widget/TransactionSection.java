/*
 * Builds one titled region of a merged transaction list: a header row, a totals row for the
 * pending modes, and then a TransactionListAdapter, all registered with the MergeAdapter in that
 * order at construction. Callers feed it service responses. The set methods turn pending or posted
 * transactions into TransactionView arrays, hand them to the adapter, and then call
 * updateVisibility. updateVisibility hides the header when the region counts as empty, and
 * updateTotals fills in or hides the pending total and check hold amounts. The row indexes
 * returned by the MergeAdapter are kept so those rows can later be excluded and included again.
 */
package com.fenratia.mobile.activity.account.widget;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.Refreshable;
import com.fenratia.mobile.activity.account.filter.TransactionView;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransaction;
import com.fenratia.mobile.retail.bank.history.model.BankPendingTransactionsResponse;
import com.fenratia.mobile.retail.bank.history.model.BankPostedTransaction;
import com.fenratia.mobile.retail.bank.history.model.BankTransactionsResponse;
import com.fenratia.mobile.widget.MergeAdapter;

import java.math.BigDecimal;

/**
 * Section containing a header and list of transactions
 * Transactions are replaceable
 */
public class TransactionSection
{
	/**
	 * Stays -1 unless the pending totals row was added, which makes updateTotals do nothing in
	 * posted mode.
	 */
	private int totalsRow = -1;
	
	/**
	 * Values match TransactionListAdapter's mode constants, since setMode forwards them unchanged.
	 */
	public static final int MODE_POSTED = 0;
	public static final int MODE_PENDING = 1;
	public static final int MODE_PENDING_DETAILS = 2;
	
	private Activity activity;
	private ListView listView;
	private MergeAdapter listHost;
	private TransactionListAdapter adapter;
	private int mode = MODE_PENDING;
	
	private int headerRow;
	private LinearLayout pendingHeader;
	
	public TransactionSection(Activity activity, Refreshable callback, MergeAdapter listHost, ListView listView, int mode)
	{
		this.activity = activity;
		this.mode = mode;
		this.listView = listView;
		this.listHost = listHost;
		// Only the posted region gets the adapter's status row. The adapter must exist before
		// addHeader, because its updateVisibility call reads the adapter's count.
		this.adapter = new TransactionListAdapter(this.activity, callback, mode == MODE_POSTED);
		this.adapter.setLeadingSeparator(false);
		
		addHeader();
		
		if(mode == MODE_PENDING || mode == MODE_PENDING_DETAILS)
			addPendingHeader();
	
		// Added last so the transaction rows follow the header and totals rows.
		listHost.addAdapter(this.adapter);
		
	}
	
	/**
	 * Changes only the adapter's mode, which clears its sections; this section's own mode field,
	 * which picks the empty rule, stays as it was.
	 */
	public void setMode(int mode)
	{
		if(this.adapter != null)
			this.adapter.setMode(mode);
		
		updateVisibility(false, null, null);
	}
	
	public void showPending()
	{
		this.setMode(MODE_PENDING);
	}
	
	public void setPostedTransactions(BankTransactionsResponse bankTxnResponse, boolean isLoading, boolean isFiltered)
	{
		if(this.adapter != null)
		{
			// Pending regions ignore posted responses. The adapter is not cleared first, so the
			// new transactions are appended after those already shown.
			if(this.mode != MODE_POSTED)
				return;
			
			TransactionView[] postedTransactions = toPostedItems(bankTxnResponse);
			
			this.adapter.setTransactions(postedTransactions, isLoading, isFiltered);
			updateVisibility(false, null, null);
		}
	}
	
	public void setPendingTransactions(BankPendingTransactionsResponse bankPendingTxnResponse, boolean isQuiet)
	{
		TransactionView[] pendingTransactions = toItems(bankPendingTxnResponse);
		// showPending clears the adapter before anything is added; with isQuiet the region is left
		// cleared and only setMode's visibility update applies.
		showPending();
		
		if(!isQuiet)
		{
			this.adapter.setTransactions(pendingTransactions, false, false);
			BigDecimal totalPendingTransactions = bankPendingTxnResponse.getTotalPendingTransactions();
			// Details count only for a nonzero total; a total of 0.00 or a missing total leaves a
			// pending region treated as empty.
			boolean showDetails = totalPendingTransactions != null && totalPendingTransactions.compareTo(BigDecimal.ZERO) != 0;
			updateVisibility(showDetails, bankPendingTxnResponse.getTotalPendingTransactions(), bankPendingTxnResponse.getTotalCheckHold());
		}
	}
	
	public void setTransactionsWithTotals(BankTransactionsResponse response, boolean loading, boolean isFiltered) {
		showPending();
		// The same response yields posted items for a posted region and pending items otherwise; a
		// null result adds nothing.
		TransactionView[] transactions = mode == MODE_POSTED ? toPostedItems(response) : toItems(response);
		adapter.setTransactions(transactions, loading, isFiltered);
		BigDecimal totalPendingTransactions = response.getTotalPendingTransactions();
		// A filtered list never counts the totals as details, so a filtered pending region hides
		// its header.
		boolean showDetails = !isFiltered && totalPendingTransactions != null && totalPendingTransactions.compareTo(BigDecimal.ZERO) != 0;
		updateVisibility(showDetails, totalPendingTransactions, response.getTotalCheckHold());
	}
	
	public void setAdapterMode(int mode)
	{
		this.adapter.updateMode(mode);
	}
	
	public void clearAll()
	{
		if(this.adapter != null)
		{
			// resetMode clears all sections; turning loading off stops the refresh row from
			// calling back the next time it is bound.
			this.adapter.resetMode();
			this.adapter.setLoading(false);
		}
	}
	
	private void addHeader()
	{
		View header = activity.getLayoutInflater().inflate(R.layout.widget_account_balancetable_rowheader, listView, false);
		TextView text = (TextView) header.findViewById(R.id.balanceLayout_detail_headerText);
		
		switch(this.mode)
		{
			case MODE_POSTED:
			{
				// The posted title is HTML: the title text followed by a small superscript marker
				// built by TextFormatter.
				text.setText(Html.fromHtml(activity.getString(R.string.posted_transactions) + TextFormatter.wrapSmall(activity.getString(R.string.superscript_1))));
			}
			break;

			case MODE_PENDING_DETAILS:
			case MODE_PENDING:
			{
				String title = (this.mode == MODE_PENDING_DETAILS ? activity.getString(R.string.pending_transaction_details) : activity.getString(R.string.pending_transactions));
				text.setText(title);
			}
			break;
		}

		// setAdapterExcluded uses the returned index to hide or show this header.
		this.headerRow = listHost.addView(header);

		updateVisibility(false, null, null);
	}
	
	private void addPendingHeader()
	{
		this.pendingHeader = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.widget_account_bank_pending_txns_header, listView, false);
		
		View accountValueSection = this.pendingHeader.findViewById(R.id.account_bank_txn_total_account_value_header);
		if(accountValueSection != null)
		{
			// The account value part of the pending header is hidden; only the total and check
			// hold sections are filled in by updateTotals.
			accountValueSection.setVisibility(View.GONE);
		}
		this.totalsRow = listHost.addView(pendingHeader, false, true);
	}
	
	private void updateVisibility(boolean showDetails, BigDecimal totalPendingTransactions, BigDecimal totalCheckHold)
	{
		boolean isEmpty = false;
		boolean hideHeader = false;
		
		// Determine if we are empty
		if(mode == MODE_POSTED && adapter.getCount() == 0)
		{
			isEmpty = true;
		}
		else if(mode == MODE_PENDING && !showDetails)
		{
			isEmpty = true;
		}
		
		hideHeader = isEmpty;
			
		listHost.setAdapterExcluded(headerRow, hideHeader);
		// A hidden header also blanks the totals, so both rows disappear together.
		if(hideHeader)
			updateTotals(null, null);
		else
			updateTotals(totalPendingTransactions, totalCheckHold);
	}
	
	private void updateTotals(BigDecimal totalPendingTransactions, BigDecimal totalCheckHold)
	{	
		if(totalsRow != -1)
		{
			// The totals row stays hidden unless at least one of the two amounts is present.
			boolean hideRow = true;
			
			View totalSection = pendingHeader.findViewById(R.id.account_txn_Total_Section);
			if(totalPendingTransactions != null)
			{
				String displayedAccountBalance = FormatUtils.formatDollars(totalPendingTransactions);
				((TextView) totalSection.findViewById(R.id.account_txn_text_total_amount)).setText(displayedAccountBalance);
				
				totalSection.setVisibility(View.VISIBLE);
				hideRow = false;
			}
			else
			{
				totalSection.setVisibility(View.GONE);
			}
			
			View cashHoldSection = pendingHeader.findViewById(R.id.account_txn_CashHold_Section);
			if(totalCheckHold != null)
			{
				String displayedCashHold = FormatUtils.formatDollars(totalCheckHold);
				((TextView) cashHoldSection.findViewById(R.id.account_txn_text_cashHold_amount)).setText(displayedCashHold);
				
				cashHoldSection.setVisibility(View.VISIBLE);
				hideRow = false;
			}
			else
			{
				cashHoldSection.setVisibility(View.GONE);
			}
			
			listHost.setAdapterExcluded(totalsRow, hideRow);
		}
	}

	/**
	 * Accepts either response type that carries pending transactions; any other type, or a null
	 * array, gives null, which the adapter's addTransactions treats as nothing to add.
	 */
	private static TransactionView[] toItems(ServiceResponse serviceResponse)
	{
		BankPendingTransaction[] pendingTransactions = null;
		TransactionView[] items = null;

		if (serviceResponse instanceof BankPendingTransactionsResponse)
		{
			pendingTransactions = ((BankPendingTransactionsResponse)serviceResponse).getPendingTransactions();
		}
		else if (serviceResponse instanceof BankTransactionsResponse)
		{
			pendingTransactions = ((BankTransactionsResponse)serviceResponse).getPendingTransactions();
		}

		if (pendingTransactions != null)
		{
			items = new TransactionView[pendingTransactions.length];

			for(int i=0; i<pendingTransactions.length; i++)
			{
				items[i] = new TransactionView(pendingTransactions[i]);
			}
		}

		return items;
	}
	
	/**
	 * Only BankTransactionsResponse carries posted transactions; other types return null, and each
	 * posted transaction maps to one item in the same order.
	 */
	private static TransactionView[] toPostedItems(ServiceResponse serviceResponse)
	{
		BankPostedTransaction[] postedTransactions = null;
		TransactionView[] postedItems = null;
		
		if(serviceResponse instanceof BankTransactionsResponse)
		{
			postedTransactions = ((BankTransactionsResponse) serviceResponse).getPostedTransactions();
		}
		
		if(postedTransactions != null)
		{
			postedItems = new TransactionView[postedTransactions.length];
			
			for(int i = 0; i < postedTransactions.length; i++)
			{
				postedItems[i] = new TransactionView(postedTransactions[i]);
			}
		}
		
		return postedItems;
	}
}
