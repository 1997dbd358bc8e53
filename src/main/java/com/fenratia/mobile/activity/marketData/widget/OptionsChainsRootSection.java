package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenratia.mobile.resources.AppResources;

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
			.inflate(AppResources.LayoutIds.widget_marketdata_optionschains_rootsection, this, true);

		// Both views come from the inflated layout and must exist in it.
		rootSelector = (OptionsChainsRootSelector) findViewById(AppResources.ViewIds.marketData_optionsChains_rootSelector);
		deliverablesView = findViewById(AppResources.ViewIds.marketData_optionsChains_deliverable);

		com.appdynamics.eumagent.runtime.r.a(this, this);
	}

	public void setCaretVisibility(boolean visible) {
		rootSelector.setCaretVisibility(visible);
	}

	/**
	 * super.setEnabled is not called, so isEnabled() is not affected. Disabling stops clicks,
	 * hides the deliverables view and disables the selector.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		setClickable(enabled);
		deliverablesView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		rootSelector.setEnabled(enabled);
	}

	@Override
	public void onClick(View v) {
		rootSelector.performClick();
	}
}
