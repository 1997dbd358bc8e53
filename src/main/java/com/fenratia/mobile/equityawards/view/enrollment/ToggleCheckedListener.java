/*
 * Check-change listener for the enrollment arrow toggle. It stores the new checked state as the
 * model's enrolled flag, then rebinds the whole owner view from that model so the plan description
 * binding follows the new flag.
 */
package com.fenratia.mobile.equityawards.view.enrollment;

import android.widget.CompoundButton;

import com.fenratia.mobile.equityawards.viewmodel.pendingactions.EsppEnrollment;

class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final EsppEnrollment viewModel;
    final EsppEnrollmentView owner;

    ToggleCheckedListener(EsppEnrollmentView owner, EsppEnrollment viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        viewModel.setEnrolled(isChecked);
        owner.setViewModel(viewModel);
    }
}
