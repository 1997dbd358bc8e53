/*
 * Groups the root selector with a deliverables view, and passes clicks on the section through to
 * the selector. setEnabled switches interaction for the whole section: clickability, deliverables
 * visibility and the selector's enabled state.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;


/**
 * 
 * Widget that shows the root of an option chain, along with the root's
 * deliverable symbol, multiplier, and cash amount.
 * 
 */
public class OptionsChainsRootSection extends LinearLayout implements View.OnClickListener {

	private OptionsChainsRootSelector rootSelector;
	private View deliverablesView;

	public OptionsChainsRootSection(Context context) {
		super(context);
		initView();
	}

	public OptionsChainsRootSection(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext())
			.inflate(R.layout.widget_marketdata_optionschains_rootsection, this, true);

		rootSelector = (OptionsChainsRootSelector) findViewById(R.id.marketData_optionsChains_rootSelector);
		deliverablesView = findViewById(R.id.marketData_optionsChains_deliverable);

		com.appdynamics.eumagent.runtime.r.a(this, this);
	}

	public void setCaretVisibility(boolean visible) {
		rootSelector.setCaretVisibility(visible);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The inherited enabled flag is not changed; only clickability, the deliverables view and
		// the selector follow the argument.
		setClickable(enabled);
		deliverablesView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		rootSelector.setEnabled(enabled);
	}

	@Override
	public void onClick(View v) {
		// Lets a tap anywhere on the section act as a tap on the selector.
		rootSelector.performClick();
	}
}
