/*
 * Replaces the spinner's own pop-up with an AlertDialog listing the spinner's items through a
 * wrapping adapter. The dialog's custom title shows the prompt and an optional add-new button.
 * Picking an item goes to the dialog-click handling that Spinner provides. The add button goes to
 * onClick, which closes the dialog and asks the WatchlistListener either to add a watchlist or to
 * show the limit message.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.disclosures.ViewUtils;

/**
 * A spinner which ensures the prompt is always at top
 */
public class WatchlistSpinner extends Spinner implements View.OnClickListener {
	private Button addNewButton = null;
	private WatchlistListener listener;
	/**
	 * This is true by default, so the add button stays hidden until setPrelogin(false) is called.
	 */
	private boolean prelogin = true;
	/**
	 * Kept so that setSelection can call the listener itself.
	 */
	private OnItemSelectedListener itemSelectedListener;
	private AlertDialog dialog;
	public static final int MAX_ITEMS = 25;

	public WatchlistSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WatchlistSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WatchlistSpinner(Context context) {
		super(context);
	}

	public void setListener(WatchlistListener listener) {
		this.listener = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		itemSelectedListener = listener;
		super.setOnItemSelectedListener(listener);
	}

	@Override
	public boolean performClick() {
		Context context = getContext();

		// The spinner adapter is wrapped so it can serve as the dialog's list adapter.
		final ListAdapter adapter = new SpinnerListAdapter(getAdapter());
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(null);

		LayoutInflater inflator = LayoutInflater.from(context);
		View titleView = inflator.inflate(
				R.layout.widget_customer_watchlists_spinner_header, null);
		((TextView) titleView.findViewById(R.id.title)).setText(getPrompt());

		// Each opened dialog brings a new button, and onClick compares against the latest one.
		this.addNewButton = (Button) titleView.findViewById(R.id.btnAddNew);
		r.a(addNewButton,this);
		this.addNewButton.setVisibility(prelogin ? View.GONE : View.VISIBLE);

		builder.setCustomTitle(titleView);

		// The current position is pre-checked. this is passed here as a
		// DialogInterface.OnClickListener, the type Spinner implements, not as the
		// View.OnClickListener below.
		this.dialog = builder.setSingleChoiceItems(adapter,
				getSelectedItemPosition(), this).show();
		ViewUtils.setTransparentBackground(dialog);

		// super.performClick is never called, so the spinner's own pop-up does not open.
		return true;
	}

	@Override
	public void setSelection(int position) {
		super.setSelection(position);
		// The listener gets a null view and id 0, and is called every time, even when the position
		// is unchanged.
		if (this.itemSelectedListener != null)
			this.itemSelectedListener.onItemSelected(this, null, position, 0);
	}

	public interface WatchlistListener {
		public void onAddNewClicked();
		public void showMaxMessage(String message);
	}

	@Override
	public void onClick(View v) {
		// Clicks from other views, or clicks with no listener set, are ignored and leave the
		// dialog open.
		if (v != addNewButton || listener == null)
			return;
		dialog.dismiss();
		dialog = null;
		// At 25 or more items the limit message is shown, formatted with MAX_ITEMS. At 24 items
		// the add request goes through.
		if (getCount() >= MAX_ITEMS) {
			listener.showMaxMessage(getContext().getString(R.string.watchlists_selector_max_message,MAX_ITEMS));
		} else {
			listener.onAddNewClicked();
		}
	}

	public void setPrelogin(boolean prelogin) {
		this.prelogin = prelogin;
	}

	/**
	 * Adapts a SpinnerAdapter to ListAdapter. Counts, items, ids and observers pass through, and a
	 * null adapter looks empty. Enabled checks default to true when the wrapped adapter is not a
	 * ListAdapter.
	 */
	private static class SpinnerListAdapter implements ListAdapter,
			SpinnerAdapter {
		private SpinnerAdapter spinnerAdapter;
		private ListAdapter listAdapter;

		public SpinnerListAdapter(SpinnerAdapter adapter) {
			spinnerAdapter = adapter;
			if (adapter instanceof ListAdapter) {
				listAdapter = (ListAdapter) adapter;
			}
		}

		@Override
		public int getCount() {
			return spinnerAdapter == null ? 0 : spinnerAdapter.getCount();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return listAdapter != null ? listAdapter.areAllItemsEnabled()
					: true;
		}

		@Override
		public boolean isEnabled(int index) {
			return listAdapter != null ? listAdapter.isEnabled(index) : true;
		}

		@Override
		public Object getItem(int position) {
			return spinnerAdapter == null ? null : spinnerAdapter
					.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return spinnerAdapter == null ? -1 : spinnerAdapter
					.getItemId(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// List rows use the drop-down views, so the dialog shows items the way the spinner's
			// drop-down would.
			return getDropDownView(position, convertView, parent);
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return spinnerAdapter == null ? null : spinnerAdapter
					.getDropDownView(position, convertView, parent);
		}

		@Override
		public boolean hasStableIds() {
			return spinnerAdapter != null && spinnerAdapter.hasStableIds();
		}

		@Override
		public void registerDataSetObserver(DataSetObserver dataSetObserver) {
			if (spinnerAdapter != null) {
				spinnerAdapter.registerDataSetObserver(dataSetObserver);
			}
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
			if (spinnerAdapter != null) {
				spinnerAdapter.unregisterDataSetObserver(dataSetObserver);
			}
		}

		@Override
		public int getItemViewType(int index) {
			// Every row reports the single view type 0, whatever types the wrapped adapter uses.
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean isEmpty() {
			return getCount() == 0;
		}
	}

}
