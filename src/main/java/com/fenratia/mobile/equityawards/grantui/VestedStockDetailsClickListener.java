/*
 * Click listener that passes its row's item to VestedStockRowViewHolder.openDetails, which starts
 * the ESPP details or vesting schedule screen depending on the item's type.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.AwardDetailViewModel;

class VestedStockDetailsClickListener implements View.OnClickListener {
	final VestedStockRowViewHolder owner;
	final AwardDetailViewModel row;

	VestedStockDetailsClickListener(VestedStockRowViewHolder caller, AwardDetailViewModel row) {
		owner = caller;
		this.row = row;
	}

	@Override public void onClick(View view) {
		owner.openDetails(row.getItem());
	}
}
