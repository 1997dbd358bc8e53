package com.fenratia.mobile.equityawards.grantui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.fenratia.mobile.equityawards.settings.DataUtils;

/**
 * Click listener for a status link column. It asks the owning VestedStockRowViewHolder for the
 * activity that matches the link text and starts it with the details converted to an EAward.
 */
class VestedStockLinkClickListener implements View.OnClickListener {
	final VestedStockRowViewHolder owner;
	final String text;
	final Parcelable details;

	VestedStockLinkClickListener(VestedStockRowViewHolder caller, String text, Parcelable details) {
		owner = caller;
		this.text = text;
		this.details = details;
	}

	@Override public void onClick(View view) {
		Class<?> target = owner.activityFor(text);
		// Link text other than Pending, Rejected or Accepted maps to null, so such a click does
		// nothing.
		if (target == null) {
			return;
		}
		Intent intent = new Intent(view.getContext(), target);
		intent.putExtra("DETAILS_PARCELABLE", DataUtils.toEAward(details));
		view.getContext().startActivity(intent);
	}
}
