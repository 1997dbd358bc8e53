/*
 * Shows a stock position's quantity and market value in a child layout that is inflated into this
 * view. Callers use setPositionDetails or the two setters. A zero quantity shows the no-position
 * text and hides the market-value row, and a null market value hides that row too.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;

public class CurrentPositionDetails extends LinearLayout {
	public CurrentPositionDetails(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The layout is attached to this view itself (attach flag true), so the setters'
		// findViewById lookups find its children directly.
		initView(context, attrs, 0);
	}
	
	public CurrentPositionDetails(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		
		initView(context, attrs, defStyle);
	}
	
	/**
	 * Helper method to set common initialization code
	 */
	private void initView(Context context, AttributeSet attrs, int defStyle) {		
		LayoutInflater.from(context).inflate(
				R.layout.widget_trade_orderentry_current_position_details_section, this, true);
	}
	
	public void setQuantity (BigDecimal quantity) {
		// compareTo, not equals, decides the zero case below, so scale is ignored: both 0 and 0.00
		// count as no position.
		TextView quantityView = (TextView)findViewById(R.id.trade_orderEntry_quantity_text_currentPosition);

		// If the quantity is zero, the user doesn't have any position for this stock.
		if (quantity.compareTo(BigDecimal.ZERO) == 0) {
			quantityView.setText(getContext().getResources().getString(R.string.trade_orderEntry_quantity_text_currentPosition_noCurrent));
			// The row hidden here can be shown again. setPositionDetails calls setMarketValue
			// right after this, so setPositionDetails(0, 100) hides the row and then shows it
			// again with 100.
			setMarketValue(null);
		}
		// Otherwise we have a balance value and display it
		else {				
			quantityView.setText(FormatUtils.formatDecimal(quantity));
		}
	}
	
	public void setMarketValue (BigDecimal marketValue) {
		if (marketValue == null) {
			// A null value hides the whole market-value row container, not only its text view.
			findViewById(R.id.trade_orderEntry_quantity_marketValue).setVisibility(View.GONE);
		}
		else {
			findViewById(R.id.trade_orderEntry_quantity_marketValue).setVisibility(View.VISIBLE);
			
			((TextView)findViewById(R.id.trade_orderEntry_quantity_text_marketValue)).
				setText(FormatUtils.formatMoneyOptionalDollar(marketValue, false));
		}
	}
	
	public void setPositionDetails (BigDecimal quantity, BigDecimal marketValue) {
		setQuantity(quantity);
		setMarketValue(marketValue);
	}
}
