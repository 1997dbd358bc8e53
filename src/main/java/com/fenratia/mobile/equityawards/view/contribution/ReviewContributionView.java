/*
 * Compound view for the agreement review step. It inflates its layout at full width and binds its
 * children; setViewModel shows the agreement title and description, mirrors the model's selection
 * into the checkbox and enables the accept button only when the model is checked. Checkbox changes
 * flow through AgreementCheckedListener back into setViewModel, so the view is redrawn from
 * AgreementDetails on every toggle.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.viewmodel.espp.AgreementDetails;

public class ReviewContributionView extends LinearLayout {

	private TextView customerAgreement;
	private TextView agreementDescription;
	private LinearLayout checkBoxLayout;
	private CheckBox checkBox;
	private Button acceptButton;

	public ReviewContributionView(Context context) {
		super(context);
		initView();
	}

	public ReviewContributionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ReviewContributionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.view_espp_review_contribution, this);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bindViews();
	}

	private void bindViews() {
		customerAgreement = (TextView) findViewById(R.id.customerAgreement);
		agreementDescription = (TextView) findViewById(R.id.agreementDescription);
		checkBoxLayout = (LinearLayout) findViewById(R.id.checkBoxLayout);
		checkBox = (CheckBox) findViewById(R.id.checkBox);
		acceptButton = (Button) findViewById(R.id.acceptButton);
	}

	public void setViewModel(AgreementDetails viewModel) {
		// The title is formatted only when the model has its required fields; otherwise the title
		// view is hidden with GONE.
		if (viewModel.hasRequiredFields()) {
			customerAgreement.setText(viewModel.formatTitle(getResources()));
			customerAgreement.setVisibility(View.VISIBLE);
		} else {
			customerAgreement.setVisibility(View.GONE);
		}
		agreementDescription.setText(viewModel.getDescription());
		checkBoxLayout.setBackgroundResource(viewModel.getCheckboxLayoutResId());
		// Cleared first so the programmatic setChecked does not fire AgreementCheckedListener,
		// which would call setViewModel again and recurse.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(viewModel.isSelected());
		checkBox.setOnCheckedChangeListener(new AgreementCheckedListener(this, viewModel));
		// The accept button stays disabled until the model reports checked, e.g. after the user
		// ticks the box and AgreementCheckedListener stores true.
		acceptButton.setEnabled(viewModel.isChecked());
		r.a(acceptButton, new AgreementAcceptListener(this, viewModel));
	}
}
