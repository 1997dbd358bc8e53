/*
 * Exposes an awards summary's next vest date to a list row and builds an EsppSectionViewHolder for
 * it.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.espp.view.EsppSectionViewHolder;
import com.fenratia.mobile.retail.equityawards.model.summary.AwardsSummary;

public class AwardsSummaryViewModel extends ViewModel {
	private AwardsSummary summary;

	public AwardsSummaryViewModel(AwardsSummary summary) {
		this.summary = summary;
	}

	/**
	 * Reads the summary on each call, so a null summary passed to the constructor fails here
	 * rather than at construction.
	 */
	public boolean hasNextVestData() {
		return summary.getNextVestDate() != null;
	}

	public String getNextVestDate() {
		return summary.getNextVestDate();
	}

	@Override
	public ViewModelHolder createHolder(ViewGroup parent) {
		return new EsppSectionViewHolder(parent);
	}
}
