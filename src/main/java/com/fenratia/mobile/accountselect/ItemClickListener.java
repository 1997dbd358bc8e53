/*
 * List-item handler for ChoiceDialog: it looks up the tapped string by position and hands it, with
 * the fragment's extra, to the fragment's listener.
 */
package com.fenratia.mobile.accountselect;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

class ItemClickListener	implements DialogInterface.OnClickListener
{
	final ChoiceDialog fragment;
	final ArrayAdapter adapter;

	ItemClickListener(ChoiceDialog paramsDialog, ArrayAdapter adapter)
	{
		this.fragment = paramsDialog;
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		String item = (String)this.adapter.getItem(which);
		this.fragment.listener.onSelected(item, this.fragment.extra);

	}
	
}
