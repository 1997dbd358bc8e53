/*
 * Holds one ESPP enrollment's headline, subtitle, plan, offering period and purchase period, plus
 * a mutable enrolled flag. The plan and purchase-period label getters return an empty string when
 * their object is null. getDaysRemaining and getPurchasePeriodId have no such guard and need a
 * non-null purchase period. The resource getters return fixed string ids regardless of state.
 */
package com.fenratia.mobile.equityawards.viewmodel.pendingactions;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;

import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPlan;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class EsppEnrollment
{
	/**
	 * Starts false and changes only through setEnrolled.
	 */
	private boolean enrolled = false;
	private String headline;
	private String subtitle;
	private EsppPlan plan;
	private EsppOfferingPeriod offeringPeriod;
	private EsppPurchasePeriod purchasePeriod;

	public EsppEnrollment(String headline, String subtitle, EsppPlan plan, EsppOfferingPeriod offeringPeriod, EsppPurchasePeriod purchasePeriod)
	{
		this.headline = headline;
		this.subtitle = subtitle;
		this.plan = plan;
		this.offeringPeriod = offeringPeriod;
		this.purchasePeriod = purchasePeriod;
	}

	public String getHeadline()
	{
		return headline;
	}

	public EsppOfferingPeriod getOfferingPeriod()
	{
		return offeringPeriod;
	}

	@StringRes
	public int getOpenEnrollmentTitleRes()
	{
		return R.string.pending_actions_open_enrollment_title;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public String getPlanName()
	{
		// Returns an empty string rather than null when no plan was given.
		return (plan == null) ? "" : plan.getPlanName();
	}

	public int getDaysLeftToEnrollRes()
	{
		return R.string.pending_actions_days_left_to_enroll;
	}

	public String getPurchasePeriodLabel()
	{
		return (purchasePeriod == null) ? "" : purchasePeriod.getPeriodLabel();
	}

	public boolean isEnrolled()
	{
		return enrolled;
	}

	public void setEnrolled(boolean enrolled)
	{
		this.enrolled = enrolled;
	}

	@StringRes
	public int getPlanDescriptionTitleRes()
	{
		return R.string.pending_actions_plan_description_title;
	}

	public String getPlanCode()
	{
		return plan == null ? "" : plan.getPlanCode();
	}

	public String getPlanDescription()
	{
		return plan == null ? "" : plan.getPlanDescription();
	}

	public int getDaysRemaining()
	{
		// Throws NullPointerException if the enrollment was built with a null purchase period.
		return purchasePeriod.getDaysRemaining();
	}

	public int getPurchasePeriodId()
	{
		return purchasePeriod.getPpId();
	}
}
