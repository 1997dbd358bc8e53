/*
 * Callback handed to EsppEnrollmentView's VisibilityToggle. When run, it writes the model's plan
 * code into the owner's package-private planDescription text view.
 */
package com.fenratia.mobile.equityawards.view.enrollment;

import com.fenratia.mobile.equityawards.settings.ActionCallback;
import com.fenratia.mobile.equityawards.viewmodel.pendingactions.EsppEnrollment;

class PlanDescriptionUpdater implements ActionCallback {
    final EsppEnrollment viewModel;
    final EsppEnrollmentView owner;

    PlanDescriptionUpdater(EsppEnrollmentView owner, EsppEnrollment viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        owner.planDescription.setText(viewModel.getPlanCode());
    }
}
