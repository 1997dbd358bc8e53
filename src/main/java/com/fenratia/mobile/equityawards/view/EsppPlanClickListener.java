/*
 * On click, shows an alert dialog titled with the plan-description string, with the plan's name as
 * its message and one OK button handled by DismissDialogListener.
 */
package com.fenratia.mobile.equityawards.view;

import com.fenratia.mobile.R;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.espp.PlanOfferings;

class EsppPlanClickListener implements View.OnClickListener {
	final EsppPlanView planView;
	final PlanOfferings plan;

	EsppPlanClickListener(EsppPlanView planView, PlanOfferings plan) {
		this.planView = planView;
		this.plan = plan;
	}

	@Override
	public void onClick(final View v) {
		// Built from the clicked view's context, so the dialog belongs to whichever activity hosts
		// that view.
		new AlertDialog.Builder(v.getContext())
			.setTitle(R.string.espp_plan_description_title)
			.setMessage(plan.getPlanName())
			.setPositiveButton(R.string.btn_ok, new DismissDialogListener(this))
			.show();
	}
}
