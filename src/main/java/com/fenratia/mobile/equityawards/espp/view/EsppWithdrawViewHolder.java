/*
 * Shows a withdraw form with text from a purchase period item, a cancel button, an agreement
 * checkbox and a submit button. bind keeps the item's action callback in a package-private field
 * that the cancel and submit listeners read at tap time. The checkbox listener flips submit on or
 * off, and each enable attaches a new submit listener.
 */
package com.fenratia.mobile.equityawards.espp.view;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.AwardDetailsActionCallback;
import com.fenratia.mobile.equityawards.viewmodel.espp.PurchasePeriodItem;

public class EsppWithdrawViewHolder extends ViewModelHolder<PurchasePeriodItem> {
    private Button cancelButton = (Button) itemView.findViewById(R.id.withdraw_cancel_btn);
    /**
     * Package-private so WithdrawCheckboxClickListener can read its enabled state.
     */
    Button submitButton = (Button) itemView.findViewById(R.id.withdraw_submit_btn);
    private TextView contributionAmountView = (TextView) itemView.findViewById(R.id.espp_withdraw_contribution_amount);
    private TextView declarationView = (TextView) itemView.findViewById(R.id.withdraw_agreement_declaration);
    private TextView enrollmentAgreementView = (TextView) itemView.findViewById(R.id.withdraw_enrollment_agreement);
    private CheckBox agreementCheckbox = (CheckBox) itemView.findViewById(R.id.withdraw_agreement_checkbox);
    LinearLayout checkboxLayout = (LinearLayout) itemView.findViewById(R.id.withdraw_checkbox);
    /**
     * Read by the listeners when tapped, so bind must set it before any tap; it holds the item's
     * actions, not the item itself.
     */
    AwardDetailsActionCallback viewModel;

    public EsppWithdrawViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_espp_withdraw);
    }

    @Override
    public void bind(PurchasePeriodItem purchasePeriodItem) {
        viewModel = purchasePeriodItem.getActions();
        contributionAmountView.setText(purchasePeriodItem.getPlanName());
        declarationView.setText(purchasePeriodItem.getSelectedText());
        enrollmentAgreementView.setText(purchasePeriodItem.getDateText());

        r.a(cancelButton, new WithdrawCancelClickListener(this));
        r.a(agreementCheckbox, new WithdrawCheckboxClickListener(this));
        // Every bind ends with the checkbox unticked and submit disabled, so submitting needs a
        // checkbox click after each bind.
        agreementCheckbox.setChecked(false);
        disableSubmit();
    }

    /**
     * Clears both flags so taps stop acting; no listener is removed, and the next enableSubmit
     * attaches a new one.
     */
    final void disableSubmit() {
        submitButton.setEnabled(false);
        submitButton.setClickable(false);
    }

    final void enableSubmit() {
        submitButton.setEnabled(true);
        submitButton.setClickable(true);
        r.a(submitButton, new WithdrawSubmitClickListener(EsppWithdrawViewHolder.this));
    }
}
