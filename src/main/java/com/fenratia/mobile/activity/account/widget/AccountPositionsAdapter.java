/*
 * Feeds a list with one account header row followed by one row per cost-basis position, and each
 * position row is drawn by a PositionRowHolder. Positions are appended through addPosition, and a
 * list index i above zero maps to position i-1. Each value carries a status code that is looked up
 * in labelMap, which is built once from the display table. A code mapped to an empty string means
 * the number itself is shown, and any other mapped text replaces the number. Tapping a row opens
 * BrkrCostBasisLotsActivity for that position's lots, started through the host fragment.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;
import org.apache.commons.lang.BooleanUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.activity.account.BrkrCostBasisLotsActivity;
import com.fenratia.mobile.activity.account.CostBasisPositionsFragment;
import com.fenratia.mobile.activity.account.filter.ColorLabel;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.costbasis.model.DisplayMapEntry;
import com.fenratia.mobile.retail.costbasis.model.LotSubscript;
import com.fenratia.mobile.retail.costbasis.model.Position;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class AccountPositionsAdapter extends OffsetPositionMapper {

	/**
	 * Holds the inflated views of one position row and is stored as the row's tag, so a reused row
	 * can be rebound to another position without inflating it again.
	 */
	public class PositionRowHolder implements View.OnClickListener 
	{
		/**
		 * Read from the host once, when the holder is created, so a reused row keeps the value it
		 * saw at creation.
		 */
		private boolean limitedAccess;
		
		ClickableSection rowView;
		TextView symbolLabel;
		TextView descriptionLabel;
		TextView quantityLabel;
		TextView valueLabel;
		TextView gainLossLabel;
		TextView perShareLabel;
		TextView perShareGainLossLabel;
		TextView subscriptLabel;
		
		/**
		 * The last bound position; onClick reads its lot reference, so rebinding a reused row also
		 * changes which lots a tap opens.
		 */
		private Position position;
		
		public PositionRowHolder(ViewGroup parent, Position position, int positionIndex) 
		{
			limitedAccess = host.isTotalGainLossShown();
			
			rowView = (ClickableSection)inflater.inflate(R.layout.widget_account_costbasis_positions_row, parent, false);

			// The adapter's getView casts this tag back to PositionRowHolder when the row is
			// reused.
			rowView.setTag(this);
			rowView.removeLeftPadding();
			
			// Find out views within the layout as the getView() is called to initialize
			
			symbolLabel = (TextView)rowView.findViewById(R.id.account_costbasis_row_symbolLabel);
			descriptionLabel = (TextView)rowView.findViewById(R.id.account_costbasis_row_descriptionLabel);
			quantityLabel = (TextView)rowView.findViewById(R.id.account_costbasis_row_quantity);
			valueLabel = (TextView)rowView.findViewById(R.id.account_costbasis_row_value);
			gainLossLabel = (TextView)rowView.findViewById(R.id.account_costbasis_row_gainLoss);
			perShareLabel = (TextView)rowView.findViewById(R.id.account_costbasis_row_per_share_price);
			perShareGainLossLabel = (TextView)rowView.findViewById(R.id.account_costbasis_row_per_share_price_gainLoss);
		
			subscriptLabel = (TextView)rowView.findViewById(R.id.account_costbasis_row_subscript);

			com.appdynamics.eumagent.runtime.r.a(rowView, this);

			// Initialize the bindings to the row contents.
			
			bind(position);
		}
		

		public View getView() 
		{
			return rowView;
		}
		
	
		/**
		 * Bind to the given position, updating the holder contents.
		 * @param position The position whose information will be bound to this holder.
		 * This is usually called by the adapter for each call to {@link AccountPositionsAdapter#getView(int, View, ViewGroup)} .
		 */
		public void bind(Position position) 
		{
        	// Most labels are set on both sides of each check below because a reused row may still
        	// show text from a previous position.
        	this.position = position; 
        	
			String symbol = "";
        	String description = "";
        	
        	if(position.getAsset() != null)
        	{
	        	if (StringUtils.isNotBlank(position.getAsset().getSymbol()))
	        	{   		
	        		symbol = position.getAsset().getSymbol();
	        	}
	    		if (StringUtils.isNotBlank(position.getAsset().getDescription()) ) 
	    		{
	    			description = position.getAsset().getDescription();
	    		}
        	}
    		
    		BigDecimal quantity = position.getQuantity();
    		
	     	// A missing value gets code -1, so its cell shows whatever buildLabelMap stored for -1
	     	// rather than a number.
	     	int mktValCde = (position.getMarketValue() == null) ? -1 : position.getMarketValue().getDisplayCode();
        	int costBasisCde = (position.getCostBasis() == null) ? -1 : position.getCostBasis().getDisplayCode();
    		
    		boolean marketIsBlank = AccountPositionsAdapter.isBlankLabel(labelMap, mktValCde);
    		boolean costBasisIsBlank = AccountPositionsAdapter.isBlankLabel(labelMap, costBasisCde);
    		
    		ColorLabel gainLossPct;
    		ColorLabel gainLoss;
    		
    		// gainLoss joins the total gain value and its percent; gainLossPct holds only the
    		// average per-share gain, with nothing appended because its secondary value is null.
    		if(position.getGainLoss() != null)
	    	{
		    	gainLoss = AccountPositionsAdapter.formatPriceCell(
	     				host.getActivity(), 
	     				labelMap, 
	     				position.getGainLoss().getDisplayValCode(), 
	     				position.getGainLoss().getDisplayPctCode(), 
	     				position.getGainLoss().getValue(), 
	     				position.getGainLoss().getPct());		    		

		    	gainLossPct = AccountPositionsAdapter.formatPriceCell(
	     				host.getActivity(), 
	     				labelMap, 
	     				position.getGainLoss().getAveragePerShareValDisplayCode(), 
	     				-1,
	     				position.getGainLoss().getAveragePerShare(), 
	     				null);
	    	}
	    	else
	    	{
	    		// Without gain/loss data both cells use code -1 and null values, so they show the
	    		// -1 text in the neutral color.
	    		gainLoss = AccountPositionsAdapter.formatPriceCell(
	     				host.getActivity(), 
	     				labelMap, 
	     				-1, 
	     				-1,
	     				null, 
	     				null);
	    		
		    	gainLossPct = AccountPositionsAdapter.formatPriceCell(
	     				host.getActivity(), 
	     				labelMap, 
	     				-1, 
	     				-1,
	     				null, 
	     				null);
	    	}
    		
    		// Fill in the display label objects with their values.
        	
        	if (StringUtils.isBlank(symbol)) 
        	{
        		// A row with no symbol cannot be tapped.
        		rowView.setClickable(false);
        		
	    		symbolLabel.setVisibility(View.GONE);
        	} 
        	else 
        	{
	    		symbolLabel.setVisibility(View.VISIBLE);
	    		symbolLabel.setText(symbol);
        		// Tapping needs quote eligibility, and BooleanUtils.isTrue treats a null flag as
        		// false.
        		rowView.setClickable(BooleanUtils.isTrue(position.getAsset().getQuoteEligible()));
        	}
        	
        	if (StringUtils.isBlank(description)) 
        	{
	    		descriptionLabel.setVisibility(View.GONE);
        	} 
        	else 
        	{
	    		descriptionLabel.setVisibility(View.VISIBLE);
	    		descriptionLabel.setText(FormatUtils.nullToEmpty(description));
        	}

			if (ArrayUtils.isEmpty(position.getFootnotes()) ) 
			{
				// INVISIBLE rather than GONE keeps the subscript's space in the layout; otherwise
				// only the first footnote's mark is shown, wrapped in parentheses.
				subscriptLabel.setVisibility(View.INVISIBLE);
			} 
			else 
			{
				LotSubscript[] lotSubscriptsArray = position.getFootnotes();
				subscriptLabel.setText(FormatUtils.wrapParens(lotSubscriptsArray[0].getMark()));
				subscriptLabel.setVisibility(View.VISIBLE);
			}

        	// If the per-share price fields are shown.
        	
        	if (perShareLabel != null && perShareGainLossLabel != null) {
	    		// When the inflated layout contains both per-share views, the row shows cost
	    		// basis, average per-share gain, quantity, market value and total gain together.
	    		perShareLabel.setVisibility(View.VISIBLE);
	    		perShareLabel.setText(costBasisIsBlank ? FormatUtils.formatDollars(position.getCostBasis().getValue()) : labelMap.get(costBasisCde));
	    		
	    		perShareGainLossLabel.setVisibility(View.VISIBLE);
	    		perShareGainLossLabel.setText(gainLossPct.getLabel());
	    		perShareGainLossLabel.setTextColor(gainLossPct.getTextColor());
	    		quantityLabel.setVisibility(View.VISIBLE);
	    		quantityLabel.setText(FormatUtils.formatDecimal(quantity));
	    		
	    		valueLabel.setVisibility(View.VISIBLE);
	    		valueLabel.setText(marketIsBlank ? FormatUtils.formatDollars(position.getMarketValue().getValue()) : labelMap.get(mktValCde));
	    		
	    		gainLossLabel.setVisibility(View.VISIBLE);
	    		gainLossLabel.setText(gainLoss.getLabel());
	    		gainLossLabel.setTextColor(gainLoss.getTextColor());
	    		
	    		// Looked up on each bind instead of being kept in the holder; it repeats the first
	    		// footnote next to the per-share price.
	    		TextView perShareSubscript = (TextView)rowView.findViewById(R.id.account_costbasis_per_share_subscript); 
				if ( ArrayUtils.isEmpty(position.getFootnotes()) ) {
					perShareSubscript.setVisibility(View.INVISIBLE);
				}
				else
				{
					perShareSubscript.setText(FormatUtils.wrapParens(position.getFootnotes()[0].getMark()));
					perShareSubscript.setVisibility(View.VISIBLE);	        		
				}

			} else {
				// Without per-share views the row shows quantity, market value and total gain, or,
				// when limitedAccess is true, an empty quantity, the cost basis and the average
				// per-share gain.
				if (!limitedAccess) {
					quantityLabel.setVisibility(View.VISIBLE);
		    		quantityLabel.setText(FormatUtils.formatDecimal(quantity));
		    		
		    		valueLabel.setVisibility(View.VISIBLE);
		    		valueLabel.setText(marketIsBlank ? FormatUtils.formatDollars(position.getMarketValue().getValue()) : labelMap.get(mktValCde));
		    		
		    		gainLossLabel.setVisibility(View.VISIBLE);
		    		gainLossLabel.setText(gainLoss.getLabel());
		    		gainLossLabel.setTextColor(gainLoss.getTextColor());
				} else {
					// Only the text is cleared; the quantity view's visibility is left as it was.
					quantityLabel.setText("");
					
					valueLabel.setVisibility(View.VISIBLE);
		    		valueLabel.setText(costBasisIsBlank ? FormatUtils.formatDollars(position.getCostBasis().getValue()) : labelMap.get(costBasisCde));
		    		
		    		gainLossLabel.setVisibility(View.VISIBLE);
		    		gainLossLabel.setText(gainLossPct.getLabel());
		    		gainLossLabel.setTextColor(gainLossPct.getTextColor());
				}
        	
	    	}	
	    } // End bind()

		@Override
		public void onClick(View view) 
		{
			// The lots screen receives this position's lot reference under the key
			// INTENTKEY_LOTSQUERYKEY and is started through the host fragment.
			Intent popIntent = new Intent(host.getActivity(), BrkrCostBasisLotsActivity.class);
    	    
    	    popIntent.putExtra("INTENTKEY_LOTSQUERYKEY", position.getLotRef());
	    	
	        host.startActivity(popIntent);
		}
		
	} // End PositionRowHolder
	
	
	private LayoutInflater inflater;
	private String accountName;
	
	private CostBasisPositionsFragment host;
	private ArrayList<Position> positions;
	
	/**
	 * Maps each status code to its display text and is shared by every row; see buildLabelMap.
	 */
	private HashMap<Integer, String> labelMap;
	
	/**
	 * Construct a new Positions adapter for the given activity.
	 *
	 * @param layoutInflater The layoutInflater to use for preparing the views.
	 */
	public AccountPositionsAdapter(LayoutInflater layoutInflater, CostBasisPositionsFragment host, String label, DisplayMapEntry[] labelTable)
	{
		inflater = layoutInflater;
		accountName = label;
		this.host = host;
		positions = new ArrayList<Position>();
		labelMap = buildLabelMap(labelTable);
	}
	
	/**
	 * Copies each table entry and then puts -1 last, so -1 maps to the not-available text even if
	 * the table has its own -1 entry. labelTable must not be null, because the for-each loop would
	 * throw.
	 */
	public static HashMap<Integer, String> buildLabelMap(DisplayMapEntry[] labelTable)
	{
		HashMap<Integer, String> result = new HashMap<Integer, String>();
		
		for (DisplayMapEntry currEntry: labelTable)
		{
			result.put(currEntry.getKey(), currEntry.getValue());
		}
		
		result.put(-1, FormatUtils.notAvailableText());
		
		return result;
	}
	
	/**
	 * True only when key is present and maps to the empty string, meaning the caller formats the
	 * number itself. An unknown key or any non-empty text gives false, and the caller shows the
	 * text instead. For example, with {5:"", 7:"x"}, key 5 gives true and keys 7 and 9 give false.
	 */
	public static boolean isBlankLabel(HashMap<Integer, String> labelMap, int key)
	{
		String lbl = labelMap.get(key);
		
		return (lbl != null && lbl.equals("")); 
	}
	
	public ArrayList<Position> getPositions() 
	{
		return positions;
	}
	
	@Override
	public int getCount() 
	{
		// Adds one row for the header at index 0 because getViewTypeCount returns 1, so 3
		// positions give a count of 4.
		return positions.size() + getViewTypeCount();
	}
	
	@Override
	public int getViewTypeCount() 
	{
		return 1;
	}
	
	@Override
	public Object getItem(int position) 
	{
		// Index 0 returns the header name, and index n returns positions[n-1]; for example, index
		// 2 gives the second position.
		return (position == 0) ? getHeaderName() : getPositions().get(position - 1);
	}
	
	String getHeaderName() 
	{
		return accountName;
	}
	
	public void addPosition(Position position)
	{
    	positions.add(position);
	}

	/*
	 * Render one row in the list.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
    {    	
    	View result = null;
    	
    	int viewType = getItemViewType(position);
    	switch(viewType) 
    	{
    	
	    	case TYPE_HEADER_ROW:
	    		// The header view is inflated only when none is reused, but its three labels are
	    		// set on every call.
	    		if (convertView == null) 
	    		{
	    	    	convertView = inflater.inflate(R.layout.widget_account_positions_rowheader, parent, false);
			    }
		    		
		   		// Set up the account header information.
			    
		    	((TextView)convertView.findViewById(R.id.account_positions_row_header_nameLabel)).setText(accountName);
		    	
		    	((TextView)convertView.findViewById(R.id.account_positions_row_header_priceLabel)).setText(convertView.getContext().getString(R.string.account_costbasis_positions_gainloss_columnHeader));
		    	((TextView)convertView.findViewById(R.id.account_positions_row_header_quantityLabel)).setText(convertView.getContext().getString(R.string.account_costbasis_positions_quantity_columnHeader));
		    	
		    	
		    	return convertView;
	
	    	
		    case TYPE_POSITION_ROW:
		    	
		    	// Shifted by one to skip the header row.
		    	Position lastPosition = getPositions().get(position - 1);
	
		    	if (convertView == null)
		    	{
		    		convertView = new PositionRowHolder(parent, lastPosition, position - 1).getView();
		    	}
		    	else
		    	{
		    		// Assumes a reused view came from this branch, so its tag is a
		    		// PositionRowHolder; rebinding avoids a new inflate.
		    		PositionRowHolder existingPosition = (PositionRowHolder)convertView.getTag();
		    		
		    		existingPosition.bind(lastPosition);
		    	}
		    	
				result = convertView;
		
				break;
	    }
    	
		return result;
    } 

	@Override
	public int getItemViewType(int position) 
	{
		// Only index 0 is the header; every other index is a position row.
		return (position == 0) ? AccountPositionsAdapter.TYPE_HEADER_ROW : AccountPositionsAdapter.TYPE_POSITION_ROW;
	}

	private static final int TYPE_POSITION_ROW = 1;
	private static final int TYPE_HEADER_ROW = 2;
	
	
	/**
	 * The primary part is signed dollars when its code maps to an empty string, and the code's
	 * label otherwise. A secondary part follows after a space only when secondaryValue is
	 * non-null, shown as a percent in parentheses or as its label. The color depends on the
	 * primary part alone. For example, two codes mapping to empty strings with values 12.50 and
	 * 3.2 give formatSignedDollar(12.50) + " " + formatPercentParens(3.2), in the positive color.
	 */
	public static ColorLabel formatPriceCell(Context ctx, HashMap<Integer, String> labelsMap, int primaryStatusCode, int secondaryStatusCode, BigDecimal primaryValue, BigDecimal secondaryValue)
	{
		String newLabel;
		
		boolean primaryShowIt = AccountPositionsAdapter.isBlankLabel(labelsMap, primaryStatusCode);		
		ColorStateList textColor = pickTextColor(ctx, primaryValue, primaryShowIt);
		
		if (primaryShowIt)
		{
			newLabel = "" + FormatUtils.formatSignedDollar(primaryValue);
		}
		else
		{
			newLabel = "" + labelsMap.get(primaryStatusCode);
		}
		
		if (secondaryValue != null)
		{
			boolean secondaryShowIt = AccountPositionsAdapter.isBlankLabel(labelsMap, secondaryStatusCode);
			newLabel += " ";
			
			if (secondaryShowIt)
			{
				newLabel += FormatUtils.formatPercentParens(secondaryValue);
			}
			else
			{
				newLabel += labelsMap.get(secondaryStatusCode);
			}
		}
		
		return new ColorLabel(textColor, newLabel);
	}
	
	/**
	 * Uses the positive color above zero and the negative color below zero, but only when the
	 * number itself is shown; zero, null or a label cell gets the neutral color.
	 */
	static ColorStateList pickTextColor(Context ctx, BigDecimal value, boolean showIt)
	{
		Resources res = ctx.getResources();
		ColorStateList result = null;
		
		if (showIt == true && value != null)
		{
			// BigDecimal.compareTo returns only -1, 0 or 1, so zero passes both checks and result
			// stays null.
			int direction = value.compareTo(BigDecimal.ZERO);
			
			if (direction == 1)
			{
				result = res.getColorStateList(R.color.common_text_positiveValue);
			}
			else if (direction == -1)
			{
				result = res.getColorStateList(R.color.common_text_negativeValue);
			}
		}
		
		if (result == null)
		{
			result = res.getColorStateList(R.color.common_text_neutralValue);
		}
		
		return result;
	}
	
}
