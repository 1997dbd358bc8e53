/*
 * Drives the transaction rows beneath the header rows. It groups incoming transactions into
 * per-day BankTransactionListViewSection sections and adds one extra non-section row, which shows
 * an empty message, a loading indicator or a no-data note. Batches arrive through addTransactions
 * and are appended to the existing sections, while clear drops all sections and resets the day
 * tracking. hasMoreData sets the display mode. Binding the extra row while more data is expected
 * asks the activity for the next batch, so showing that row drives paging.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.BankTransactionsActivity;
import com.fenratia.mobile.activity.account.transferobject.BankTransaction;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.widget.IListViewRow;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.Calendar;

public class BankTransactionsListAdapter extends SectionedAdapter {
	/**
	 * These view type ids sit beside the 1 that the section rows use, and VIEW_TYPE_COUNT of 5
	 * keeps every id inside the 0..4 range the list requires.
	 */
	public static final int HEADER_VIEW_TYPE = 2;
	public static final int REFRESH_VIEW_TYPE = 3;
	public static final int EMPTY_VIEW_TYPE = 4;
	private static final int EMPTY_TEXT = R.string.acount_transaction_text_empty;
	private static final int EMPTY_TEXT_FILTERED = R.string.acount_transaction_text_empty_filtered;
	/**
	 * Set together with displayMode in addTransactions: more data means LOADING, otherwise
	 * NO_DATA.
	 */
	private boolean hasMoreData = false;
	private int displayMode = DISPLAY_MODE_NO_DATA;
	private int emptyTextId = R.string.acount_transaction_text_empty;
	/**
	 * Day of the most recently opened section; it is null after clear, so the next batch always
	 * starts a fresh section.
	 */
	private Calendar lastDate;
	private boolean isRefreshEnabled = true;
	public static final int DISPLAY_MODE_LOADING = 0;
	public static final int DISPLAY_MODE_NO_DATA = 1;

	public static final int VIEW_TYPE_COUNT = 5;

	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}


	public BankTransactionsListAdapter(BankTransactionsActivity context, boolean isRefreshEnabled) {
		super(context);
		this.isRefreshEnabled = isRefreshEnabled;
	}

	public int getContentCount(){
		return super.getNonSeparatorCount();
	}
	
	/**
	 * Adds the extra refresh row to the count only when refresh is enabled, so a base count of 5
	 * becomes 6.
	 */
	@Override
	public int getNonSeparatorCount() {
		int contentCount = getContentCount();
		return  isRefreshEnabled ? ++contentCount : contentCount;
	}
	
	@Override
	protected int getNonSectionViewType(int index) {
		// With no content in NO_DATA mode the row is the empty message; during LOADING, or once
		// any transaction exists, it is the refresh row. Only index 0 is valid.
		if(index == 0){
			return (super.getNonSeparatorCount() == 0 && displayMode == DISPLAY_MODE_NO_DATA) ? EMPTY_VIEW_TYPE : REFRESH_VIEW_TYPE ;
		}
		else
			throw new ArrayIndexOutOfBoundsException("position is too high");
	}

	@Override
	protected View getNonSectionView(int index, View convertView,
			ViewGroup parent) {
		if(index == 0){
			int viewType = getNonSectionViewType(index);
			switch (viewType) {
			case BankTransactionsListAdapter.EMPTY_VIEW_TYPE:
				if (convertView == null) {
					EmptyRow emptyRow = new EmptyRow(parent,emptyTextId);
					convertView = emptyRow.getView();
				} else {
					EmptyRow emptyRow = (EmptyRow) convertView.getTag();
					emptyRow.setEmptyText(emptyTextId);
				}
				break;
			case BankTransactionsListAdapter.REFRESH_VIEW_TYPE:
				if (convertView == null) {
					RefreshRow row = new RefreshRow(parent, displayMode);
					convertView = row.getView();
				} else {
					RefreshRow row = (RefreshRow) convertView.getTag();
					row.setDisplayMode(displayMode);
				}
				// Runs on every bind of the refresh row while hasMoreData is true, so each time
				// that row is displayed it requests the next batch from the activity.
				if (hasMoreData) {
					((BankTransactionsActivity) getContext()).getMoreTransactions();
				}
			}
		}
		else
			throw new ArrayIndexOutOfBoundsException("position is too high");
		
		return convertView;
	}

	public void clear() {
		clear(DISPLAY_MODE_NO_DATA);
	}
	
	/**
	 * The given mode decides what the extra row shows once the list is empty; for example, LOADING
	 * shows the loading indicator in place of the empty message.
	 */
	public void clear(int displayMode) {
		this.displayMode = displayMode;
		lastDate = null;
		clearSections();
		notifyDataSetChanged();
	}

	/**
	 * The mode and empty text are set before the sections are built, and notifyDataSetChanged
	 * comes last so the list rereads counts that include the new rows.
	 */
	public void addTransactions(BankTransaction[] txns, boolean hasMoreData, boolean filtered) {
		this.hasMoreData = hasMoreData;
		// A filtered query with no results shows the filtered empty message instead of the plain
		// one.
		emptyTextId =  filtered ? EMPTY_TEXT_FILTERED : EMPTY_TEXT;
		updateDisplayMode() ;
		generateTxnsSections(txns);
		notifyDataSetChanged();
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
		notifyDataSetChanged();
	}

	private void updateDisplayMode() {
		if (hasMoreData)
			this.displayMode = DISPLAY_MODE_LOADING;
		else 
			this.displayMode = DISPLAY_MODE_NO_DATA;
	}

	protected void generateTxnsSections(BankTransaction[] transactions) {
		// A null or empty array adds no rows, but the caller's notify still refreshes the extra
		// row.
		if (transactions != null && transactions.length >= 1) {
			// Starts from the last existing section, so a batch can continue the previous batch's
			// final day. If the previous batch ended on day D and the new batch holds D, D, E, the
			// two D entries join the old section and E opens a new one.
			BankTransactionListViewSection lastSection = (BankTransactionListViewSection) getLastSection();
			for (BankTransaction transaction : transactions) {
				Calendar currentDate = transaction.getTxnDt();
				// Each transaction is compared only with the preceding day, so input must arrive
				// grouped by day; a day that reappears after another day opens a second section
				// with the same header.
				if (lastSection == null || lastDate == null
						|| DateUtils.differenceInDays(lastDate, currentDate) != 0) {
					lastDate = currentDate;
					lastSection = new BankTransactionListViewSection(
							(BankTransactionsActivity)getContext(), getInflater(),
							lastDate);
					addSection(lastSection);
				}
				lastSection.addTransaction(transaction);
			}
		}
	}

	/**
	 * Stores itself in the layout tag so getNonSectionView can rebind a recycled view with a new
	 * text id.
	 */
	public static class EmptyRow implements IListViewRow {
		private LinearLayout rowLayout;
		private TextView text;

		public EmptyRow(ViewGroup parent, int emptyTextId) {
			rowLayout = (LinearLayout) LayoutInflater.from(parent.getContext())
					.inflate(R.layout.widget_account_bank_txns_emptyrow, parent, false);
			rowLayout.setTag(this);
			text = (TextView) rowLayout
					.findViewById(R.id.account_transaction_text_empty);
			setEmptyText(emptyTextId);
		}

		public void setEmptyText(int emptyTextId) {
			text.setText(emptyTextId);
		}

		@Override
		public View getView() {
			return rowLayout;
		}

	}

	public static class RefreshRow implements IListViewRow {
		private LinearLayout rowLayout;
		private LinearLayout loadingView;
		private TextView noDataView;

		public RefreshRow(ViewGroup parent, int displayMode) {
			rowLayout = (LinearLayout) LayoutInflater.from(parent.getContext())
					.inflate(R.layout.widget_account_bank_txns_refreshrow, parent, false);
			rowLayout.setTag(this);

			noDataView = (TextView) rowLayout
					.findViewById(R.id.account_transaction_text_noData);
			loadingView = (LinearLayout) rowLayout
					.findViewById(R.id.account_transaction_section_loading);
			setDisplayMode(displayMode);
		}

		public void setDisplayMode(int displayMode) {
			// Any mode other than LOADING, including NO_DATA, shows the no-data text instead of
			// the loading view.
			if (displayMode == DISPLAY_MODE_LOADING) {
				loadingView.setVisibility(View.VISIBLE);
				noDataView.setVisibility(View.GONE);
			} else {
				loadingView.setVisibility(View.GONE);
				noDataView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public View getView() {
			return rowLayout;
		}

	}

}
