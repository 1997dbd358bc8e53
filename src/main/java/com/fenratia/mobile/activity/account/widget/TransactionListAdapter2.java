package com.fenratia.mobile.activity.account.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.domainmodel.history.TranTypeFilter;
import com.fenratia.mobile.retail.transactions.Transaction;
import com.fenratia.mobile.widget.ContentViewProvider;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.Calendar;

/**
 * Transaction history list with one DatedTransactionAdapter section per trade date, plus one extra
 * row that shows either the refresh row or the empty message.
 */
public class TransactionListAdapter2 extends SectionedAdapter implements DatedTransactionAdapter.TransactionClickListener {

	public static final int VIEW_TYPE_HEADER = 2;
	public static final int VIEW_TYPE_REFRESH = 3;

	public static final int VIEW_TYPE_EMPTY = 4;
	public static final int VIEW_TYPE_FOOTER = 5;

	public static  final int VIEW_TYPE_TRANSACTION = 0;
	public static  final int VIEW_TYPE_DATE = 1;

	/**
	 * The number of different types of cells in this list.
	 */
	@Override
	public int getViewTypeCount () {
		return 5;
	}

	/**
	 * When we have no transactions, we will display an empty row item.
	 */
	private static final int EMPTY_TEXT = R.string.acount_transaction_text_empty;
	private static final int EMPTY_FILTERED_TEXT = R.string.acount_transaction_text_empty_filtered;

	/**
	 * If the last date is different from the current transaction we have just
	 * loaded, we know to change sections.
	 */
	private Calendar lastDate;

	/** The parent listener */
	private TransactionListener listener;

	/** Tracks if the adapter is refreshing */
	private boolean refreshing = false;

	// 0 while loading, 1 when loading is done
	private int rowState = 1;

	/**
	 * Starts as the unfiltered message. setTransactions switches it according to its filtered
	 * flag.
	 */
	private int emptyTextRes = R.string.acount_transaction_text_empty;

	public TransactionListAdapter2(Activity activity) {
		super(activity);

	}



	/**
	 * Adds one to the sections' total, so with no sections this still returns 1 and the empty or
	 * loading row can show.
	 */
	@Override
	public int countItems() {
		// Include the refresh row.
		return super.countItems() + 1;
	}

	@Override
	protected int getSectionViewType(int position) {
		// Only one extra row exists, so any other index throws.
		if(position != 0) {
			throw new ArrayIndexOutOfBoundsException("position is too high");
		}

		// Nothing loaded and loading done: show the empty row
		if(super.countItems() == 0 && rowState == 1)
			return VIEW_TYPE_EMPTY;

		// Also returned while loading (rowState 0) with no transactions, so a spinner shows
		// instead of the empty message.
		return VIEW_TYPE_REFRESH;
	}

	@Override
	protected View getSectionView(int position, View convertView, ViewGroup parent) {
		// Only position zero, the refresh row, is handled here
		if(position != 0) {
			throw new ArrayIndexOutOfBoundsException("position is too high");
		}

		// The type is recomputed from the current state, so it matches the recycled view's type.
		int viewType = getSectionViewType(position);

		switch (viewType) {
		case VIEW_TYPE_REFRESH:

			if (convertView == null) {
				convertView = (new RefreshRowHolder(parent, rowState))
						.getContentView();

			} else {
				// reuse existing view
				((RefreshRowHolder) convertView.getTag()).setLoadingState(rowState);


			}

			// While refreshing, every bind of this row asks the listener to load more. setListener
			// must have been called first.
			if(refreshing) {
				listener.onLoadMore();
			}

			break;

		case VIEW_TYPE_EMPTY:

			if (convertView == null) {
				convertView = (new EmptyRowHolder(parent, emptyTextRes)).getContentView();
				break;
			}
			((EmptyRowHolder) convertView.getTag()).setMessage(emptyTextRes);

			break;

		default:
			break;
		}


		return convertView;
	}

	/**
	 * Sets the entire set of transaction data for this adapter. This is the
	 * to be performed when an entirely new set of data has been retrieved.
	 *
	 */
	public void setTransactions (Transaction [] transactions, boolean refreshing, boolean filtered, TranTypeFilter filterInfo) {
		// Set before updateRowState and the append, so rows drawn after notifyDataSetChanged see
		// the new state.
		this.refreshing = refreshing;

		if (filtered){
			emptyTextRes = EMPTY_FILTERED_TEXT;
		} else {
			emptyTextRes = EMPTY_TEXT;
		}

		updateRowState();
		
		// Appends to the existing sections. reset or setRowState clears them first.
		appendTransactions (transactions, filterInfo);

		notifyDataSetChanged();
	}

	private void updateRowState() {
		if (refreshing) {
			//If we are refreshing.  Show the refreshing spinner.
			rowState = 0;
		} else {
			rowState = 1;
		}
	}

	/**
	 * Resets the view to the appropriate state
	 */
	public void reset() {

		setRowState(1);
	}

	/**
	 * Resets the view to the appropriate state
	 */
	public void setRowState(int newState) {
		rowState = newState;
		// Cleared together with the sections so the next append starts a new date section instead
		// of comparing against a removed one.
		lastDate = null;
		this.clearSections();
		notifyDataSetChanged();
	}


	/**
	 * Adds some rows to the table. The transactions are assumed to appear
	 * immediately after any other transactions previously added. A new date
	 * section is started whenever the date of a transaction differs from the
	 * last date.
	 *
	 * @param transactions The additional transactions to be added.
	 */
	protected void appendTransactions (Transaction [] transactions, TranTypeFilter filterInfo) {
		if (transactions != null) {
			// Continues the last section, so a batch whose first trade date matches the previous
			// batch's last date joins that section.
			DatedTransactionAdapter currentAdapter = (DatedTransactionAdapter) getCurrentSection();
			for (Transaction transaction : transactions) {

				Calendar date = transaction.getTradeDate();

				// See if we have a new date...
				if (currentAdapter == null || (lastDate == null)
						|| (DateHelper.daysBetween(lastDate, date)) != 0)
					// We have a new date
				{
					lastDate = date;

					// Create a new adapter for the date
					currentAdapter = new DatedTransactionAdapter(getActivity(),
							getInflater(), lastDate,filterInfo);
					currentAdapter.setClickListener(this);
					addSection(currentAdapter);
				}
				currentAdapter.addTransaction(transaction);
			}// for

		}// if
	}

	/** Event received from child adapter **/
	@Override
	public void onTransactionClick(Transaction transaction) {

		// setListener must have been called before any row is clicked.
		listener.onTransactionSelected(transaction);

	}

	public void setListener(TransactionListener listener) {
		this.listener = listener;
	}

	/**
	 * The empty row presents a message.
	 *
	 */
	public static class EmptyRowHolder implements ContentViewProvider {

		/**
		 * Encapsulates the empty row
		 */

		private TextView messageView;
		private LinearLayout rowView;

		/**
		 * The tag holds this holder so getSectionView can reuse the row and only change its
		 * message.
		 */
		public EmptyRowHolder(ViewGroup parent, int messageText) {
			rowView = (LinearLayout) LayoutInflater.from(parent.getContext())
					.inflate(R.layout.widget_account_brkrhistory_emptyrow,
							parent, false);
			rowView.setTag(this);

			messageView = (TextView) rowView
					.findViewById(R.id.account_transaction_text_empty);

			setMessage(messageText);
		}

		public void setMessage(int messageText) {

			messageView.setText(messageText);
		}

		@Override
		public View getContentView() {
			return rowView;
		}

	}

	/**
	 * Refresh row differs drastically between the state of having and not having data.
	 *
	 */
	public static class RefreshRowHolder implements ContentViewProvider {

		/**
		 * Encapsulates the refresh row
		 */

		private TextView noDataView;

		private LinearLayout loadingSection;

		private LinearLayout rowView;

		public RefreshRowHolder(ViewGroup parent, int rowState) {
			rowView = (LinearLayout) LayoutInflater.from(parent.getContext())
					.inflate(R.layout.widget_account_brkrhistory_refreshrow,
							parent, false);
			rowView.setTag(this);

			noDataView = (TextView) rowView.findViewById(R.id.account_transaction_text_noData);
			loadingSection = (LinearLayout) rowView
					.findViewById(R.id.account_transaction_section_loading);

			setLoadingState(rowState);
		}

		/**
		 * 0 means loading: the spinner shows and the message is hidden. Any other value shows the
		 * message.
		 */
		public void setLoadingState(int newState) {

			//Have in progress
			if(newState == 0){
				//Show the loading.  Hide the message.
				loadingSection.setVisibility(View.VISIBLE);
				noDataView.setVisibility(View.GONE);
			} else {
				//Else show the message.  hide the loading spinner
				loadingSection.setVisibility(View.GONE);
				noDataView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public View getContentView() {
			return rowView;
		}

	}

	/**
	 * The parent interface needs to know what is chosen from our adapter.
	 */
	public interface TransactionListener {

		/**
		 * Called when a transaction is selected.
		 */
		public void onTransactionSelected(Transaction transaction);

		public void onLoadMore ();

	}



}
