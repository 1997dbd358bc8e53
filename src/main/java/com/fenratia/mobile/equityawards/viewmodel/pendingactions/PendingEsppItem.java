/*
 * A pending-ESPP list entry that builds one EsppEnrollment from its five constructor arguments.
 * getEnrollment always returns that same instance, so an enrolled flag set through it lasts for
 * the item's lifetime. createHolder supplies a SpacedHolder.
 */
package com.fenratia.mobile.equityawards.viewmodel.pendingactions;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.holder.summary.SpacedHolder;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPlan;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class PendingEsppItem extends ViewModel
{
	private EsppEnrollment enrollment;

	public PendingEsppItem(String headline, String subTitle, EsppPlan plan, EsppOfferingPeriod offeringPeriod,
	                       EsppPurchasePeriod purchasePeriod)
	{
		// Arguments pass straight through in order; subTitle becomes the enrollment's subtitle.
		enrollment = new EsppEnrollment(headline, subTitle, plan, offeringPeriod, purchasePeriod);
	}

	/**
	 * @return the {@link EsppEnrollment} object that contains ESPP data.
	 */
	public EsppEnrollment getEnrollment()
	{
		return enrollment;
	}

	@Override
	public ViewModelHolder createHolder(ViewGroup parent)
	{
		return new SpacedHolder(parent);
	}
}
