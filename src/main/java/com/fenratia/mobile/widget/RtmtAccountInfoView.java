/*
 * Shows a retirement account's number, amount and, when it differs, a vested amount in the
 * day-change slot of AccountInfoView. setAccount switches the layout only when the account type
 * changes, and getLayoutForType supplies the retirement layout for type 6 when the base class has
 * none.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.widget.AccountInfoView;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.account.AccountDetail;

import java.math.BigDecimal;

public class RtmtAccountInfoView
	extends AccountInfoView
{
	public RtmtAccountInfoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RtmtAccountInfoView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public void setAccount(AccountDetail account)
	{
		int type = account.getType();
		String name = account.getRawNumber();
		BigDecimal amount = account.getAmount();

		// Changes the account type, and so the layout, only when the type differs, which avoids
		// reapplying the same type on every update.
		if (type != getAccountType())
			setAccountType(type);
		
		setAccountName(name);
		// The raw account number is shown as the account name.
		setAccountValue(account.getAmount());
		
		String txt;
		
		/* show the vested amount only when it differs noticeably from the total */
		if (amount != null && account.getAmount().floatValue() - account.getAlternateAmount().floatValue() > 2.00f)	
		{
			txt = FormatUtils.formatCurrency(account.getAlternateAmount());
			txt += " vested";
		}
		else
		{
			txt = "";
		}
		
		// The vested text appears only when the total exceeds the alternate amount by more than
		// 2.00, compared as floats. For example, 1000 and 900 give a difference of 100, so the
		// formatted 900 plus " vested" is shown; 1000 and 999 give 1, and an alternate larger than
		// the total gives a negative difference, and both show empty text.
		setAccountDayChange(txt);
	}

	@Override
	protected int getLayoutForType(int accountType)
	{
		int layoutId = super.getLayoutForType(accountType);
		
		// Falls back to the retirement layout for type 6 only when the base class returns -1.
		if (layoutId == -1 && accountType == 6)
		{
			layoutId = R.layout.widget_common_accountinfo_retirement;
		}
		return layoutId;
	}
}
