package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.account.BrkrCostBasisLotsActivity;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.costbasis.model.TaxLot;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.BooleanUtils;

/**
 * One term's section: a header row with the term, then one row per lot. When lots is null or
 * empty, a single no-lots message row follows the header instead.
 */
public class CostBasisLotsSection extends OffsetPositionMapper {

	public static class LotRowHolder {

		private TaxLot lot;
		private BrkrCostBasisLotsActivity activity;
		private LinearLayout rowView;

		private TextView dateLabel;
		private TextView quantityLabel;
		private TextView priceLabel;

		/**
		 * Holds a view that exhibits the fields of a tax lot. 
		 *
		 * @param parent The parent view group for this row.
		 * @param activity The activity that hosts the view.
		 */
		public LotRowHolder(ViewGroup parent, BrkrCostBasisLotsActivity activity) 
		{
			this.activity = activity;
			rowView = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.widget_account_costbasis_position_lots_row, parent, false);
			rowView.setTag(this);
			dateLabel = (TextView)rowView.findViewById(R.id.costbasis_lot_date);
			quantityLabel = (TextView)rowView.findViewById(R.id.costbasis_lot_qty);
			priceLabel = (TextView)rowView.findViewById(R.id.costbasis_lot_price);
	    }

		public View getView() {
			return rowView;
		}

		/**
		 * Update the model information in the lot this holder displays.
		 *
		 * @param lot The lot whose information will show up in this holder.
		 */
		public void bind(TaxLot lot) {

			this.lot = lot;

			// A null lot leaves the row's previous text in place.
			if(this.lot != null)
			{
				String footNote = "";
				
				// isTrue treats a null flag as false. The footnote is appended to the date and the
				// whole text goes through Html.fromHtml, so it may carry markup.
				if(BooleanUtils.isTrue(lot.getWashSale()))
				{
					footNote = activity.getResources().getString(R.string.account_costbasis_position_lots_wash_foot_note);
				}
				
		    	// Acquisition date can be null.
		    	
				if ( this.lot.getAcquisitionDate() != null ) {
		    		dateLabel.setText(Html.fromHtml(FormatUtils.formatShortDate(this.lot.getAcquisitionDate()) + footNote));
				} 
				else 
				{
		    		dateLabel.setText("N/A");
				}
					
				if ( this.lot.getQuantity() != null ) 
				{
		            quantityLabel.setText(FormatUtils.formatDecimal(this.lot.getQuantity()));
				} 
				else 
				{
		            quantityLabel.setText("N/A");
				}
					
		    	// A missing cost per share uses code -1. The amount is shown only when the
		    	// status-message label for the code is empty.
		    	int priceCde = (this.lot.getCostPerShare() == null) ? -1 : this.lot.getCostPerShareDisplayCode(); 
				boolean priceIsBlank = AccountPositionsAdapter.isBlankLabel(activity.getStatusMessages(), priceCde);
	    		priceLabel.setText(priceIsBlank ? FormatUtils.formatDollars(this.lot.getCostPerShare()) : activity.getStatusMessages().get(priceCde));
			}
		}
	}	

	private BrkrCostBasisLotsActivity activity;
	private LayoutInflater inflater;
	String term;
	private TaxLot[] lots;

	/**
	 * Construct a new lots section for the activity and term indicated.
	 * @param activity The activity to care about this data.
	 * @param layoutInflater The inflater used for the header and message rows.
	 * @param term The term shown in the section header.
	 * @param lots The lots shown in this section.
	 */
	public CostBasisLotsSection(BrkrCostBasisLotsActivity activity, LayoutInflater layoutInflater, String term, TaxLot[] lots) {
		this.activity = activity;
		inflater = layoutInflater;
		this.term = term;
		this.lots = lots;
	}

	String getTerm() {
		return term;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getCount()
	 */
	@Override
	public int getCount() {
		// Header plus lot rows, or header plus the message row. 3 lots give 4 rows; null or empty
		// lots give 2.
		return ((!ArrayUtils.isEmpty(lots) ? lots.length : 1)) + getViewTypeCount();
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getViewTypeCount()
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns null for the message row when there are no lots.
		return position == 0 ? getTerm() : !ArrayUtils.isEmpty(lots) ? lots[position - 1] : null;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = null;

		int viewType = getItemViewType(position);
		switch(viewType) {

		// Lot rows use type 1. The header and message types come from CostBasisLotsAdapter's
		// constants, which must stay distinct from 1.
		case 1 :
			// This is a lot row, simply fill it with the given data.

			TaxLot lot = (TaxLot)getItem(position);
			if(convertView == null)
			{
				LotRowHolder holder = new LotRowHolder(parent, activity);

				convertView = holder.getView();
				holder.bind(lot);
			}
			else
			{	
				LotRowHolder holder = (LotRowHolder)convertView.getTag();

				// A recycled view without a LotRowHolder tag came from another row type, so a
				// fresh row replaces it.
				if(holder == null)
				{
					holder = new LotRowHolder(parent, activity);
					convertView = holder.getView();
				}

				holder.bind(lot);
			}

			result = convertView;
			break;

		case CostBasisLotsAdapter.TYPE_NO_LOTS :
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.widget_account_costbasis_position_lots_none_message,
						parent, false
						);
			}

			result = convertView;
			break;

		case CostBasisLotsAdapter.TYPE_SECTION_HEADER :
			// This is the section header, set it to the term.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.widget_account_costbasis_position_lots_sectionheader,
						parent,
						false
						);
			}

			((TextView)convertView.findViewById(R.id.costbasis_lots_term_header)).setText(getTerm());

			result = convertView;
			break;
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getItemViewType(int)
	 */
	@Override
	public int getItemViewType(int position) {
		// 1 is a lot row.
		return position == 0 ? CostBasisLotsAdapter.TYPE_SECTION_HEADER : ArrayUtils.isEmpty(lots) ? CostBasisLotsAdapter.TYPE_NO_LOTS : 1;
	}

}
