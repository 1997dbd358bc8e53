/*
 * Wraps a dropdown spinner of option expirations with a trailing image, and reports each selection
 * through ExpirationSelectedListener. initView adds the image directly, then inflates the spinner
 * layout, whose child passes through the addView override. setExpirations and setData install an
 * adapter with an initial position, and onClick passes clicks on to the spinner.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenratia.mobile.options.model.OptionExpiration2;
import com.fenratia.mobile.widget.BetterSpinner;

import java.util.List;

/**
 * A dropdown expiration menu widget.
 * 
 */
public class OptionsChainsExpirationSelector extends RelativeLayout implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	private BetterSpinner spinner;
	private ExpirationSelectedListener expirationListener;

	/**
	 * Notified when an expiration is selected.
	 * 
	 */
	public static interface ExpirationSelectedListener {

		void onExpirationSelected(OptionExpiration2 newExpiration);

	}

	public OptionsChainsExpirationSelector(Context context) {
		this(context, null);
	}

	public OptionsChainsExpirationSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public OptionsChainsExpirationSelector(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		initView();
	}

	private void initView() {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(CENTER_VERTICAL);
		View ii =
				isInEditMode() ? new ImageView(getContext()) : new ImageView(getContext(), null,
					R.attr.clickableSectionImageDefaultStyle);
		// Calls super.addView directly, so the image bypasses the override below and becomes child
		// 0.
		super.addView(ii, -1, params);
		LayoutInflater.from(getContext())
			.inflate(R.layout.widget_marketdata_optionschains_expirationselector, this, true);

		spinner = (BetterSpinner) findViewById(R.id.marketData_optionsChains_expirationSelector_selector);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Only a child added while exactly one child exists is kept, which is the inflated layout
		// arriving after the image; any other addView call is ignored. The kept child draws with
		// this view's drawable state, such as pressed. params must be RelativeLayout.LayoutParams
		// for the cast.
		if (getChildCount() == 1) {
			// make sure we take the state of the parent
			child.setDuplicateParentStateEnabled(true);
			// set the layout params to this button
			LayoutParams lparams = (LayoutParams) params;
			// align the child to the left, centered vertically
			lparams.addRule(LEFT_OF, child.getId());
			lparams.addRule(ALIGN_PARENT_LEFT);
			lparams.addRule(CENTER_VERTICAL);
			super.addView(child, index, params);
		}
	}

	public void setExpirations(List<OptionExpiration2> options, OptionExpiration2 selectedExpiration) {
		// A null or empty list leaves the current adapter in place.
		if (options != null && options.size() > 0) {
			int selectedPosition = 0;
			if (selectedExpiration != null) {
				// Matches by date and keeps the last match. With no match, or no selected
				// expiration, the first entry is chosen.
				for (int i = 0; i < options.size(); i++) {
					if (selectedExpiration.getDate().equals(options.get(i).getDate())) {
						selectedPosition = i;
					}
				}
			}
			applyAdapter(new ExpirationDropdownAdapter(getContext(), options), selectedPosition);
		}
	}

	/**
	 * Shows every entry with the bold display layout and selects position 0. As usual for
	 * ArrayAdapter, each item's text comes from its toString.
	 */
	public void setData(OptionExpiration2[] options) {
		applyAdapter(
			new ArrayAdapter<OptionExpiration2>(getContext(),
				R.layout.widget_spinner_display_bold, options), 0);
	}

	private void applyAdapter(ArrayAdapter<?> adapter, int selectedPosition) {
		adapter.setDropDownViewResource(R.layout.widget_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection(selectedPosition);
		spinner.setOnItemSelectedListener(this);
		com.appdynamics.eumagent.runtime.r.a(this, this);
	}

	public void setOnExpirationSelectedListener(ExpirationSelectedListener callback) {
		expirationListener = callback;
	}

	@Override
	public void onClick(View v) {
		spinner.performClick();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The cast requires the installed adapter to return OptionExpiration2 items.
		OptionExpiration2 selectedItem = (OptionExpiration2) parent.getAdapter().getItem(position);
		if (expirationListener != null) {
			expirationListener.onExpirationSelected(selectedItem);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
