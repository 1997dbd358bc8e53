/*
 * Click handler for the ESPP withdrawal "done" button; it opens the ESPP management screen and
 * passes the reply's updated value under "ESPP_PURCHASE_PERIOD".
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.equityawards.ui.ESPPManagementActivity;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodValueReply;

class EsppManagementClickListener implements View.OnClickListener {

	final EsppWithdrawViewModel owner;
	final PurchasePeriodValueReply reply;

	EsppManagementClickListener(EsppWithdrawViewModel owner, PurchasePeriodValueReply reply) {
		this.owner = owner;
		this.reply = reply;
	}

	@Override
	public void onClick(View v) {
		Intent esppIntent = new Intent(v.getContext(), ESPPManagementActivity.class);
		esppIntent.putExtra("ESPP_PURCHASE_PERIOD", reply.getUpdatedValue());
		// With CLEAR_TOP, if the management activity is already in the task, the activities above
		// it are removed and it receives this intent instead of a second copy being stacked.
		esppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		v.getContext().startActivity(esppIntent);
	}

}
