/*
 * Compound view for the confirmation step after a contribution change. It inflates its layout at
 * full width and binds its children; setViewModel then fills the purchase-period summary from
 * PurchasePeriodDetails and creates the done handler. Nothing is filled in and no handler is
 * created until setViewModel receives a model that has a status.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.viewmodel.espp.PurchasePeriodDetails;

public class ContributionAcknowledgementView extends LinearLayout {

	private LinearLayout purchasePeriodSection;
	private TextView contributionRate;
	private TextView nextOfferingPeriod;
	private TextView purchaseDate;
	private Button doneButton;

	public ContributionAcknowledgementView(Context context) {
		super(context);
		initView();
	}

	public ContributionAcknowledgementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ContributionAcknowledgementView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView() {
		inflate(getContext(), R.layout.view_espp_contribution_acknowledgement, this);
		// FILL_PARENT is the older name for MATCH_PARENT, with the same value.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bindViews();
	}

	private void bindViews() {
		purchasePeriodSection = (LinearLayout) findViewById(R.id.purchasePeriodSection);
		contributionRate = (TextView) findViewById(R.id.contribution_rate);
		nextOfferingPeriod = (TextView) findViewById(R.id.next_offering_period);
		purchaseDate = (TextView) findViewById(R.id.purchase_date);
		doneButton = (Button) findViewById(R.id.doneButton);
	}

	/**
	 * A model without status leaves every field and the done handler exactly as they were.
	 */
	public void setViewModel(PurchasePeriodDetails viewModel) {
		if (viewModel.hasStatus()) {
			// With no purchase period the section is hidden with GONE, and its texts keep whatever
			// they held before rather than being cleared.
			setVisible(purchasePeriodSection, viewModel.hasPurchasePeriod());
			if (viewModel.hasPurchasePeriod()) {
				contributionRate.setText(viewModel.getStatusText());
				nextOfferingPeriod.setText(viewModel.getPurchaseDateRange());
				purchaseDate.setText(viewModel.getFormattedPurchaseDate());
			} 
			// The done handler is created for every model with status, whether or not it has a
			// purchase period.
			r.a(doneButton, new AcknowledgementDoneListener(this, viewModel));
		}
	}

	private void setVisible(View view, boolean visible) {
		view.setVisibility(visible ? VISIBLE : GONE);
	}
}
