/*
 * Click handler that opens GrantAgreementActivity for one pending award. It puts the model's award
 * under the DETAILS_PARCELABLE extra and starts the activity for a result with request code 10002,
 * which differs from the 10001 used for enrollment.
 */
package com.fenratia.mobile.equityawards.view.enrollment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.equityawards.ui.GrantAgreementActivity;
import com.fenratia.mobile.equityawards.viewmodel.pendingactions.PendingAwardInfo;

class GrantAgreementClickListener implements View.OnClickListener {
    final PendingAwardInfo grantAgreement;
    final GrantAgreementView owner;

    GrantAgreementClickListener(GrantAgreementView owner, PendingAwardInfo viewModel) {
        this.owner = owner;
        grantAgreement = viewModel;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(context, GrantAgreementActivity.class);
        intent.putExtra("DETAILS_PARCELABLE", grantAgreement.getAward());
        // As with the enrollment listener, the owner view's context must be a BaseActivity, or
        // this cast throws ClassCastException.
        BaseActivity baseActivity = (BaseActivity) owner.getContext();
        baseActivity.startActivityForResult(intent, 10002);
    }
}
