/*
 * Picks account info layouts for account types that the base AccountInfoView does not map. It adds
 * layouts for types 2 (bank) and 6 (retirement).
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.widget.AccountInfoView;

public class RetailBrkrAccountInfoView
	extends AccountInfoView
{
	public RetailBrkrAccountInfoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RetailBrkrAccountInfoView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected int getLayoutForType(int type)
	{
		int layoutId = super.getLayoutForType(type);
		
		// -1 from the base class means it has no layout for this type; only then are types 2 and 6
		// filled in, and other types stay -1.
		if (layoutId == -1)
		{
			if (type == 2)
			{
				layoutId = R.layout.widget_common_accountinfo_bank;
			}
			else if (type == 6)
			{
				layoutId = R.layout.widget_common_accountinfo_retirement;
			}
		}
		
		return layoutId;
	}
}
