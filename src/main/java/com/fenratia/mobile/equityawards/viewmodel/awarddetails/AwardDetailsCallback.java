/*
 * Declares three no-argument callbacks for refreshing, finishing loading and dismissing.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

public interface AwardDetailsCallback
{
	void onRefresh();
	void onDataLoaded();
	void onDismiss();
}
