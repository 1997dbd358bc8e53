/*
 * A list item that exposes one EmployeeStockPurchasePlan's purchase and holding-period values as
 * strings for an EsppDetailsHolder. Most getters pass plan fields through unchanged, so a null
 * plan makes them throw. The holding-period-met text comes from a string resource instead.
 */
package com.fenratia.mobile.equityawards.viewmodel.sharedetails;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.holder.espp.EsppDetailsHolder;
import com.fenratia.mobile.retail.equityawards.model.share.EmployeeStockPurchasePlan;

public class EsppDetailsItem extends ViewModel
{
	private Context context;
	private EmployeeStockPurchasePlan plan;

	public EsppDetailsItem(Context context, EmployeeStockPurchasePlan plan)
	{
		this.plan = plan;
		this.context = context;
	}

	public String getHoldingPeriodMetText()
	{
		// Resolved from the context on every call, not cached.
		return context.getResources().getString(R.string.espp_details_date_holding_period_met);
	}

	public boolean hasHoldingPeriodEnd()
	{
		// True for any non-null end date, including an empty string.
		return plan.getHoldingPeriodEndDate() != null;
	}

	public String getHoldingPeriodEndDate()
	{
		return plan.getHoldingPeriodEndDate();
	}

	public String getPurchaseEndDate()
	{
		return plan.getPurchaseEndDate();
	}

	public String getPurchasePrice()
	{
		return plan.getPurchasePrice();
	}

	public String getSharesPurchased()
	{
		return plan.getSharesPurchased();
	}

	public String getPurchaseAmount()
	{
		return plan.getPurchaseAmount();
	}

	public String getDiscountRate()
	{
		return plan.getDiscountRate();
	}

	public String getOfferingName()
	{
		return plan.getOfferingName();
	}

	public String getPurchaseDate()
	{
		return plan.getPurchaseDate();
	}

	@Override
	public ViewModelHolder createHolder(ViewGroup parent)
	{
		return new EsppDetailsHolder(parent);
	}
}
