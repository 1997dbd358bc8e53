/*
 * Feeds one section of a list with a company's equity award accounts, laid out as a header row,
 * one row per account, then a total row and an unvested-value row. The row count is fixed in the
 * constructor from the account list plus the three non-data rows. getItem, getView and
 * getItemViewType all map a position to a row kind by the same rule: position 0 is the header, and
 * the distance from the end picks out the last two rows. getView reuses a recycled view by reading
 * the row holder kept in its tag, so each row kind has its own holder class.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.account.domainmodel.EquityAwardAccount;
import com.fenratia.mobile.widget.BaseListSection;

import java.util.List;

import schwab.mobile.common.CurrencyHolder;

/**
 * List Section implementation for Equity Awards List View.
 */
public class EquityAwardsListViewSection extends BaseListSection {

	// Attributes
	private LayoutInflater inflater;
	/**
	 * Company name, shown in the header row and returned by getItem for position 0.
	 */
	private String text;
	private List<EquityAwardAccount> content;
	private CurrencyHolder total;
	private CurrencyHolder unvestedValue;
	/**
	 * Total rows in the section, cached once in the constructor, so later changes to the account
	 * list are not counted. Example: two accounts give 2 + 3 = 5.
	 */
	private int count;

	/**
	 * Constructor for EquityAwardsListViewSection
	 * 
	 * @param inflater
	 * @param companyName
	 * @param eqtyAwardAccts
	 * @param total
	 * @param unvestedValue
	 */
	public EquityAwardsListViewSection(LayoutInflater inflater,
		String companyName, List<EquityAwardAccount> eqtyAwardAccts,
		CurrencyHolder total, CurrencyHolder unvestedValue) {

		this.inflater = inflater;
		text = companyName;
		content = eqtyAwardAccts;
		this.total = total;
		this.unvestedValue = unvestedValue;
		// The account list must not be null here, since its size is read at once.
		count = content.size() + getNonDataCount();

	}

	/**
	 * Gets text attribute value
	 * 
	 * @return
	 */
	String getText() {
		return text;
	}
	
	
	/**
	 * Gets the equity award accounts
	 * 
	 * @return
	 */
	public List<EquityAwardAccount> getContent() {
		return content;
	}

	@Override
	public int getCount() {
		return count;
	}
	
	@Override
	public int getNonDataCount() {
		// The header, total and unvested-value rows, none of which holds an account.
		return 3;
	}

	
	@Override
	public Object getItem(int position) {
		// The result is a String for the header, a CurrencyHolder for the last two rows and an
		// EquityAwardAccount for every other row.
		Object text = null;

		if (position == 0) {										 // item 0 header
			text = getText();
		} else {
			// endPos counts back from the end: 1 for the last row, 2 for the one before. With five
			// rows, position 3 gives 2 (total) and position 4 gives 1 (unvested value), while
			// positions 1 and 2 give 4 and 3 and so read accounts.
			int endPos = count - position;
			if (endPos < 3) {
				if (endPos == 1) {									 // unvestedValue
					text = unvestedValue;	
				} else {											 // total
					text = total;
				}
			} else {
				// Subtract one to skip the header, so position 1 reads the first account.
				text = getContent().get(position-1);
			}
		}
	
		return text;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The header keeps no holder in its tag, so its text view is looked up again on every
		// call.
		if (position == 0) {

			// Section Header Row
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.widget_account_summary_equityawards_details_header,
						parent, false);
			}

			TextView text = (TextView) convertView
					.findViewById(R.id.widget_row_header_text);
			text.setText(getText());

			
		} else {
			
			int endPos = count - position;
			if (endPos < 3) {
				if (endPos == 1) {
					//UnvestedValueRow
					if (convertView == null) {
						UnvestedValueRow row = new UnvestedValueRow(parent,
								unvestedValue);
						convertView = row.getView();
					} else {
						// The cast works only if a recycled view comes from a row of the same view
						// type, which getItemViewType keeps distinct for each row kind.
						UnvestedValueRow row = (UnvestedValueRow) convertView
								.getTag();
						row.setUnvestedValue(unvestedValue);
					}
				} else {
					// Total Row
					if (convertView == null) {
						TotalRow row = new TotalRow(parent, total);
						convertView = row.getView();
					} else {
						TotalRow row = (TotalRow) convertView.getTag();
						row.setTotal(total);
					}
				}
			} else {
				// Standard Row
				EquityAwardAccount account = getContent().get(position - 1);
				if (convertView == null) {
					Row row = new Row(parent, account);
					convertView = row.getView();
				} else {
					Row row = (Row) convertView.getTag();
					row.setAccount(account);
				}
				
			}
		}
        
		// return view
		return convertView;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Codes are 1 for accounts, 2 for the header, 3 for the total and 4 for the unvested
		// value. They must match the branches of getView so that a recycled view carries the
		// holder class it expects.
		int i = 0;
		if (position == 0) {
			i = 2;
		} else {
			int endPos = count - position;
			if (endPos < 3) {
				if (endPos == 1) {
					i = 4;
				} else {
					i = 3;
				}
			} else{
				i = 1;
			}
		}
		return i;
	}

	/**
	 * Unvested Value row
	 */
	public class UnvestedValueRow {
		
		RelativeLayout rowLayout;
		TextView textUnvestedValue;
		
		/**
		 * The layout is inflated without attaching it to parent, and this holder is put in the
		 * view's tag for getView to read back on reuse. The inner row classes use the enclosing
		 * section's inflater.
		 */
		public UnvestedValueRow(ViewGroup parent, CurrencyHolder unvestedValue) {
			rowLayout = (RelativeLayout) inflater.inflate(
					R.layout.widget_account_summary_equityawards_details_unvestedrow, parent, false);
			rowLayout.setTag(this);
			textUnvestedValue = (TextView) rowLayout.findViewById(R.id.account_equityawards_text_unvestedValue);
			setUnvestedValue(unvestedValue);
		}
		
		
		/**
		 * Gets view associated with Row
		 * 
		 * @return
		 */
		public View getView() {
			return rowLayout;
		}
		
		/**
		 * Sets the UnvestedValueRow to represent the value input
		 * 
		 * @param unvestedValue
		 */
		public void setUnvestedValue(CurrencyHolder unvestedValue) {
			textUnvestedValue.setText(TextFormatter.format(unvestedValue));			
		}
	}

	/**
	 * Total row
	 */
	public class TotalRow {
		
		RelativeLayout rowLayout;
		TextView textTotal;
		
		public TotalRow(ViewGroup parent, CurrencyHolder total) {
			rowLayout = (RelativeLayout) inflater.inflate(
					R.layout.widget_account_summary_equityawards_details_totalrow, parent, false);
			rowLayout.setTag(this);
			textTotal = (TextView) rowLayout.findViewById(R.id.account_equityawards_text_total);
			setTotal(total);
		}
		
		
		/**
		 * Gets view associated with Row
		 * 
		 * @return
		 */
		public View getView() {
			return rowLayout;
		}
		
		/**
		 * Sets the TotalRow to represent the value input
		 * 
		 * @param total
		 */
		public void setTotal(CurrencyHolder total) {
			textTotal.setText(TextFormatter.format(total));			
		}
	}

	/**
	 * This class represents a row for Equity Awards
	 */
	public class Row {
		
		RelativeLayout rowLayout;
		TextView textName;
		TextView textValue;
		
		
		public Row(ViewGroup parent, EquityAwardAccount account) {
			rowLayout = (RelativeLayout) inflater.inflate(
					R.layout.widget_account_summary_equityawards_details_row, parent, false);
			rowLayout.setTag(this);
			textName = (TextView) rowLayout.findViewById(R.id.account_equityawards_text_name);
			textValue = (TextView) rowLayout.findViewById(R.id.account_equityawards_text_value);
			setAccount(account);
		}
		
		
		/**
		 * Gets view associated with Row
		 * 
		 * @return
		 */
		public View getView() {
			return rowLayout;
		}
		
		/**
		 * Sets the account to represent on Row
		 * 
		 * @param account
		 */
		public void setAccount(EquityAwardAccount account) {
			// The account must not be null: its name and formatted value fill the two text views.
			textName.setText(account.getSummaryAccountName());				
			textValue.setText(TextFormatter.format(account.getAccountValue()));			
		}
	}
	
}
