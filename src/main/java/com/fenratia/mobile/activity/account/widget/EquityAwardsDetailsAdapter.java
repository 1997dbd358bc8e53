/*
 * Section adapter for equity award details. Its rows are a header, one row per balance item, a
 * total row, and an unvested row when the unvested amount has a value. getItem, getView and
 * getItemViewType all map a position the same way: position 0 is the header, positions counted
 * back from rowCount pick the total and unvested rows, and everything in between is a detail item.
 * Each row kind has a holder stored as the view's tag, so recycled views are rebound instead of
 * reinflated.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.BalanceItem;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.List;

public class EquityAwardsDetailsAdapter extends OffsetPositionMapper {

	private LayoutInflater inflater;
	private String headerText;
	private List<BalanceItem> items;
	private Amount totalAmount;
	private int rowCount;
	private Amount unvestedAmount;
	/**
	 * Decides whether the unvested row exists. It also changes getViewTypeCount, which doubles as
	 * the number of fixed rows.
	 */
	private boolean hasUnvested = true;
	
	public EquityAwardsDetailsAdapter(LayoutInflater inflater, String header, List<BalanceItem> details,
										Amount total, Amount unvested){
		
		this.inflater = inflater;
		this.headerText = header;
		this.items =  details;
		this.totalAmount = total;
		this.unvestedAmount = unvested;
		
		// unvested itself must be non-null; only a null value inside it drops the row. This is set
		// before rowCount so that getViewTypeCount already sees it.
		if(unvested.getValue() == null) {
			hasUnvested = false;
		}
		
		// For example, 2 items with an unvested value give 2 + 3 = 5 rows, and without one they
		// give 2 + 2 = 4.
		this.rowCount = details.size() + getViewTypeCount(); 		
	}
	

	String getHeaderText() {
		return headerText;
	}

	public List<BalanceItem> getItems() {
		return items;
	}


	@Override
	public int getCount() {
		return rowCount;
	}

	@Override
	public int getViewTypeCount() {
		
		if(hasUnvested) {
			return 3; //header, total, unvested
		}
		return 2;//header and total
	}

	@Override
	public Object getItem(int offsetPosition) {

		/*
		 * Pool of zero or more items
		 * Total amount
		 * Unvested amount
		 */
		
		Object item = null;
		
		if(offsetPosition == 0) { //Header
			item = getHeaderText();
		} else {
			// revOffset counts from the end. With 5 rows, position 4 has revOffset 1 and is the
			// unvested row, and position 3 has revOffset 2 and is the total. Without unvested, in
			// 4 rows, position 3 has revOffset 1 and falls through to the total.
			int revOffset = rowCount - offsetPosition;
			if(revOffset < getViewTypeCount()) { //1 or 2
				if(revOffset == 1 && hasUnvested){ //Unvested
					item = unvestedAmount;
				} else { //Total
					item = totalAmount;
				}
			} else { //Detail item
				// Detail positions start at 1, so position 1 maps to items index 0.
				item = getItems().get(offsetPosition - 1 ); //subtract one for the header offset
			}
		}

		return item;
	}

	@Override
	public View getView(int offsetPosition, View convertView, ViewGroup parent) {

		View view = convertView;
		
		if(offsetPosition == 0) { //Header
			if(view == null) {
				view = inflater.inflate(R.layout.widget_account_summary_equityawards_details_header, parent, false);
			}
			
			TextView textView = (TextView) view.findViewById(R.id.widget_row_header_text);
			textView.setText(getHeaderText());
			
		} else {
			
			int revOffset = rowCount - offsetPosition;
			
			if(revOffset < getViewTypeCount()) { //1 or 2
				if(revOffset == 1 && hasUnvested){ //Unvested
					// A recycled view is cast to the matching holder from its tag. This relies on
					// the list reusing views only for the same view type.
					if(view == null) {
						view = new UnvestedRowHolder(parent, unvestedAmount).getView();
					} else {
						final UnvestedRowHolder holder = (UnvestedRowHolder)view.getTag();
						holder.setValue(unvestedAmount);
					}
				} else { //Total
					if(view == null) {
						view = new TotalRowHolder(parent, totalAmount).getView();
					} else {
						final TotalRowHolder holder = (TotalRowHolder)view.getTag();
						holder.setValue(totalAmount);
					}
				}
				
			} else { //Detail item
				
				final BalanceItem item = getItems().get(offsetPosition - 1); //subtract one for the header offset
				
				if(view == null) {
					view = new DetailRowHolder(parent, item).getView();
				} else {
					final DetailRowHolder holder = (DetailRowHolder)view.getTag();
					holder.bind(item);
				}
			}
			
		}
		
		return view;
						
	}
	
	@Override
	public int getItemViewType(int offsetPosition){

		int retVal = EquityAwardsAdapter.VIEW_TYPE_TOTAL;
		if(offsetPosition == 0) { //header
			return EquityAwardsAdapter.VIEW_TYPE_HEADER;
		} else {
			
			int revOffset = rowCount - offsetPosition;
			
			if(revOffset < getViewTypeCount()) { //1 or 2
				if(revOffset == 1 && hasUnvested){ //Unvested
			        retVal =  EquityAwardsAdapter.VIEW_TYPE_UNVESTED;
				} else { //Total
			        retVal =  EquityAwardsAdapter.VIEW_TYPE_TOTAL;
				}
				
			} else { //Detail item
				// Detail rows use type 1, a value that no constant in EquityAwardsAdapter names.
				retVal = 1;
			}
			
		}
		return retVal;
	}

	
	public class DetailRowHolder {		

		RelativeLayout rowLayout;
		TextView nameLabel;
		TextView valueLabel;
		
		public DetailRowHolder(ViewGroup parent, final BalanceItem item) {
			
				rowLayout = (RelativeLayout)inflater.inflate(R.layout.widget_account_summary_equityawards_details_row, parent, false);
				rowLayout.setTag(this);
				
				nameLabel = (TextView)rowLayout.findViewById(R.id.account_equityawards_text_name);
				valueLabel = (TextView)rowLayout.findViewById(R.id.account_equityawards_text_value);
				
				bind(item);
			}
		
		public View getView() {
			return rowLayout;
		}
		
		/**
		 * Shows the item's number as its name and its amount as a decimal.
		 */
		public void bind(final BalanceItem item) {

			nameLabel.setText(item.getNumber());
			TextFormatter.setDecimalDisplay(valueLabel,	item.getAmount());
		}
	}
	
	
	public class TotalRowHolder {		

		RelativeLayout rowLayout;
		TextView valueLabel;
		
		public TotalRowHolder(ViewGroup parent, final Amount amount) {
			
			rowLayout = (RelativeLayout)inflater.inflate(R.layout.widget_account_summary_equityawards_details_totalrow, parent, false);
			rowLayout.setTag(this);
			
			valueLabel = (TextView)rowLayout.findViewById(R.id.account_equityawards_text_total);
			
			setValue(amount);
		}
		
		public View getView() {
			return rowLayout;
		}
		
		/**
		 * Total and unvested rows are formatted with setAmountDisplay, while detail rows use
		 * setDecimalDisplay.
		 */
		public void setValue(Amount value){
			
			TextFormatter.setAmountDisplay(valueLabel, value);
			
		}
	}
	
	
	public class UnvestedRowHolder {		

		RelativeLayout rowLayout;
		TextView valueLabel;
		
		public UnvestedRowHolder(ViewGroup parent, final Amount amount) {
			
			rowLayout = (RelativeLayout)inflater.inflate(R.layout.widget_account_summary_equityawards_details_unvestedrow, parent, false);
			rowLayout.setTag(this);
			
			valueLabel = (TextView)rowLayout.findViewById(R.id.account_equityawards_text_unvestedValue);
			
			setValue(amount);
		}
		
		public View getView() {
			return rowLayout;
		}
		
		public void setValue(Amount value){
			TextFormatter.setAmountDisplay(valueLabel, value);
		}
		
	}
	
}
