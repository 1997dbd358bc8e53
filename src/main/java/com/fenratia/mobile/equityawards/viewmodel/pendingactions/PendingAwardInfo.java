/*
 * Wraps an award and a title for a pending-action entry. The award getters rename EAward fields:
 * the name is the award type, the description the award id, and the status the plan name. Every
 * award getter except getAward dereferences award, so callers should check hasAward first.
 */
package com.fenratia.mobile.equityawards.viewmodel.pendingactions;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;

import com.fenratia.mobile.equityawards.viewmodel.information.EAward;

public class PendingAwardInfo
{
	private EAward award;
	private String title;

	public PendingAwardInfo(EAward award, String title)
	{
		this.award = award;
		this.title = title;
	}

	public boolean hasAward()
	{
		return award != null;
	}

	public String getAwardName()
	{
		return award.getAwardType();
	}

	public String getAwardDescription()
	{
		return award.getAwardId();
	}
	
	public String getTitle()
	{
		return title;
	}

	public String getAwardDate()
	{
		return award.getGrantDate();
	}

	public String getAwardStatus()
	{
		return award.getPlanName();
	}

	@StringRes
	public int getAwardIdLabelRes()
	{
		return R.string.pending_actions_award_id;
	}

	public EAward getAward()
	{
		return award;
	}
}
