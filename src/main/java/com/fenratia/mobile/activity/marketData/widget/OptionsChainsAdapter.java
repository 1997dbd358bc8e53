/*
 * Shows one row per strike of an option chain: the call's figures on the left, the strike in the
 * middle and the put's figures on the right. The adapter holds the strikes, the underlying price,
 * the expiration label and a display mode that cycleMode steps through; update and clear replace
 * the data and redraw. getView reuses the OptionsChainRow tagged on a recycled view and rebinds it
 * with the current mode. Clicking a side of a row opens quote details for that side's call or put
 * symbol.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.options.model.OptionContract2;
import com.fenratia.mobile.options.model.OptionPair;
import com.fenratia.mobile.disclosures.TextFormatter;

import java.math.BigDecimal;

public class OptionsChainsAdapter extends BaseAdapter
{
	/**
	 * The modes are bid/ask, last/change with a colored change, and volume/open interest.
	 * cycleMode relies on FIRST_MODE and LAST_MODE bounding one contiguous range.
	 */
	protected static final int MODE_BASIC = 0;
	protected static final int MODE_GREEKS = 1;
	protected static final int MODE_VOLUME = 2;
	protected static final int FIRST_MODE = MODE_BASIC;
	protected static final int LAST_MODE = MODE_VOLUME;

	protected String expirationLabel;

	int selectedMode = MODE_BASIC;

	Activity activity;
	OptionPair[] strikes;
	protected String symbol;
	BigDecimal underlyingPrice;

	/**
	 * Initialize the new OptionsChainsAdapter with the underlying symbol, options data, and last trade price of the underlying
	 * security. The last trade price is used to display in-the-money color backgrounds for ITM options.
	 */
	public OptionsChainsAdapter(Activity activity, String symbol, OptionPair[] strikes, BigDecimal underlyingPrice)
	{
		this.activity = activity;
		this.strikes = strikes;
		this.symbol = symbol;
		this.underlyingPrice = underlyingPrice;
	}

	@Override
	public int getCount()
	{
		return strikes.length;
	}

	@Override
	public Object getItem(int position)
	{
		// Items are identified by position only; getView reads the strike data from the array.
		return Integer.valueOf(position);
	}

	public void clear()
	{
		strikes = new OptionPair[0];
		notifyDataSetChanged();
	}
	
	/**
	 * No row can be selected as a list item; clicks are handled by the side columns instead.
	 */
	@Override
	public boolean areAllItemsEnabled() { return false; }
	
	@Override
	public boolean isEnabled(int position) { return false; }
	
	@Override
	public long getItemId(int position)
	{
		return Integer.valueOf(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OptionsChainRow choiceRow = null;

		if (convertView == null)
		{
			choiceRow = new OptionsChainRow(parent, activity);
			convertView = choiceRow.getRow();
		} else
			choiceRow = (OptionsChainRow) convertView.getTag();

		choiceRow.bind(symbol, strikes[position], selectedMode, this.expirationLabel, this.underlyingPrice);

		return convertView;
	}

	public void update(OptionPair[] strikes, String expirationLabel, BigDecimal underlyingPrice)
	{
		this.strikes = strikes;
		this.underlyingPrice = underlyingPrice;
		this.expirationLabel = expirationLabel;
		notifyDataSetChanged();
	}

	public int getSelectedMode()
	{
		return selectedMode;
	}

	public int cycleMode()
	{
		// Steps through the modes and wraps: basic 0, greeks 1, volume 2, then back to 0.
		selectedMode++;
		if (selectedMode > LAST_MODE)
			selectedMode = FIRST_MODE;
		notifyDataSetChanged();
		return selectedMode;
	}

	/**
	 * An inner class with its own activity, used for inflating, for drawables and for starting
	 * quote details. leftSymbol and rightSymbol are set on each bind and read when a side is
	 * clicked.
	 */
	public class OptionsChainRow
	{
		protected String leftSymbol, rightSymbol;
		private final View row;
		Activity activity;

		public OptionsChainRow(ViewGroup parent, Activity activity)
		{
			row = activity.getLayoutInflater().inflate(R.layout.widget_options_chain_data_row, parent, false);
			row.setTag(this);
			this.activity = activity;
		}

		public View getRow()
		{
			return row;
		}
		
		/**
		 * true opens the put symbol on the right, false the call symbol on the left; the symbol is
		 * passed under the key INTENTKEY_SYMBOL.
		 */
		public void openQuoteDetails(boolean selectRightSymbol)
		{
			Intent i = new Intent(this.activity, QuoteDetailsActivity.class);
			i.putExtra("INTENTKEY_SYMBOL", selectRightSymbol? this.rightSymbol : this.leftSymbol);
			this.activity.startActivity(i);
		}

		/**
		 * Bind the option pair to this option chain data row. The selected mode picks the columns shown
		 * (bid/ask, last/change, or volume/open interest).
		 */
		public void bind(String commonSymbol, OptionPair contractPair, int selectedMode, String expirationLabel, BigDecimal underlyingPrice)
		{
			OptionContract2 call = contractPair.getCall();
			OptionContract2 put = contractPair.getPut();
			BigDecimal strike = contractPair.getStrikeAsDecimal();
			
			// An underlying price above the strike marks the call in the money, below marks the
			// put, and equal marks neither. For example, underlying 105 against strike 100 gives
			// 1, a call in the money. With no strike, comparison is -1, so only the put is marked.
			int comparison = strike != null ? underlyingPrice.compareTo(strike) : -1;
			boolean isCallInTheMoney = comparison == 1;
			boolean isPutInTheMoney = comparison == -1;
			
			// A missing call or put leaves its symbol null and passes null values to its columns.
			this.leftSymbol = call != null ? call.getSymbol() : null;
			this.rightSymbol = put != null ? put.getSymbol() : null;

			switch (selectedMode)
			{
			case OptionsChainsAdapter.MODE_BASIC:
				bindColumns(
						call != null ? call.getBid() : null,
						call != null ? call.getAsk() : null,
						contractPair.getStrike(),
						put != null ? put.getBid() : null,
						put != null ? put.getAsk() : null,
						isCallInTheMoney, isPutInTheMoney, false);
				break;

			case OptionsChainsAdapter.MODE_GREEKS:
				bindColumns(
						call != null ? call.getLast() : null,
						call != null ? call.getChange() : null,
						contractPair.getStrike(),
						put != null ? put.getLast() : null,
						put != null ? put.getChange() : null,
						isCallInTheMoney, isPutInTheMoney, true);
				break;

			case OptionsChainsAdapter.MODE_VOLUME:
				bindColumns(
						call != null ? call.getVolume() : null,
						call != null ? call.getOpenInterest() : null,
						contractPair.getStrike(),
						put != null ? put.getVolume() : null,
						put != null ? put.getOpenInterest() : null,
						isCallInTheMoney, isPutInTheMoney, false);
				break;
				
			// An unknown mode binds nothing, leaving whatever the row showed before.
			default:
				break;
			}
		}

		/**
		 * Fills the five text columns and sets each side's background and click handling;
		 * displayChange turns on value-based coloring of each side's second column.
		 */
		protected void bindColumns(String leftColumn1, String leftColumn2, String centerColumn, String rightColumn1, String rightColumn2, boolean isLeftInTheMoney, boolean isRightInTheMoney, boolean displayChange)
		{
			Drawable itmBgrnd = activity.getResources().getDrawable(R.drawable.options_chains_list_selector_background_in_the_money);
			Drawable otmBgrnd = activity.getResources().getDrawable(R.drawable.options_chains_list_selector_background);
			
			LinearLayout leftColumn = (LinearLayout) row.findViewById(R.id.groupOptionsDataLeft);
			if (isLeftInTheMoney) {
				leftColumn.setBackgroundDrawable(itmBgrnd);
			} else {
				leftColumn.setBackgroundDrawable(otmBgrnd);
			}
			
			// When both values of a side are null, its click listener is cleared, so a recycled
			// row keeps none from an earlier strike.
			if (leftColumn1 != null || leftColumn2 != null)
				r.a(leftColumn, new OptionsLeftClickListener(this));
			else
				leftColumn.setOnClickListener(null);

			((TextView) row.findViewById(R.id.txtOptionsDataCol1)).setText(leftColumn1);
			
			TextView text = (TextView) row.findViewById(R.id.txtOptionsDataCol2);
			// The other modes set the neutral color so that a recycled cell does not keep a color
			// from the change mode.
			if (displayChange)
			{
				TextFormatter.setColorFromString(text, leftColumn2);
			}
			else
			{
				text.setTextColor(text.getResources().getColorStateList(R.color.common_text_neutralValue)); 
			}
			
			text.setText(leftColumn2);
			
			((TextView) row.findViewById(R.id.txtOptionsDataCol3)).setText(centerColumn);

			// Fetched again so each side gets its own background object; the in-the-money drawable
			// goes to at most one side, because bind never marks both sides in the money.
			otmBgrnd = activity.getResources().getDrawable(R.drawable.options_chains_list_selector_background);
			LinearLayout rightColumn = (LinearLayout) row.findViewById(R.id.groupOptionsDataRight);
			if (isRightInTheMoney) {
				rightColumn.setBackgroundDrawable(itmBgrnd);
			} else {
				rightColumn.setBackgroundDrawable(otmBgrnd);
			}
					
			if (rightColumn1 != null || rightColumn2 != null)
				r.a(rightColumn, new OptionsRightClickListener(this));
			else
				rightColumn.setOnClickListener(null);

			((TextView) row.findViewById(R.id.txtOptionsDataCol4)).setText(rightColumn1);
			
			text = (TextView) row.findViewById(R.id.txtOptionsDataCol5);
			if (displayChange)
			{
				TextFormatter.setColorFromString(text, rightColumn2);
			}
			else
			{
				text.setTextColor(text.getResources().getColorStateList(R.color.common_text_neutralValue)); 
			}
			
			text.setText(rightColumn2);
		}
		
	}
}
