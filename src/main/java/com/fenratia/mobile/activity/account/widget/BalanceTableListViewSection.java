/*
 * Presents a balance panel as at most two list items: an optional header at position 0 and one
 * item that draws every collected row as a single table. The sub-header and money-due adds also
 * set the row's type. getView hands the whole list to a BalanceTableSectionTable, building one on
 * first use and refilling the one found in a recycled view's tag after that.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.widget.BaseListSection;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A ListView section which displays the data. The section can contain a header
 * followed by a table of sub-header rows, detail rows and money-due rows.
 * For example, consider the following panel:
 * 
 * <pre>
 * |---------------------|
 * | Money Live Cash     |
 * |---------------------|
 * | MoneyLink     -5.00 |
 * | Cash Value         0|
 * |                     |
 * | Options       +5,000|
 * |---------------------|
 * </pre>
 * 
 * In this example, "Money Live Cash" is the panel header. "Options" is a
 * sub-header row, and "MoneyLink" and "Cash Value" are detail rows.
 */
public class BalanceTableListViewSection extends BaseListSection{
	private LayoutInflater inflater;
	private boolean hasHeader = true;
	private List<DataRow> dataRows;
	/**
	 * -1 means no text was set; getView then hides the header with GONE, while the header still
	 * occupies position 0.
	 */
	private int headerTextId = -1;
	
	private View.OnClickListener clickListener = null;

	public static final int DATAROW_TYPE_SUBHEADER = 0;
	public static final int DATAROW_TYPE_DATA = 1;
	public static final int DATAROW_TYPE_MONEYDUE = 2;

	public BalanceTableListViewSection(LayoutInflater inflater) {
    	super();

    	this.inflater = inflater;
	}
	
	public void setClickListener(View.OnClickListener listener){
		clickListener = listener;
	}
	
	public void setHeaderText(int textId){
		headerTextId = textId;
	}

	/**
	 * Rows keep their own type, DATAROW_TYPE_DATA unless changed. The list is made on the first
	 * add of any kind, and until then getCount reports no table item.
	 */
	public void addDataRow(DataRow dataRow){
		if (dataRows == null){
			dataRows = new ArrayList<DataRow>();
		}
		
		dataRows.add(dataRow);
	}
	
	public void addSubHeaderRow(DataRow dataRow){
		if (dataRows == null){
			dataRows = new ArrayList<DataRow>();
		}
		
		// Sets the type on the caller's own object, so it holds wherever that row is referenced.
		dataRow.rowType = DATAROW_TYPE_SUBHEADER;
		
		dataRows.add(dataRow);
	}

	/**
	 * Adds a row displayed with the money-due layout.
	 * @param dataRow
	 */
	public void addMoneyDueRow(DataRow dataRow){
		if (dataRows == null){
			dataRows = new ArrayList<DataRow>();
		}

		dataRow.rowType = DATAROW_TYPE_MONEYDUE;

		dataRows.add(dataRow);
	}

	@Override
	public int getCount() {
		// All rows share one item. Example: a header and five rows give 1 + 1 = 2, and a header
		// with no rows gives 1.
		int count = (dataRows == null ? 0 : 1);
				
		return count + getNonDataCount();
	}
	
	@Override
	public int getNonDataCount(){
		return (hasHeader ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		// The header position gives null. Every other position returns the
		// whole row list.
		return (hasHeader && position == 0 ? null : dataRows);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (hasHeader && position == 0){
			if (convertView == null){
				convertView = inflater.inflate(R.layout.widget_account_balancetable_rowheader, parent, false);
			}
			
			if (headerTextId != -1){
				// Only a TableRow, the root of the header layout, is filled and shown.
				if (convertView instanceof TableRow){
					TextView field = (TextView)(convertView.findViewById(R.id.balanceLayout_detail_headerText));
					field.setText(headerTextId);
					convertView.setVisibility(View.VISIBLE);
				}
			}
			else{
				convertView.setVisibility(View.GONE);
			}
		}
		else{
			if (dataRows != null){
				// A recycled view is refilled only when its tag is a BalanceTableSectionTable,
				// which clears and rebuilds every row from the current list.
				if (convertView == null){
					BalanceTableSectionTable section = new BalanceTableSectionTable(parent, dataRows, clickListener);
					
					convertView = section.getView();
				}
				else if (convertView.getTag() != null){
					if (convertView.getTag() instanceof BalanceTableSectionTable){
						BalanceTableSectionTable section = (BalanceTableSectionTable)convertView.getTag();
						
						section.setData(parent.getContext(), dataRows, clickListener);
					}
				}
			}
		}
		
		return convertView;
	}
	
	/**
	 * Position 0 is type 2 only while a header is present; otherwise every position, including 0,
	 * is the table's type 1.
	 */
	@Override
    public int getItemViewType(int position){
		if (!hasHeader){
			return (1);
		}
		
		return (position == 0 ? 2 : 1);
	}
	
	public void setHeaderPresent(boolean hasHeader){
		this.hasHeader = hasHeader;
	}
	
	/**
	 * Inner rather than nested, so instances are made through a section, e.g. section.new
	 * DataRow(textId, value).
	 */
	public class DataRow{
		String text;
		BigDecimal value;
		/**
		 * Left at -1 by the String constructors; rows are built from the resource id only when it
		 * is above 0, otherwise from text.
		 */
		int textId = -1;
		boolean isPercent = false;
		/**
		 * When true, a detail row whose title contains "Margin" is not given the "(2)" subscript.
		 */
		boolean inDetailsScreen = false;
		int rowType = DATAROW_TYPE_DATA;
		
		public DataRow(String text, BigDecimal value){
			this.text = text;
			this.value = value;
		}
		public DataRow(String text, BigDecimal value, boolean isPercent, boolean inDetailsScreen){
			this.text = text;
			this.value = value;
			this.isPercent = isPercent;
			this.inDetailsScreen = inDetailsScreen;
		}
		public DataRow(int textId, BigDecimal value){
			this.textId = textId;
			this.value = value;
		}
		public DataRow(int textId, BigDecimal value, boolean isPercent, boolean inDetailsScreen){
			this.textId = textId;
			this.value = value;
			this.isPercent = isPercent;
			this.inDetailsScreen = inDetailsScreen;
		}
	}
}
