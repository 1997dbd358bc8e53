/*
 * Wraps a BetterSpinner so an outside OnItemSelectedListener hears only real changes of position.
 * The delegate registers itself as the spinner's listener and compares each reported position with
 * lastPosition. setSelection and setAdapter update lastPosition first, so the spinner's report of
 * a programmatic selection matches it and is not forwarded.
 */
package com.fenratia.mobile.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

public class SpinnerDelegate implements AdapterView.OnItemSelectedListener {
	private final BetterSpinner 			spinner;
	/**
	 * A value of -1 means nothing is selected.
	 */
	private int 							lastPosition = -1;
	private AdapterView.OnItemSelectedListener 			externalListener = null;
	
	public SpinnerDelegate(BetterSpinner spinner_) {
		spinner = (spinner_==null) ? null : spinner_;
	}
	
	public BetterSpinner getSpinner() {
		return spinner;
	}

	/**
	 * The spinner this delegate drives; same as {@link #getSpinner()}.
	 */
	public BetterSpinner getCurrent() {
		return spinner;
	}
	
	
	/**
	 * Set the selection position of this view.
	 * @see android.widget.AdapterView#setSelection(int)
	 */
	public void setSelection(int position) {
		// Negative positions are stored as -1, so -5 becomes -1. Recording before the call keeps
		// the resulting callback from reaching the outside listener.
		lastPosition = Math.max(-1, position);
		spinner.setSelection(position);
	}

	public void setSelection(int position, boolean animate) {
		lastPosition = Math.max(-1, position);
		spinner.setSelection(position, animate);
	}
	
	/**
	 * OnItemSelected will be fired if 1) the position changes and 2) the OnItemSelectedListener is set
	 */
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener_) {
		externalListener = listener_;
		// With a null listener, the delegate unhooks itself from the spinner entirely.
		spinner.setOnItemSelectedListener(externalListener == null ? null : this);
	}

	
	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		// Repeated reports of the same position are dropped, and only a move to a new position is
		// passed on.
		if (position!=lastPosition) {
			lastPosition = position;
			if (externalListener!=null) {
				externalListener.onItemSelected(parent, v,  position, id);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// This is forwarded only when something was selected before.
		if (-1!=lastPosition) {
			lastPosition = -1;
			if (externalListener!=null) {
				externalListener.onNothingSelected(parent);
			}
		}
	}

	/**
	 * Apply the data model, but keep track of the last selected position.
	 */
	public void setAdapter(SpinnerAdapter adapter) {
		// A spinner with items selects position 0 by itself, so lastPosition is set to 0 to
		// swallow that first callback. An empty adapter leaves lastPosition unchanged, and a null
		// adapter fails here.
		if (adapter.getCount()>0) {
			lastPosition = 0;
		}
		spinner.setAdapter(adapter);
	}
	
	public SpinnerAdapter getAdapter() {
		return spinner.getAdapter();
	}
	
	public int getCount() {
		return spinner.getCount();
	}

	public Object getItemAtPosition(int position) {
		return spinner.getItemAtPosition(position);
	}
	
	public long getItemIdAtPosition(int position) {
		return spinner.getItemIdAtPosition(position);
	}

	public Object getSelectedItem() {
		return spinner.getSelectedItem();
	}

	public long getSelectedItemId() {
		return spinner.getSelectedItemId();
	}
	
	public int getSelectedItemPosition() {
		return spinner.getSelectedItemPosition();
	}
	
	public void setEnabled(boolean enabled) {
		spinner.setEnabled(enabled);
	}
	
	public boolean isEnabled() {
		return spinner.isEnabled();
	}
}
