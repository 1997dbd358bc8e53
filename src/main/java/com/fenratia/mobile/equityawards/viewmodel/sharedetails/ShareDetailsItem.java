/*
 * A hero item for share details. It holds a value and a symbol-shown flag from its constructor,
 * and resolves the total-market-value label from resources on each call. createHolder supplies a
 * ShareDetailsHeroHolder.
 */
package com.fenratia.mobile.equityawards.viewmodel.sharedetails;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.holder.espp.ShareDetailsHeroHolder;

public class ShareDetailsItem extends ViewModel
{
	private Context context;
	private String value;
	/**
	 * Fixed at construction; no setter exists.
	 */
	private boolean symbolShown;

	public ShareDetailsItem(Context context, String value, boolean symbolShown)
	{
		this.context = context;
		this.value = value;
		this.symbolShown = symbolShown;
	}

	public String getTotalMarketValueLabel()
	{
		return context.getResources().getString(R.string.share_details_hero_total_market_value);
	}

	public String getValue()
	{
		return value;
	}

	public boolean isSymbolShown()
	{
		return symbolShown;
	}

	@Override
	public ViewModelHolder createHolder(ViewGroup parent)
	{
		return new ShareDetailsHeroHolder(parent);
	}
}
