package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.r;

/**
 * Widget used to display and access selected symbol.
 * 
 */
public class SymbolLookupWidget extends LinearLayout {
	public interface OnSymbolClickListener {
		public void onSymbolClick();
	}

	private EditText symbolEditText;
	
	OnSymbolClickListener symbolClickListener;
	
	/**
	 * There is no one-argument constructor, so this widget is only created with attributes, for
	 * example from XML.
	 */
	public SymbolLookupWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public SymbolLookupWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews() {
		// Inflate view
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The layout is attached to this view, so the lookups below search the inflated children.
		inflater.inflate(R.layout.widget_common_symbol_lookup_layout, this, true);
		
		// Init members
		symbolEditText = (EditText) findViewById(R.id.widget_trade_common_quoteDetails_edit_symbol);
		r.a(symbolEditText, new SymbolLookupClickListener(this));
	}
	
	/**
	 * Set the symbol that will be displayed by this widget
	 * 
	 * @param symbol symbol to be displayed
	 */
	public void setSymbol(String symbol) {
		symbolEditText.setText(symbol);
	}
	
	/**
	 * Register listener for when user has expressed interest in editing the symbol
	 */
	public void setOnSymbolClickListener(OnSymbolClickListener symbolClickListener) {
		this.symbolClickListener = symbolClickListener;
	}
	
	/**
	 * Clear the displayed symbol
	 */
	public void clearSymbol() {
		// A null text shows as empty.
		symbolEditText.setText(null);
	}
	
	/**
	 * Enable/disable this widget.
	 * 
	 * @param isEnabled true if the widget should be enabled; false otherwise
	 */
	@Override
	public void setEnabled(boolean isEnabled) {
		super.setEnabled(isEnabled);
		
		// A child's enabled state does not follow its parent, so the edit text is set explicitly.
		symbolEditText.setEnabled(isEnabled);
	}
}
