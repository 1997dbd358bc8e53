/*
 * Extends the award details callbacks with one extra view-details action.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

public interface AwardDetailsActionCallback extends AwardDetailsCallback
{
	void onViewDetails();
}
