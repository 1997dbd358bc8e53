/*
 * Click listener for the disclosure footer that opens DisclosureActivity, passing the view model's
 * items as FOOTNOTES_TEXT, its text as DISCLOSURE_URL and its resource id as COMPLIANCE_NUMBER.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.equityawards.ui.DisclosureActivity;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;

class DisclosureClickListener implements View.OnClickListener {
	final DisclosureFooterViewHolder owner;
	final DisclosureViewModel disclosure;

	DisclosureClickListener(DisclosureFooterViewHolder caller, DisclosureViewModel disclosure) {
		owner = caller;
		this.disclosure = disclosure;
	}

	@Override public void onClick(View view) {
		Context context = view.getContext();
		Intent disclosurePageIntent = new Intent(context, DisclosureActivity.class);
		// The extra keys are plain string literals, so a rename has to be matched wherever these
		// extras are read.
		disclosurePageIntent.putExtra("FOOTNOTES_TEXT", disclosure.getItems());
		disclosurePageIntent.putExtra("DISCLOSURE_URL", disclosure.getText());
		disclosurePageIntent.putExtra("COMPLIANCE_NUMBER", disclosure.getResId());
		context.startActivity(disclosurePageIntent);
	}
}
