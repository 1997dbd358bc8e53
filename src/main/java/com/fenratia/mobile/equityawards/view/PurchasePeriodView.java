/*
 * Shows one ESPP purchase period as a vertical compound view and routes its taps to the enrollment
 * screens. Each constructor inflates the layout and looks up the child views; setPurchasePeriod
 * then fills the labels from an OfferingPurchasePeriod, creates a CurrentEnrollmentClickListener
 * and an EnrollmentClickListener for that period, and shows or hides sections by the period's
 * status flags. Those listeners call back into startEnrollment or showCurrentEnrollment, which
 * start an activity for a result with the period's identifiers as extras. The text fields show no
 * period data until setPurchasePeriod has been called.
 */
package com.fenratia.mobile.equityawards.view;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.equityawards.ui.ESPPCurrentEnrollmentActivity;
import com.fenratia.mobile.equityawards.ui.ESPPEnrollmentActivity;
import com.fenratia.mobile.equityawards.viewmodel.espp.OfferingPurchasePeriod;
import com.fenratia.mobile.widget.ClickableSection;

public class PurchasePeriodView extends LinearLayout {
	/**
	 * Callback for a tap on the clickable section, reached through PurchasePeriodClickForwarder.
	 */
	public interface OnPurchasePeriodClickListener {
		void onPurchasePeriodClick(View view);
	}

	private ClickableSection clickableSection;
	private ViewGroup contributionSection;
	private ViewGroup enrollmentSection;
	
	private TextView purchasePeriodTitleLabel;
	private TextView purchasePeriodTitleValue;
	private TextView purchasePeriod;
	private TextView enrollmentPeriod;
	private TextView purchaseDateView;
	private TextView contributionAmount;
	
	private Button startEnrollmentButton;
	/**
	 * Package-private so PurchasePeriodClickForwarder can read it at click time; it may be null,
	 * and then forwarded clicks are dropped.
	 */
	OnPurchasePeriodClickListener purchasePeriodClickListener;

	public PurchasePeriodView(Context context) {
		super(context);
		initView();
	}

	public PurchasePeriodView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PurchasePeriodView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * Every constructor ends here, so the child-view fields are set once construction returns,
	 * provided the layout holds each id.
	 */
	private void initView() {
		setOrientation(VERTICAL);
		// Inflating with this view as root attaches the layout's children directly to it, which is
		// why the findViewById calls in bindViews find them.
		inflate(getContext(), R.layout.view_espp_purchase_period, this);
		bindViews();
		clickableSection.removeRightPadding();
		// The forwarder keeps a reference to this view so it can read purchasePeriodClickListener
		// when a click arrives.
		r.a(clickableSection, new PurchasePeriodClickForwarder(this));
	}

	private void bindViews() {
		clickableSection = (ClickableSection) findViewById(R.id.clickableSection);
		contributionSection = (ViewGroup) findViewById(R.id.contributionSection);
		enrollmentSection = (ViewGroup) findViewById(R.id.enrollmentSection);
		purchasePeriodTitleLabel = (TextView) findViewById(R.id.purchasePeriodTitleLabel);
		purchasePeriodTitleValue = (TextView) findViewById(R.id.purchasePeriodTitleValue);
		purchasePeriod = (TextView) findViewById(R.id.purchasePeriod);
		enrollmentPeriod = (TextView) findViewById(R.id.enrollmentPeriod);
		purchaseDateView = (TextView) findViewById(R.id.purchaseDate);
		contributionAmount = (TextView) findViewById(R.id.contributionAmount);
		startEnrollmentButton = (Button) findViewById(R.id.startEnrollment);
	}

	public void setPurchasePeriodClickListener(OnPurchasePeriodClickListener purchasePeriodClickListener) {
		this.purchasePeriodClickListener = purchasePeriodClickListener;
	}
	
	/**
	 * Each call creates fresh listeners that hold the given period, so rebinding the view to
	 * another period does not leave taps tied to the previous one.
	 */
	public void setPurchasePeriod(OfferingPurchasePeriod period) {
		purchasePeriodTitleLabel.setText(period.getTitleResId());
		purchasePeriodTitleValue.setText(period.getEnrollmentStatusResId());
		purchasePeriod.setText(period.getPurchaseDateRange());
		enrollmentPeriod.setText(period.getOfferingDateRange());
		purchaseDateView.setText(period.getPurchaseId());
		contributionAmount.setText(period.getPurchaseLabel());
		r.a(clickableSection, new CurrentEnrollmentClickListener(this, period));
		// The section is clickable only when the period reports enrolled status.
		clickableSection.setClickable(period.isEnrolledStatus());
		r.a(startEnrollmentButton, new EnrollmentClickListener(this, period));
		// Hidden parts use GONE, so they take no space; the contribution section follows the
		// enrolled state and the enrollment section the not-enrolled state.
		setVisible(startEnrollmentButton, period.isEligible());
		setVisible(contributionSection, period.isEnrolledState());
		setVisible(enrollmentSection, period.isNotEnrolledState());
		invalidate();
	}

	private void setVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Launches ESPPEnrollmentActivity for a result with request code 10001; the context is cast to
	 * BaseActivity, so this view must be hosted by such an activity.
	 */
	final void startEnrollment(OfferingPurchasePeriod period) {
		Intent intent = new Intent(getContext(), ESPPEnrollmentActivity.class);
		intent.putExtra("SYMBOL", period.getParticipantId());
		intent.putExtra("OFFERING_PERIOD", period.getOfferingPeriod());
		intent.putExtra("PURCHASE_PERIOD_ID", period.getPurchasePeriodId());
		intent.putExtra("ESPP_PLAN_DESCRIPTION", period.getPlanName());
		intent.putExtra("ESPP_PLAN_AGREEMENT", period.getPlanDescription());
		((BaseActivity) getContext()).startActivityForResult(intent, 10001);
	}

	/**
	 * Same launch pattern and request code as startEnrollment, but targets
	 * ESPPCurrentEnrollmentActivity and sends the plan type and purchase period in place of the
	 * plan name and description.
	 */
	final void showCurrentEnrollment(OfferingPurchasePeriod period) {
		Intent intent = new Intent(getContext(), ESPPCurrentEnrollmentActivity.class);
		intent.putExtra("SYMBOL", period.getParticipantId());
		intent.putExtra("OFFERING_PERIOD", period.getOfferingPeriod());
		intent.putExtra("PURCHASE_PERIOD_ID", period.getPurchasePeriodId());
		intent.putExtra("ESPP_PLAN_DESCRIPTION", period.getPlanType());
		intent.putExtra("ESPP_PURCHASE_PERIOD", period.getPurchasePeriod());
		((BaseActivity) getContext()).startActivityForResult(intent, 10001);
	}
}
