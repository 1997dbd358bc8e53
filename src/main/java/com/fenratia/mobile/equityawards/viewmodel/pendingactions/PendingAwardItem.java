/*
 * A pending-award list entry: the constructor wraps the award and title in a PendingAwardInfo,
 * exposed through getPendingAward, and createHolder supplies a SummaryHolder.
 */
package com.fenratia.mobile.equityawards.viewmodel.pendingactions;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.holder.summary.SummaryHolder;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;

public class PendingAwardItem extends ViewModel
{
	private PendingAwardInfo pendingAward;

	public PendingAwardItem(EAward award, String title)
	{
		// A null award is accepted here; PendingAwardInfo.hasAward reports that case.
		pendingAward = new PendingAwardInfo(award, title);
	}

	public PendingAwardInfo getPendingAward()
	{
		return pendingAward;
	}

	@Override
	public ViewModelHolder createHolder(ViewGroup parent)
	{
		return new SummaryHolder(parent);
	}
}
