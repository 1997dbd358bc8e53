/*
 * Starts ESPP enrollment. It builds an enrollment view model from the launch intent and the held
 * customer, then hands it to a fragment added under a tag. The tag lets a recreated activity find
 * that fragment again. A back press first leaves edit mode and only then closes the screen.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EsppEnrollmentViewModel;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;

public class ESPPEnrollmentActivity extends BaseActivity
{
	@Inject
	private CustomerHolder customerProvider;

	@Inject
	AnalyticsTracker analytics;

	private BackHandlingFragment enrollmentFragment;

	private EsppEnrollmentViewModel enrollmentViewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fragment_container);

		disableInput();

		if (savedInstanceState != null)
		{
			// After recreation only the fragment reference is recovered, by tag; the intent is not
			// read again and no view model is built here.
			enrollmentFragment = (BackHandlingFragment) getSupportFragmentManager().findFragmentByTag(BackHandlingFragment.TAG);
			return;
		}

		final Intent intent = getIntent();
		final String symbol = intent.getStringExtra("SYMBOL");
		final EsppOfferingPeriod offeringPeriod = (EsppOfferingPeriod) intent.getParcelableExtra("OFFERING_PERIOD");
		// Defaults to 0 when absent.
		final int purchasePeriodId = intent.getIntExtra("PURCHASE_PERIOD_ID", 0);
		final String planDescription = intent.getStringExtra("ESPP_PLAN_DESCRIPTION");
		final String planAgreementCode = intent.getStringExtra("ESPP_PLAN_AGREEMENT");

		final Customer customer = customerProvider.getCustomer();
		String firstName = customer.getFirstName();
		String lastName = customer.getLastName();

		// These stay 0 and null when the customer has no holding for the symbol.
		int participantId = 0;
		String participantLegalEntityName = null;

		final Participant participant = customer.getHolding(symbol);
		if (participant != null)
		{
			// The participant id arrives as text; Integer.parseInt throws NumberFormatException if
			// it is not a decimal int, such as "12a".
			participantId = Integer.parseInt(participant.getParticipantId());
			participantLegalEntityName = participant.getLegalEntityName();
		}

		enrollmentViewModel = new EsppEnrollmentViewModel(this, participantId, offeringPeriod, purchasePeriodId, planAgreementCode, firstName, lastName, participantLegalEntityName);

		enrollmentFragment = new BackHandlingFragment();

		addFragmentWithTag(R.id.fragment_container, enrollmentFragment, BackHandlingFragment.TAG);
		enrollmentFragment.setViewModel(enrollmentViewModel);

		// A timing event with a zero duration, logged only on first creation.
		analytics.logTiming("EAC ESPP Enrollment", 0L);
	}

	@Override
	public void onBackPressed()
	{
		// Null only if the tag lookup found nothing; back then behaves as usual.
		if (enrollmentFragment == null)
		{
			super.onBackPressed();
		}
		else if (enrollmentFragment.isEditing())
		{
			// Back restores the fragment to a non-edit mode
			enrollmentFragment.isReady();
		}
		else
		{
			// When not editing, the normal back action closes the screen.
			super.onBackPressed();
		}
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getString(R.string.espp_enrollment_page_title);
	}
}
