/*
 * A clickable span that colors phone text with the link color resource and, on tap, passes its two
 * stored strings to a PhoneLinkListener.
 */
package com.fenratia.mobile.disclosures;

import com.fenratia.mobile.R;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


final class PhoneClickSpan extends ClickableSpan
{
	final Context context;

	final TextFormatter.PhoneLinkListener listener;

	/**
	 * addPhoneLinks passes the matched text here and the Linkify-transformed number as formatted.
	 */
	final String phone;
	
	final String formatted;

	PhoneClickSpan(Context aContext, TextFormatter.PhoneLinkListener aListener, String aPhone, String aFormatted)
	{
		context = aContext;
		listener = aListener;
		phone = aPhone;
		formatted = aFormatted;
	}

	@Override
	public void updateDrawState(TextPaint ds)
	{
		super.updateDrawState(ds);
		ds.setColor(context.getResources().getColor(R.color.font_group_c_blue_links));
	}

	@Override
	public void onClick(View widget)
	{
		listener.onPhoneClick(phone, formatted);
	}
}
