/*
 * Builds one detail row inside a clickable section, and supplies the static detail and money-due
 * row builders that BalanceTableSectionTable uses. Each builder inflates its layout with the given
 * parent but does not attach it. It then fills the layout through setTableRowText, which sets the
 * title, picks a subscript from words in the title, and formats or hides the value.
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
 * A table style ListView section which displays a cell (row) with data.
 * The section can contain a single row or a row in a table.
 * 
 * For example, consider the following panel:
 * 
 * <pre>
 * |---------------------------|
 * | Account Balance     499.61|
 * |---------------------------|.
 * </pre>
 * In this example, "Account Balance" is the row.
 */
public class BalanceTableSectionData{
	private Context context;
	private String title;
	private BigDecimal value;
	private ClickableSection section;
	private boolean isPercent;
	private boolean inDetailsScreen;

	/**
	 * The value is null here, so the row's value field is hidden.
	 */
	public BalanceTableSectionData(Context context, ViewGroup parent){
		this.context = context;
		this.title = "";
		createLayout(parent);
	}
	
	public BalanceTableSectionData(Context context, ViewGroup parent, int titleId, BigDecimal value, boolean isPercent, boolean inDetailsScreen){
		// Must precede setText, whose int overload resolves titleId through this context.
		this.context = context;
		
		// section is still null here, so setText only stores title, value and flags. createLayout then
		// builds the row from them.
		setText(titleId, value, isPercent, inDetailsScreen);
		createLayout(parent);
	}
	
	public BalanceTableSectionData(Context context, ViewGroup parent, String title, BigDecimal value, boolean isPercent, boolean inDetailsScreen){
		this.context = context;
		
		setText(title, value, isPercent, inDetailsScreen);
		createLayout(parent);
	}
	
	private void createLayout(ViewGroup parent){
		// The section carries this object as its tag, so code holding only the view can reach it.
		section = (ClickableSection)LayoutInflater.from(context).inflate(R.layout.widget_account_balancetable_section, parent, false);
    	section.setTag(this);

    	TableLayout dataTable = (TableLayout)section.findViewById(R.id.dataTable);
    	
    	// Without a dataTable in the section layout, no row is added.
    	if (dataTable != null){
    		// The row uses dataTable only for layout params and is added to it explicitly below.
    		RelativeLayout tableRow = createTableRow(context, dataTable, title, value, isPercent, inDetailsScreen);
    		
    		if (tableRow != null){
    			dataTable.addView(tableRow);
    		}
    	}
	}
	
	private void setText(int textId, BigDecimal value, boolean isPercent, boolean inDetailsScreen){
		setText(context.getString(textId), value, isPercent, inDetailsScreen);
	}
	
	/**
	 * Once section exists, the field lookups start from the section root and reach the row inside
	 * dataTable, updating it in place.
	 */
	private void setText(String title, BigDecimal value, boolean isPercent, boolean inDetailsScreen){
		this.title = title;
		this.value = value;
		this.isPercent = isPercent;
		this.inDetailsScreen = inDetailsScreen;
		
    	if (section != null){
    		setTableRowText(section, title, value, isPercent, inDetailsScreen);
    	}
	}
	
	public ClickableSection getClickableSection(){
		return (section);
	}
	
	
	/**
	 * Resolves the title from resources, then behaves like the String overload.
	 */
	public static RelativeLayout createTableRow(Context context, ViewGroup parent, int titleId, BigDecimal value, boolean isPercent, boolean inDetailsScreen){
		return (createTableRow(context, parent, context.getString(titleId), value, isPercent, inDetailsScreen));
	}
	
	public static RelativeLayout createTableRow(Context context, ViewGroup parent, String title, BigDecimal value, boolean isPercent, boolean inDetailsScreen){
    	RelativeLayout table = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.widget_account_balancetable_row, parent, false);
    	
    	if (table != null){
    		setTableRowText(table, title, value, isPercent, inDetailsScreen);
    	}
    	
    	return (table);
	}

	public static LinearLayout createMoneyDueRow(Context context, ViewGroup parent, int titleId, BigDecimal value){
		return (createMoneyDueRow(context, parent, context.getString(titleId), value));
	}

	/**
	 * Money-due rows always format as currency and never take the details-screen exception for the
	 * Margin subscript.
	 */
	public static LinearLayout createMoneyDueRow(Context context, ViewGroup parent, String title, BigDecimal value){
		LinearLayout table = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.widget_account_balanceactivity_row_moneydue, parent, false);

		if (table != null){
			setTableRowText(table, title, value, false);
		}

		return (table);
	}

	private static void setTableRowText(ViewGroup parent, String text, BigDecimal value, boolean isPercent){
		setTableRowText(parent, text, value, isPercent, false);
	}
	
	private static void setTableRowText(ViewGroup parent, String text, BigDecimal value, boolean isPercent, boolean inDetailsScreen){
		TextView titleField = (TextView)(parent.findViewById(R.id.balanceLayout_detail_text));
		TextView valueField = (TextView)(parent.findViewById(R.id.balanceLayout_detail_value));
		TextView subscriptField = (TextView)(parent.findViewById(R.id.balanceLayout_subscript));
		
		// The first match wins and matching is case-sensitive: "Bank Sweep Margin" gets "(1)",
		// "Options" gets "(3)", and "Margin" on the details screen leaves the subscript as
		// inflated. Layouts without a subscript field skip this step.
		if (subscriptField != null){
			if (text.contains("Bank Sweep")){ 
				subscriptField.setText("(1)");
			}
			else if (text.contains("Margin")){
				if (!inDetailsScreen){
					subscriptField.setText("(2)");
				}
			}
			else if (text.contains("Option")){
				subscriptField.setText("(3)");
			}
			else{
				subscriptField.setText("");
			}
		}

		titleField.setText(text);
		
		// A null value hides the field rather than showing zero; isPercent chooses percentage over
		// currency formatting.
		if (value != null){
			if (isPercent){
				valueField.setText(TextFormatter.formatAsBankBalancePercentage(value));
			}
			else{
				valueField.setText(TextFormatter.formatAsCurrency(value));
			}
			
			valueField.setVisibility(View.VISIBLE);
		}
		else{
			valueField.setVisibility(View.GONE);
		}
	}
}
