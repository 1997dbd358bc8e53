/*
 * Shows an enrollment's status, plan name, date ranges and plan id, and turns its change and
 * withdraw buttons on or off from the model's flags. bind stores the model in a package-private
 * field that the two listener classes read when tapped, so a tap acts on whichever model was bound
 * last. Enabling a button builds a new listener each time; disabling only clears the enabled and
 * clickable flags.
 */
package com.fenratia.mobile.equityawards.espp.view;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.espp.EnrollmentItem;

public class CurrentEnrollmentViewHolder extends ViewModelHolder<EnrollmentItem> {

    private TextView statusValue = (TextView) itemView.findViewById(R.id.curr_enroll_status_value);
    private TextView crValue = (TextView) itemView.findViewById(R.id.curr_enroll_cr_value);
    private TextView epValue = (TextView) itemView.findViewById(R.id.curr_enroll_ep_value);
    private TextView cdValue = (TextView) itemView.findViewById(R.id.curr_enroll_cd_value);
    private TextView purchaseValue = (TextView) itemView.findViewById(R.id.curr_enroll_purchase_value);

    private Button changeButton = (Button) itemView.findViewById(R.id.curr_enroll_change_btn);
    private Button withdrawButton = (Button) itemView.findViewById(R.id.curr_enroll_withdraw_btn);
    /**
     * Set by bind before any listener is created, so it is non-null whenever a listener made by
     * this holder runs.
     */
    EnrollmentItem viewModel;

    public CurrentEnrollmentViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_current_enrollment);
    }

    @Override
    public void bind(EnrollmentItem viewModel) {
        this.viewModel = viewModel;
        // setText with a resource id, so the model supplies a string resource rather than literal
        // text.
        statusValue.setText(viewModel.getEnrollmentStatusTextResId());
        crValue.setText(viewModel.getPlanName());
        epValue.setText(viewModel.getPeriodDateRange());
        cdValue.setText(viewModel.getParticipantDateRange());
        purchaseValue.setText(viewModel.getPlanId());

        // Change follows payroll deduction and withdraw follows a pending purchase, independently
        // of each other; both checks run on every bind so the buttons reflect only this model.
        if (viewModel.isPayrollDeductionActive()) {
            enableChangeAction();
        } else {
            disableChangeAction();
        }

        if (viewModel.hasPendingPurchase()) {
            enableWithdrawAction();
        } else {
            disableWithdrawAction();
        }
    }

    private void enableChangeAction() {
        changeButton.setEnabled(true);
        changeButton.setClickable(true);
        r.a(changeButton, new CurrentEnrollmentChangeListener(this));
    }

    private void enableWithdrawAction() {
        withdrawButton.setEnabled(true);
        withdrawButton.setClickable(true);
        r.a(withdrawButton, new CurrentEnrollmentWithdrawListener(this));
    }

    private void disableChangeAction() {
        changeButton.setEnabled(false);
        changeButton.setClickable(false);
    }

    private void disableWithdrawAction() {
        withdrawButton.setEnabled(false);
        withdrawButton.setClickable(false);
    }

}
