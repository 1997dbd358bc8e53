/*
 * Shows a list of OptionExpiration2 values as rows built from the spinner dropdown item layout,
 * with each row giving the expiration date and the day count. Only getView is overridden here; it
 * reuses a recycled row when one is passed in and otherwise inflates a new one.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenratia.mobile.options.model.OptionExpiration2;

import java.util.List;

public class ExpirationDropdownAdapter extends ArrayAdapter
{
	public ExpirationDropdownAdapter(Context context, List<OptionExpiration2> expirations)
	{
		super(context, R.layout.market_options_chains_spinner_dropdown_item, expirations);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;

		if (row == null)
		{
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			row = inflater.inflate(R.layout.market_options_chains_spinner_dropdown_item, null);
		}

		OptionExpiration2 expiration = (OptionExpiration2) getItem(position);

		TextView text = (TextView) row.findViewById(R.id.market_widget_option_chains_expiration_date_text);
		text.setText(expiration.getDate());

		text = (TextView) row.findViewById(R.id.market_widget_option_chains_days_until_expiration_text);
		// The day count is wrapped in parentheses, so a value of 30 shows as "(30)".
		text.setText("(" + expiration.getDays() + ")");

		return row;

	}

}
