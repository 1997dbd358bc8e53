/*
 * Coordinates the option chain controls for choosing a root and an expiration, together with the
 * deliverables table. setChains stores the roots and the current selection and puts the child
 * widgets into an editable or a read-only arrangement. In the editable case this view listens to
 * the root selector, and onItemSelected then refreshes the deliverables and expirations for the
 * chosen root. Callers receive the results through the two listener interfaces.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.fenratia.mobile.options.model.OptionExpiration2;
import com.fenratia.mobile.options.model.OptionRoot2;

/**
 * A widget for displaying the option chains configuration section.
 * 
 */
public class OptionsChainsConfigurables extends LinearLayout implements AdapterView.OnItemSelectedListener {

	private OptionsChainsRootSelector rootSelector;
	private OptionsChainsDeliverables deliverables;
	private OptionsChainsRootSection rootSection;
	private OptionsChainsExpirationSelector expirationSelector;
	private RootSelectedListener rootListener;
	ExpirationSelectedListener expirationListener;
	/**
	 * Backs the root selector's positions. onItemSelected indexes it by adapter position, so it
	 * must be the same array that was passed to setOptions.
	 */
	private OptionRoot2[] rootOptions;
	private OptionRoot2 selectedRoot;
	/**
	 * Kept across root changes so that the expiration list for a newly chosen root can reselect a
	 * matching date.
	 */
	OptionExpiration2 selectedExpiration;

	/**
	 * Notified when a root is selected.
	 */
	public static interface RootSelectedListener {

		void onRootSelected(OptionRoot2 newRoot);
	}

	/**
	 * Notified when an expiration is selected.
	 */
	public static interface ExpirationSelectedListener {

		void onExpirationSelected(OptionExpiration2 newExpiration);

	}

	public OptionsChainsConfigurables(Context context) {
		super(context);
		initViews();
	}

	public OptionsChainsConfigurables(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext())
			.inflate(R.layout.widget_marketdata_optionschains_configurables, this, true);

		setOrientation(LinearLayout.VERTICAL);

		this.rootSection = (OptionsChainsRootSection) findViewById(R.id.marketData_optionsChains_rootSection);
		this.rootSelector = (OptionsChainsRootSelector) findViewById(R.id.marketData_optionsChains_rootSelector);
		this.deliverables = (OptionsChainsDeliverables) findViewById(R.id.marketData_optionsChains_deliverable);
		this.expirationSelector = (OptionsChainsExpirationSelector) findViewById(R.id.marketData_optionsChains_expirationSelector);
	}

	public void setChains(OptionRoot2[] options, OptionRoot2 selectedRoot, OptionExpiration2[] expirations,
			OptionExpiration2 selectedExpiration, boolean editable) {
		this.rootOptions = options;
		this.selectedRoot = selectedRoot;
		this.selectedExpiration = selectedExpiration;

		// In editable mode no expirations are loaded here; onItemSelected loads them when the root
		// selector reports a selection.
		if (editable) {
			this.rootSection.setEnabled(true);
			this.deliverables.setVisibility(View.VISIBLE);
			this.rootSelector.setOptions(options, selectedRoot);
			this.rootSelector.setOnItemSelectedListener(this);
			this.expirationSelector.setVisibility(View.VISIBLE);
			this.expirationSelector.setOnExpirationSelectedListener(new ExpirationSelectionListener(this));
		} else {
			// Read-only mode shows only the first root, so options must be non-empty. The
			// deliverables view keeps its current visibility when that root has no deliverable.
			this.deliverables.setRoot(options[0], true, true);
			if (options[0].getDeliverable() != null) {
				this.deliverables.setVisibility(View.VISIBLE);
			}
			this.rootSelector.setOptions(options, selectedRoot);
			this.rootSection.setEnabled(false);
			// When not editable, the expiration selector is either shown alone
			// or with deliverables
			this.expirationSelector.setData(expirations);
			this.expirationSelector.setOnExpirationSelectedListener(new ExpirationSelectionForwarder(this));
		}
		this.rootSection.setCaretVisibility(false);

	}

	public void setOnRootSelectedListener(RootSelectedListener callback) {
		this.rootListener = callback;
	}

	public void setOnExpirationSelectedListener(ExpirationSelectedListener callback) {
		expirationListener = callback;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The listener hears about the new root before the deliverables and the expiration list
		// are rebuilt for it.
		selectedRoot = rootOptions[position];
		if (rootListener != null) {
			rootListener.onRootSelected(selectedRoot);
		}
		// With singleRow true, each deliverable symbol goes on its own row, with full-length
		// labels.
		deliverables.setRoot(selectedRoot, true, false);
		expirationSelector.setExpirations(rootOptions[position].getExpirations(), selectedExpiration);
		//Don't show the deliverable/expiration if their
		//deliverable is null
		if(selectedRoot.getDeliverable() == null) {		
			// A root without a deliverable hides both views. setRoot left their old rows in place,
			// so hiding keeps those rows from showing.
			deliverables.setVisibility(View.GONE);
			expirationSelector.setVisibility(View.GONE);
		} else {
			deliverables.setVisibility(View.VISIBLE);
			expirationSelector.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
