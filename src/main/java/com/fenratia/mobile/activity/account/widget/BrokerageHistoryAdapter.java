package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.account.BrokerageHistoryFragment;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.history.AmountValue;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.transactions.Transaction;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter for one date's transactions. Position 0 is the date header and positions 1 onward map to
 * the transactions in the order they were added.
 */
public class BrokerageHistoryAdapter extends OffsetPositionMapper {
	private LayoutInflater inflater;

	/**
	 * The formatted text for the date that all the transactions in this table
	 * refer to.
	 */
	private String headerDate;

	/**
	 * Transactions for the date. Must be specifically for the date and not any
	 * other date.
	 */
	private ArrayList<Transaction> transactions;
	/**
	 * Row clicks are forwarded to this fragment's openDetails.
	 */
	private BrokerageHistoryFragment listener;

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	public BrokerageHistoryAdapter(BrokerageHistoryFragment listener,
			LayoutInflater inflater, Calendar date) {
		this.listener = listener;
		this.inflater = inflater;
		// The date is formatted once here and the Calendar is not kept, so later changes to it do
		// not alter the header.
		this.headerDate = FormatUtils.formatLongDate(date);
		this.transactions = new ArrayList<Transaction>();
	}

	String getHeaderDate() {
		return headerDate;
	}

	/**
	 * Returns the live list, not a copy, so additions made through it show up in the next
	 * getCount.
	 */
	public ArrayList<Transaction> getTransactions() {
		return transactions;
	}

	@Override
	public int getCount() {
		// getViewTypeCount() returns 1 here, so this adds one slot for the header: 3 transactions
		// give a count of 4. Changing getViewTypeCount also shifts this count.
		return transactions.size() + getViewTypeCount();
	}

	@Override
	public Object getItem(int position) {
		// Items 1.. are transaction items
		if (position == 0)
			return getHeaderDate();
		else
			return getTransactions().get(position - 1);
	}

	/**
	 * Adds a transaction to the next allowable slot in the adapter's list of
	 * transactions (assume the header is in position 0, and the transactions
	 * start at position 1).
	 */
	public void addTransaction(Transaction transaction) {
		// No date check is made, so callers must add only transactions for headerDate.
		transactions.add(transaction);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Position 0 is the header view
		if (position == 0) {

			// A recycled header view already contains the text view, so inflation happens only
			// when convertView is null.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.widget_account_brkrhistory_header,
						parent, false);

			}
			TextView headerView = (TextView) convertView
					.findViewById(R.id.widget_row_header_text);
			headerView.setText(getHeaderDate());

		} else

		// Position 1 and above is a transaction row
		{
			// Offset by one for the header, so position 1 is the first transaction.
			Transaction transaction = getTransactions().get(position - 1);
			// The reuse branch casts the tag to HistoryRowHolder. This relies on getItemViewType
			// keeping header and row views apart.
			if (convertView == null) {
				// new view
				convertView = (new HistoryRowHolder(parent, transaction))
						.getView();
			} else {
				// reuse existing view
				((HistoryRowHolder) convertView.getTag()).bind(transaction);
			}
		}

		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		// 2 is the header row type, 1 the transaction row type
		if (position == 0)
			return 2;
		else
			return 1;
	}

	/**
	 * Encapsulates the view for a transaction history row, and handles binding
	 * to a particular transaction.
	 * 
	 */
	public class HistoryRowHolder implements View.OnClickListener {

		/** The Symbol value */
		TextView symbolView;

		/** The Description value */
		TextView descriptionView;

		/** The Transaction Type value */
		TextView typeView;

		/** The Total Value */
		TextView totalValueView;

		/** The Quantity label */
		TextView quantityLabel;

		/** The Quantity value */
		TextView quantityView;

		/** The Price label */
		TextView priceLabel;

		/** The Price value */
		TextView priceView;

		/** This view */
		ClickableSection rowView;

		/**
		 * The underlying transaction object
		 */
		private Transaction transaction;

		/**
		 * Inflates one row and stores this holder as its tag so getView can rebind the row when it
		 * is reused.
		 */
		public HistoryRowHolder(ViewGroup parent, Transaction transaction) {
			rowView = (ClickableSection) inflater
					.inflate(R.layout.widget_account_brkrhistory_row,
							parent, false);
			rowView.setTag(this);

			symbolView = (TextView) rowView
					.findViewById(R.id.account_transaction_text_symbol);
			descriptionView = (TextView) rowView
					.findViewById(R.id.account_transaction_text_description);
			typeView = (TextView) rowView
					.findViewById(R.id.account_transaction_text_type);

			totalValueView = (TextView) rowView
					.findViewById(R.id.account_transaction_text_totalValue);
			quantityLabel = (TextView) rowView
					.findViewById(R.id.account_transaction_label_quantity);
			quantityView = (TextView) rowView
					.findViewById(R.id.account_transaction_text_quantity);
			priceLabel = (TextView) rowView
					.findViewById(R.id.account_transaction_label_price);
			priceView = (TextView) rowView
					.findViewById(R.id.account_transaction_text_price);

			rowView.setOnClickListener(this);
			bind(transaction);
		}

		public View getView() {
			return rowView;
		}

		/**
		 * Every visibility and text is set on each call, because a reused row may still show the
		 * previous transaction's fields.
		 */
		public void bind(Transaction transaction) {
			this.transaction = transaction;

			// Set on every bind because the row view may be reused.
			rowView.setClickable(true);

			TextView symbolView = this.symbolView;
			TextView descriptionView = this.descriptionView;
			TextView typeView = this.typeView;

			String symbol = transaction.getSymbol();
			AmountValue quantity = transaction.getQuantity();
			Amount price = transaction.getPrice();
			Amount totalValue = transaction.getAmount();

			// Hide and show the symbol
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					typeView.getLayoutParams());
			// New layout params are built on each bind so the type line sits below whichever view
			// is showing: the symbol, or the description when the symbol is null or empty.
			if (symbol == null || symbol.length() == 0) {
				symbolView.setVisibility(View.GONE);
				layoutParams.addRule(RelativeLayout.BELOW, descriptionView.getId());
				typeView.setLayoutParams(layoutParams);
			} else {
				symbolView.setVisibility(View.VISIBLE);
				layoutParams.addRule(RelativeLayout.BELOW, symbolView.getId());
				typeView.setLayoutParams(layoutParams);
				symbolView.setText(symbol);
			}

			// Show or hide the quantity
			if (quantity == null) {
				quantityLabel.setVisibility(View.GONE);
				quantityView.setVisibility(View.GONE);
			} else {
				quantityLabel.setVisibility(View.VISIBLE);
				quantityView.setVisibility(View.VISIBLE);

				quantityView.setText(quantity.getValue().toString());
			}

			// Show or hide the price
			if (price == null) {
				priceLabel.setVisibility(View.GONE);
				priceView.setVisibility(View.GONE);
			} else {
				priceLabel.setVisibility(View.VISIBLE);
				priceView.setVisibility(View.VISIBLE);
				TextFormatter.setAmountDisplay(priceView, price);
			}

			// Description
			descriptionView.setText(transaction.getShortDescription());

			// Type
			typeView.setText(transaction.getType());

			// Total value.
			if (totalValue == null) {
				totalValueView.setVisibility(View.GONE);
			} else {
				totalValueView.setVisibility(View.VISIBLE);
				TextFormatter.setAmountDisplay(totalValueView, totalValue);
			}

		}

		@Override
		public void onClick(View v) {
			// Opens the transaction bound most recently, so a reused row opens its current
			// transaction.
			listener.openDetails(transaction);
		}

	}

}
