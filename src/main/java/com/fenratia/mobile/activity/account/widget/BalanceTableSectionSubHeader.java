/*
 * Mirrors BalanceTableSectionData for sub-header rows. It inflates a clickable section holding one
 * sub-header row, and its static builders make bare sub-header rows for BalanceTableSectionTable.
 * These builders set no subscript and always format the value as currency. Unlike the detail
 * variant, setText is public, so a caller can change the title and value after construction.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

/**
 * A table style ListView section which displays a treated subheader cell (row).
 * Can contain a single row or a row in a table.
 */
public class BalanceTableSectionSubHeader{
	private Context context;
	private String title;
	private BigDecimal value;
	private ClickableSection section;

	public BalanceTableSectionSubHeader(Context context, ViewGroup parent){
		// Title and value stay null, so the row starts with its value hidden.
		this.context = context;
		createLayout(parent);
	}
	
	public BalanceTableSectionSubHeader(Context context, ViewGroup parent, int titleId, BigDecimal value){
		// Must come before setText, since the int overload resolves titleId through this context.
		this.context = context;
		
		setText(titleId, value);
		createLayout(parent);
	}
	
	public BalanceTableSectionSubHeader(Context context, ViewGroup parent, String title, BigDecimal value){
		this.context = context;
		
		setText(title, value);
		createLayout(parent);
	}
	
	private void createLayout(ViewGroup parent){
		section = (ClickableSection)LayoutInflater.from(context).inflate(R.layout.widget_account_balancetable_section, parent, false);
    	// Tagged with this object so code holding only the view can get back to it.
    	section.setTag(this);

    	TableLayout dataTable = (TableLayout)section.findViewById(R.id.dataTable);
    	
    	if (dataTable != null){
    		RelativeLayout tableRow = createTableRow(context, dataTable, title, value);
    		
    		if (tableRow != null){
    			dataTable.addView(tableRow);
    		}
    	}
	}
	
	public void setText(int titleId, BigDecimal value){
		setText(context.getString(titleId), value);
	}
	
	/**
	 * Before createLayout the section is null and only the fields are stored. Later calls rewrite
	 * the row in place, finding its fields from the section root.
	 */
	public void setText(String title, BigDecimal value){
		this.title = title;
		this.value = value;
		
    	if (section != null){
    		setTableRowText(section, title, value);
    	}
	}
	
	public ClickableSection getClickableSection(){
		return (section);
	}
	
	
	public static RelativeLayout createTableRow(Context context, ViewGroup parent, int titleId, BigDecimal value){
		return (createTableRow(context, parent, context.getString(titleId), value));
	}

	public static LinearLayout createMoneyDueRow(Context context, ViewGroup parent, String title, int titleId, BigDecimal value){
		LinearLayout table = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.widget_account_balanceactivity_row_moneydue, parent, false);

		if (table != null){
			// The money-due layout is filled through the sub-header field ids.
			setTableRowText(table, title, value);
		}

		return (table);
	}

	public static RelativeLayout createTableRow(Context context, ViewGroup parent, String title, BigDecimal value){
    	// Inflated with parent for layout params only; the caller adds the row.
    	RelativeLayout table = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.widget_account_balancetable_rowsubheader, parent, false);
    	
    	if (table != null){
    		setTableRowText(table, title, value);
    	}
    	
    	return (table);
	}
	
	private static void setTableRowText(ViewGroup parent, String text, BigDecimal value){
		TextView titleField = (TextView)(parent.findViewById(R.id.balanceLayout_detail_subHeaderText));
		TextView valueField = (TextView)(parent.findViewById(R.id.balanceLayout_detail_subHeaderValue));
		
		titleField.setText(text);
		
		// A null value hides the field instead of showing a formatted zero.
		if (value != null){
			valueField.setText(TextFormatter.formatAsCurrency(value));
			valueField.setVisibility(View.VISIBLE);
		}
		else{
			valueField.setVisibility(View.GONE);
		}
	}
}
