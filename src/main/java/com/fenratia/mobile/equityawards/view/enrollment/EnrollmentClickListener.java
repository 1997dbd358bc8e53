/*
 * Click handler that opens ESPPEnrollmentActivity for one enrollment. It copies four view-model
 * values into the intent extras and starts the activity for a result with request code 10001.
 */
package com.fenratia.mobile.equityawards.view.enrollment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.equityawards.ui.ESPPEnrollmentActivity;
import com.fenratia.mobile.equityawards.viewmodel.pendingactions.EsppEnrollment;

class EnrollmentClickListener implements View.OnClickListener {
    final EsppEnrollment viewModel;
    final EsppEnrollmentView owner;

    EnrollmentClickListener(EsppEnrollmentView owner, EsppEnrollment viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(context, ESPPEnrollmentActivity.class);
        intent.putExtra("SYMBOL", viewModel.getHeadline());
        intent.putExtra("OFFERING_PERIOD", viewModel.getOfferingPeriod());
        intent.putExtra("PURCHASE_PERIOD_ID", viewModel.getPurchasePeriodId());
        intent.putExtra("ESPP_PLAN_AGREEMENT", viewModel.getPlanDescription());
        // The intent is built from the clicked view's context but launched from the owner's
        // context, which must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        BaseActivity baseActivity = (BaseActivity) owner.getContext();
        baseActivity.startActivityForResult(intent, 10001);
    }
}
