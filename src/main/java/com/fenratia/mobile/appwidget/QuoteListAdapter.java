package com.fenratia.mobile.appwidget;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the quote list of the configuration screen
 * 
 */

public class QuoteListAdapter extends BaseAdapter
{
	private List<WidgetQuote> items = new ArrayList<WidgetQuote>();

	private final QuickQuoteConfigureActivity activity;

	public QuoteListAdapter(QuickQuoteConfigureActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	/**
	 * Ids are positions, so they change whenever the list changes.
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;
		if (v == null)
		{
			LayoutInflater vi = activity.getLayoutInflater();
			v = vi.inflate(R.layout.appwidget_quote_listitem, parent, false);
		}

		// Assumption: this will never be called unless we have a configure activity, otherwise,
		// this is a fatal problem

		WidgetQuote item = items.get(position);

		TextView symbol = (TextView) v.findViewById(R.id.appwidget_symlist_detail_symbol);
		TextView desc = (TextView) v.findViewById(R.id.appwidget_symlist_detail_desc);
		TextView lastPrice = (TextView) v.findViewById(R.id.appwidget_symlist_detail_price);
		TextView lChange = (TextView) v.findViewById(R.id.appwidget_symlist_detail_change);

		symbol.setText(item.getSymbol());
		desc.setText(item.getDescription());

		// set up the text for last
		String price = FormatUtils.formatMoneyStringOptionalDollar(item.getLastPrice(), false);
		lastPrice.setText(item.getLastPrice() == null ? "- -" : price);

		String change = item.getChange();

		// Unparseable change text leaves zero, so the color stays neutral unless the text starts
		// with "-".
		BigDecimal changeBd = BigDecimal.ZERO;
		try
		{
			changeBd = new BigDecimal(change);
		}
		catch (Exception e)
		{
			// ignore this bd is just used to determine the color later on
		}

		// we're going to color some of the text regardless of last successful update
		int v_lastpricecolor = v.getResources().getColor(R.color.common_text_neutralValue);

		// set up the text for change
		String available = "N/A";
		
		
		// "N/A" stays when change is null. Otherwise it is replaced by the formatted amount.
		lChange.setText(available);
		if (change != null)
		{
			if (change.startsWith("-"))
			{
				v_lastpricecolor = v.getResources().getColor(R.color.common_text_negativeValue);
			}
			else if (changeBd.compareTo(BigDecimal.ZERO) > 0)
			{
				v_lastpricecolor = v.getResources().getColor(R.color.common_text_positiveValue);
			}
			
	        BigDecimal pc = null;
	        
	        // A missing or non-numeric change percent leaves pc null.
	        try
	        {
	        	pc = new BigDecimal(item.getChangePercent());
	        }
	        catch (Exception e)
	        {
	        	// leave pc null
	        }
			Amount amount = new Amount(changeBd);
			TextFormatter.setAmountText(lChange, amount, pc);
		}
		lChange.setTextColor(v_lastpricecolor);

		// tag with the actual object
		v.setTag(item);
		return v;
	}

	public int positionOf(WidgetQuote item)
	{
		return items.indexOf(item);
	}

	public void reset()
	{
		clearItems(false);
	}

	/**
	 * The list cleared may be the caller's own list, since setItems keeps the reference it is
	 * given.
	 */
	public void clearItems(boolean notify)
	{
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Null or empty input is ignored and the current items remain; use clearItems to empty the
	 * list. The given list is kept, not copied.
	 */
	public void setItems(List<WidgetQuote> items)
	{
		if (items != null && items.size() >= 1)
		{
			this.items = items;
			notifyDataSetChanged();
		}
	}

}
