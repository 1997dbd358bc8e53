/*
 * A table view that inflates the Schwab Bank header-and-frame layout into itself, from code or
 * from XML attributes.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableLayout;

import com.fenratia.mobile.R;

public class SummarySchwabBankHeader extends TableLayout {

	TableLayout schwabBankHeader;
	
	public SummarySchwabBankHeader(Context context) {
		super(context);
		// Inflating with this view as root attaches the layout's children to it and returns the
		// root, so the field refers to this instance itself.
		schwabBankHeader = (TableLayout) 
			((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.widget_account_summary_schwab_bank_header_and_frame, this);
	}
	
	public SummarySchwabBankHeader(Context context, AttributeSet attr) {
		super(context, attr);
		schwabBankHeader = (TableLayout)
			((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.widget_account_summary_schwab_bank_header_and_frame, this);
		
	}
	
	
	public TableLayout getSchwabBankHeader() {
		return schwabBankHeader;
	}

}
