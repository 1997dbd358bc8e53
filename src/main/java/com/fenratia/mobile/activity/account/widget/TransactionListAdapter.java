/*
 * Feeds a list with bank transactions split into one section per calendar day, optionally preceded
 * by a single status row at position 0. setTransactions records the loading flag and the
 * empty-text choice, derives the mode from that flag, then appends the transactions to the day
 * sections; setMode instead wipes the sections and the remembered day. The status row is either a
 * refresh row, whose spinner shows while loading and whose binding asks the Refreshable callback
 * to refresh, or, in pending mode with no data, an empty row. Row holders are kept in each view's
 * tag, so recycled views are updated rather than reinflated.
 */
package com.fenratia.mobile.activity.account.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.Refreshable;
import com.fenratia.mobile.activity.account.filter.TransactionView;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.widget.ContentViewProvider;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.Calendar;

public class TransactionListAdapter extends SectionedAdapter
{
	/**
	 * The two extra row types take ids 3 and 4, and getViewTypeCount reports 5, so a ListView
	 * accepts both ids when recycling.
	 */
	public final static int VIEW_TYPE_REFRESH = 3;
	public final static int VIEW_TYPE_EMPTY = VIEW_TYPE_REFRESH + 1;
	public final static int VIEW_TYPE_COUNT = VIEW_TYPE_EMPTY + 1;
	/**
	 * These values are numerically the same as TransactionSection's mode constants, which pass
	 * them straight into setMode.
	 */
	public final static int MODE_POSTED = 0;
	public final static int MODE_PENDING = MODE_POSTED + 1;
	public final static int MODE_PENDING_DETAIL = MODE_PENDING + 1;
	
	private static final int EMPTY_TEXT_RES = R.string.acount_transaction_text_empty;
	private static final int EMPTY_FILTERED_TEXT_RES = R.string.acount_transaction_text_empty_filtered;

	private boolean			loading = false;
	/**
	 * Besides choosing the status row, mode doubles as the loading state for RefreshRowHolder,
	 * because resolveMode sets MODE_POSTED whenever loading is true.
	 */
	private int				mode = MODE_PENDING;
	private Refreshable		callback;
	/**
	 * Day of the last section created; it is kept across setTransactions calls so a later batch
	 * continues the same day section, and setMode resets it to null.
	 */
	private Calendar		lastDate;
	private int				emptyTextRes = EMPTY_TEXT_RES;
	private boolean			showHeader = true;
	
	public TransactionListAdapter(Activity activity, Refreshable callback, boolean showHeader)
	{
		super(activity);
		
		this.callback = callback;
		this.showHeader = showHeader;
	}
	
	@Override
	public int getViewTypeCount()
	{
		return VIEW_TYPE_COUNT;
	}

	public int getDataCount()
	{
		return(super.countItems());
	}
	
	@Override
	public int countItems()
	{
		// The status row adds one to the count only when showHeader is set; for example, 7
		// transactions give 8 with it and 7 without.
		int countItems = getDataCount();
		if (this.showHeader)
		{
			countItems ++;
		}
		return countItems;
	}

	@Override
	protected int getSectionViewType(int position)
	{
		// Only position 0 is a status row; no data in pending mode shows the empty row, and every
		// other case shows the refresh row.
		if (position == 0)
		{
			// When in -PENDING mode we show an empty section if there are no pending items
			// When in -POSTED mode we always show a Section
			if (super.countItems() == 0 && mode == MODE_PENDING)
			{
				return(VIEW_TYPE_EMPTY);
			}
			else
			{
				return(VIEW_TYPE_REFRESH);
			}
		}
		
		throw new ArrayIndexOutOfBoundsException("position is too high");
	}

	@Override
	protected View getSectionView(int position, View view, ViewGroup parent)
	{
		if (position == 0)
		{
			switch(getSectionViewType(position))
			{
				case VIEW_TYPE_REFRESH:
				{
					if (view == null)
					{
						view = new RefreshRowHolder(parent, mode).getContentView();
					}
					else
					{
						((RefreshRowHolder)view.getTag()).setLoadingState(mode);
					}
						
					// Each time the refresh row is bound while loading, for example when it is
					// scrolled back into view, the callback is asked to refresh again.
					if (this.loading)
					{
						callback.refresh();
					}
				}
				break;
				
				case VIEW_TYPE_EMPTY:
				{
					if (view == null)
					{
						view = new EmptyRowHolder(parent, emptyTextRes).getContentView();
					}
					else
					{
						((EmptyRowHolder)view.getTag()).setEmptyText(emptyTextRes);
					}
				}
				break;
			}
		}
		else
		{
			throw new ArrayIndexOutOfBoundsException("position is too high");
		}
		return(view);
	}

	public void resetMode()
	{
		setMode(MODE_PENDING);
	}
	
	/**
	 * Switching mode drops all day sections and the remembered day, so the next setTransactions
	 * starts from an empty list.
	 */
	public void setMode(int mode)
	{
		this.mode = mode;
		this.lastDate = null;
		
		clearSections();
		notifyDataSetChanged();
	}
	
	public void setTransactions(TransactionView[] transactions, boolean loading, boolean isFiltered)
	{
		this.loading = loading;
		
		if(isFiltered)
		{
			this.emptyTextRes = EMPTY_FILTERED_TEXT_RES;
		}
		else
		{
			this.emptyTextRes = EMPTY_TEXT_RES;
		}
		
		// Mode is derived before adding so the refresh row reflects the loading state; sections
		// are not cleared here, so repeated calls append.
		resolveMode();
		addTransactions(transactions);
		notifyDataSetChanged();
	}
	/**
	 * Unlike setMode, this keeps the existing sections and only changes which status row state is
	 * drawn.
	 */
	public void updateMode(int mode)
	{
		this.mode = mode;
		notifyDataSetChanged();
	}

	private void resolveMode()
	{
		if (this.loading)
		{
			mode = MODE_POSTED;
		}
		else
		{
			mode = MODE_PENDING;
		}
	}

	protected void addTransactions(TransactionView[] transactions)
	{		
		// Nothing to do if no trans to deal with
		if ((transactions == null) || (transactions.length < 1))
		{
			return;
		}
		
		// Add the transactions grouped into adapter sections
		// based on date.
		//
		// Note that we can add to the last used section if we
		// are adding to existing items
		BankTransactionsAdapter currentSection = (BankTransactionsAdapter)getCurrentSection();
		
		// A new section starts when there is no current section or remembered day, or when the day
		// differs from the last one; transactions on days A, A, B, A build three sections, since
		// only consecutive same-day items share one.
		for(TransactionView tv : transactions)
		{
			Calendar thisDate = tv.getDate();
			if(currentSection == null || lastDate == null || DateHelper.daysBetween(lastDate, thisDate) != 0)
			{
				lastDate = thisDate;
				currentSection = new BankTransactionsAdapter(getInflater(), lastDate);
				addSection(currentSection);
			}
			currentSection.addTransaction(tv);
		}
	}
	
	public void setLoading(boolean loading)
	{
		this.loading = loading;
	}
	
	public static class RefreshRowHolder implements ContentViewProvider
	{
		private LinearLayout	rootView;
		private TextView	noDataText;
		private LinearLayout loadingSection;
	
		public RefreshRowHolder(ViewGroup parent, int state)
		{
			rootView = (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_account_bank_txns_refreshrow, parent, false);
			// The holder is stored as the root's tag, which getSectionView casts back when it
			// reuses a recycled view.
			rootView.setTag(this);
				
			this.noDataText = (TextView)rootView.findViewById(R.id.account_transaction_text_noData);
			this.loadingSection = (LinearLayout) rootView.findViewById(R.id.account_transaction_section_loading);
			
			setLoadingState(state);
		}
		
		public void setLoadingState(int state)
		{
			if(state == MODE_POSTED)  // MODE_POSTED is loading
			{
				loadingSection.setVisibility(View.VISIBLE);
				noDataText.setVisibility(View.GONE);
			}
			else
			{
				// Any other mode, pending or pending detail, hides the spinner and shows the
				// no-data text.
				loadingSection.setVisibility(View.GONE);
				noDataText.setVisibility(View.VISIBLE);
			}			
		}
		
		@Override
		public View getContentView()
		{
			return rootView;
		}
	}

	public static class EmptyRowHolder implements ContentViewProvider
	{
		private LinearLayout	rootView;
		private TextView emptyText;
		
		public EmptyRowHolder(ViewGroup parent, int emptyTextRes)
		{
			rootView = (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_account_bank_txns_emptyrow, parent, false);
			rootView.setTag(this);
			
			this.emptyText = (TextView)rootView.findViewById(R.id.account_transaction_text_empty);
			
			// Set the empty Text
			setEmptyText(emptyTextRes);
		}
		
		// Update the empty Text
		public void setEmptyText(int emptyTextRes)
		{
			emptyText.setText(emptyTextRes);
		}
		
		@Override
		public View getContentView()
		{
			return rootView;
		}
	}
}
