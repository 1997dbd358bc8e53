/*
 * Table row that inflates its own fee layout into itself and fills a label and an amount from a
 * Fee.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.Fee;

public class FeeRow extends TableRow
{
	private TextView	labelView, amountView;
	
	public FeeRow(Context context, Fee fee, String resourceLabel)
	{
		this(context, null, fee, resourceLabel);
	}
	
	public FeeRow(Context context, AttributeSet attrs, Fee fee, String resourceLabel)
	{
		super(context, attrs);
		
		// The views must be found before setFee writes to them, so this order is required.
		initViews();
		setFee(fee, resourceLabel);
	}
	
	private void initViews()
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.widget_fee_row, this, true);
		
		labelView = (TextView) findViewById(R.id.trade_complex_orderVerification_fee_label);
		amountView = (TextView) findViewById(R.id.trade_complex_orderVerification_fee_amount);
	}
	
	/**
	 * A null fee leaves both views as they were, and a null fee value keeps the previous amount
	 * text.
	 */
	public void setFee(Fee fee, String resourceLabel)
	{
		if (fee != null)
		{
			labelView.setText(fee.getFeeLabel());
			if (fee.getFeeValue() != null)
			{
				amountView.setText(fee.getFeeValue());
			}
		}
	}
}
