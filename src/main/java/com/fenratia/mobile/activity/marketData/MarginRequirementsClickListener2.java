/*
 * Opens MarginRequirementsActivity for the fragment's symbol and name when the margin requirements
 * section is tapped; both values are sent as they are, even if null.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.view.View;

class MarginRequirementsClickListener2 implements View.OnClickListener {
	final EtfSummaryFragment fragment;

	MarginRequirementsClickListener2(EtfSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(fragment.getActivity(), MarginRequirementsActivity.class);
		i.putExtra("INTENTKEY_SYMBOL", fragment.symbol);
		i.putExtra("INTENTKEY_NAME", fragment.name);
		fragment.startActivity(i);
	}
}
