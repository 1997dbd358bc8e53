package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.account.BrokerageHistoryFragment;
import com.fenratia.mobile.retail.transactions.Transaction;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.widget.ContentViewProvider;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.Calendar;

/**
 * Adapter that displays historical transactions for the broker account history screen.
 */
public class TransactionHistoryAdapter extends SectionedAdapter {
	public static final int TYPE_TRANSACTION_HEADER = 2;
	public static final int TYPE_REFRESH = 3;
	public static final int TYPE_EMPTY = 4;
	public static final int TYPE_FOOTER = 5;

	public static final int TYPE_ITEM2 = 0;
	public static final int TYPE_HEADER2 = 1;
	
	public static class RefreshRowHolder implements ContentViewProvider {
		
		private LinearLayout row;
		private TextView noDataLabel;
		private LinearLayout loadingBar;
		
		/**
		 * Construct a holder for this kind of row in the view with the given parent group.
		 *
		 * @param parent The parent group for this view.
		 */
		public RefreshRowHolder(ViewGroup parent, int state)
		{

			row = (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_account_brkrhistory_refreshrow, parent, false);

			// Hook this holder to the view so that involved widget callbacks can
			// get to the data they care about.
			
			row.setTag(this);

			noDataLabel = (TextView)row.findViewById(R.id.account_transaction_text_noData);
			loadingBar = (LinearLayout)row.findViewById(R.id.account_transaction_section_loading);
			
			setLoading(state);
		}
		
		public void setLoading(int state) 
		{
			// State 0 means loading: the bar shows and the no-data text hides. Any other value
			// shows the no-data text.
			if (state == 0) 
			{
				loadingBar.setVisibility(View.VISIBLE);
				noDataLabel.setVisibility(View.GONE);
			} 
			else 
			{
				loadingBar.setVisibility(View.GONE);
				noDataLabel.setVisibility(View.VISIBLE);
			}
		}

		/* (non-Javadoc)
		 * @see com.fenratia.mobile.widget.ContentViewProvider#getContentView()
		 */
		@Override
		public View getContentView() 
		{
			return row;
		}
	}
	
	public static class EmptyRowHolder implements ContentViewProvider {
		
		private LinearLayout row;
		private TextView messageLabel;
		
		/**
		 * Construct a holder for this kind of row in the view with the given parent group.
		 *
		 * @param parent The parent group for this view.
		 */
		public EmptyRowHolder(ViewGroup parent, int messageId)
		{

			row = (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_account_brkrhistory_emptyrow, parent, false);

			// Hook this holder to the view so that involved widget callbacks can
			// get to the data they care about.
			
			row.setTag(this);

			messageLabel = (TextView)row.findViewById(R.id.account_transaction_text_empty);
			setMessage(messageId);
		}
		
		public void setMessage(int messageId) 
		{
			messageLabel.setText(messageId);
		}

		/* (non-Javadoc)
		 * @see com.fenratia.mobile.widget.ContentViewProvider#getContentView()
		 */
		@Override
		public View getContentView() 
		{
			return row;
		}
	}
	
	private static final int EMPTY_TEXT = R.string.acount_transaction_text_empty;
	private static final int EMPTY_FILTERED_TEXT = R.string.acount_transaction_text_empty_filtered;

	private Calendar currentDate;
	/**
	 * When true, setTransactions() puts the adapter in the loading state. Each render of the
	 * refresh row then asks the host for history again.
	 */
	private boolean filterActive = false;
	
	// 0 while loading, 1 otherwise.
	private int state = 1;
	private int emptyTextRes = EMPTY_TEXT;
	
	private BrokerageHistoryFragment host;

	/**
	 * Construct a new transaction section adapter for the fragment given.
	 * @param host The fragment to which the view is attached.
	 */
	public TransactionHistoryAdapter(BrokerageHistoryFragment host) {
		super(host.getActivity());
		this.host = host;

	}

	@Override 
	public int getViewTypeCount() {
		return 5;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.SectionedAdapter#countItems()
	 */
	@Override 
	public int countItems() {
		// Adds the single non-section row at section-view position 0, which is the refresh or
		// empty row.
		return super.countItems() + 1;	// non-section item so add the header.
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.SectionedAdapter#getSectionViewType(int)
	 */
	@Override 
	protected int getSectionViewType(int position) {

		switch(position) {
		case 0 :

			// The empty-message row shows only when there are no sections and loading is over
			// (state 1). Otherwise the refresh row shows, with a loading bar while state is 0.
			return super.countItems() == 0 && state == 1 ? TransactionHistoryAdapter.TYPE_EMPTY : TransactionHistoryAdapter.TYPE_REFRESH;
		default :
			// Only one non-section row exists, so any other position is out of range.
			throw new ArrayIndexOutOfBoundsException("position is too high");
		}
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.SectionedAdapter#getSectionView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override 
	protected View getSectionView(int position, View convertView, ViewGroup parent) {

		View result = convertView;

		int viewType = getSectionViewType(position);

		switch(position) {

		case 0 :
			switch(viewType) {
			case TransactionHistoryAdapter.TYPE_REFRESH :
				if(convertView == null)
				{
					RefreshRowHolder holder = new RefreshRowHolder(parent, state);
					
					result = holder.getContentView();
				}
				else
				{
					RefreshRowHolder holder = (RefreshRowHolder)convertView.getTag();

					holder.setLoading(state);
					
					result = convertView;
				}

				// This runs on every render of the refresh row while filterActive is true, not
				// once. host.refreshHistory() can therefore be called repeatedly as the list
				// redraws.
				if(filterActive)
				{
					// The refresh row is showing while the full history is wanted, so ask the host for it.
					
					host.refreshHistory();
				}
				
				break;
				
			case TransactionHistoryAdapter.TYPE_EMPTY :
				if(convertView == null)
				{
					EmptyRowHolder holder = new EmptyRowHolder(parent, emptyTextRes);
					
					result = holder.getContentView();
				}
				else
				{
					EmptyRowHolder holder = (EmptyRowHolder)convertView.getTag();

					holder.setMessage(emptyTextRes);
					
					result = convertView;
				}

				break;
			}
		break;
	}
	

		return result;
	}
	
	/**
	 * Adds the transactions to the adapter. The flags set the loading state
	 * and which empty message is shown.
	 */
	public void setTransactions(Transaction[] transactions, boolean stateFullHistory, boolean loadUpdate)
	{
		// Must be set before updateState(), which derives the loading state from it.
		filterActive = stateFullHistory;
		
		if(loadUpdate)
		{
			// loadUpdate picks the filtered empty message; otherwise the plain one is used.
			emptyTextRes = EMPTY_FILTERED_TEXT;
		}
		else
		{
			emptyTextRes = EMPTY_TEXT;
		}
		
		updateState();
		
		// Appends to the existing sections. Use reset() or setState() to start over.
		addTransactions(transactions);
		notifyDataSetChanged();
	}
	
	public void setFilterActive(boolean state)
	{
		filterActive = state;
	}
	
	private void updateState()
	{
		if (filterActive)
		{
			state = 0;
		}
		else
		{
			state = 1;
		}
	}
	
	/**
	 * Clears the list and shows the loading row.
	 */
	public void reset()
	{
		setState(0);
	}
	
	public void setState(int state) {
		this.state = state;
		// Cleared along with the sections so the next transaction always opens a new section.
		currentDate = null;
		clearSections();
		notifyDataSetChanged();
	}

	/**
	 * Groups transactions by trade day, opening a new section whenever the day differs from the
	 * previous one. Days A, A, B give two sections, but A, B, A give three. A call continues the
	 * last section of an earlier call when the first day matches. A null array adds nothing.
	 */
	protected void addTransactions(Transaction[] history) 
	{
		if(history != null)
		{
			// Every section is expected to be a BrokerageHistoryAdapter; any other section type
			// makes this cast throw.
			BrokerageHistoryAdapter transactionSection = (BrokerageHistoryAdapter)getCurrentSection();
			
			// NOTE: Assumes transactions are passed in date order for placement in the list.
			for(Transaction transaction: history) 
			{
	    		Calendar transactionDate = transaction.getTradeDate();

	    		if(transactionSection == null || currentDate == null || DateHelper.daysBetween(currentDate, transactionDate) != 0) 
	    		{
	    			currentDate = transactionDate;
	    			
	    			transactionSection = new BrokerageHistoryAdapter(host, getInflater(), currentDate);
	    			
	    			addSection(transactionSection);
	    		}

	    		transactionSection.addTransaction(transaction);
	    	}
		}
	}
}
