/*
 * Turns a list of DataRow objects into one clickable table view and refills that same view when it
 * is reused. The constructor inflates the container, tags it with this object and calls setData.
 * setData sets clickability, clears the table and adds one row per entry, choosing the builder by
 * rowType; rows of any other type are skipped.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.List;

public class BalanceTableSectionTable{
	protected ClickableSection section;
	
	public BalanceTableSectionTable(ViewGroup parent, List<BalanceTableListViewSection.DataRow> dataRows, View.OnClickListener clickListener){
    	section = (ClickableSection)LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_account_list_tablerow, parent, false);
    	// The tag lets BalanceTableListViewSection recover this object from a recycled view and
    	// call setData again.
    	section.setTag(this);
    	
    	setData(parent.getContext(), dataRows, clickListener);
	}
	
	public void setData(Context context, List<BalanceTableListViewSection.DataRow> dataRows, View.OnClickListener clickListener){
    	if (clickListener != null){
    		section.setOnClickListener(clickListener);
    		section.setClickable(true);
    	}
    	else{
    		section.setClickable(false);
    	}
		if (dataRows != null){
			// A null or empty list leaves the table's current rows in place.
			if (dataRows.size() > 0){
				TableLayout dataTable = (TableLayout)section.findViewById(R.id.dataTable);
				
				// Clearing first matters when the view is reused; otherwise the new rows would be
				// appended after the old ones.
				dataTable.removeAllViews();

				if (dataTable != null){
					for (BalanceTableListViewSection.DataRow dataRow : dataRows){
						switch (dataRow.rowType){
							case BalanceTableListViewSection.DATAROW_TYPE_MONEYDUE: {
								dataTable.addView(buildMoneyDueRow(context, dataTable, dataRow));
								break;
							}
							case BalanceTableListViewSection.DATAROW_TYPE_SUBHEADER: {
								dataTable.addView(buildSubHeaderRow(context, dataTable, dataRow));
								break;
							}
							case BalanceTableListViewSection.DATAROW_TYPE_DATA: {
								dataTable.addView(buildDetailRow(context, dataTable, dataRow));
								break;
							}
							default: {
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * A textId above 0 picks the resource title; the -1 left by the String constructors falls
	 * through to text.
	 */
	protected RelativeLayout buildSubHeaderRow(Context context, ViewGroup parent, BalanceTableListViewSection.DataRow dataRow){
		return (dataRow.textId > 0 ? BalanceTableSectionSubHeader.createTableRow(context, parent, dataRow.textId, dataRow.value) :
							BalanceTableSectionSubHeader.createTableRow(context, parent, dataRow.text, dataRow.value));
	}
	
	protected RelativeLayout buildDetailRow(Context context, ViewGroup parent, BalanceTableListViewSection.DataRow dataRow){
		return (dataRow.textId > 0 ? BalanceTableSectionData.createTableRow(context, parent, dataRow.textId, dataRow.value, dataRow.isPercent, dataRow.inDetailsScreen) :
							BalanceTableSectionData.createTableRow(context, parent, dataRow.text, dataRow.value, dataRow.isPercent, dataRow.inDetailsScreen));
	}

	protected LinearLayout buildMoneyDueRow(Context context, ViewGroup parent, BalanceTableListViewSection.DataRow dataRow){
		// Money-due rows come from BalanceTableSectionData, so they share its subscript rules and
		// currency formatting.
		return (dataRow.textId > 0 ? BalanceTableSectionData.createMoneyDueRow(context, parent, dataRow.textId, dataRow.value) :
				BalanceTableSectionData.createMoneyDueRow(context, parent, dataRow.text, dataRow.value));
	}

	public View getView(){
		return (section);
	}
}
