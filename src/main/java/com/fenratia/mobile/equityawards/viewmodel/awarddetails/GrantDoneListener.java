/*
 * Closes the grant agreement screen when Done is tapped: the hosting activity gets RESULT_OK with
 * an empty intent and then finishes. The fragment's context must be a BaseActivity, or the cast
 * fails.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.BaseActivity;

class GrantDoneListener implements View.OnClickListener {

    final GrantAgreementViewModel viewModel;

    GrantDoneListener(GrantAgreementViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        Context ctx = viewModel.view.getContext();
        Intent resultIntent = new Intent();
        ((BaseActivity)ctx).setResult(Activity.RESULT_OK, resultIntent);
        ((BaseActivity)ctx).finish();
    }
}
