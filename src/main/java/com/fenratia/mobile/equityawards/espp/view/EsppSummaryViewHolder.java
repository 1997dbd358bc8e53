/*
 * Wraps a ContributionAcknowledgementView created in code and, on bind, gives it the model's
 * summary; the cast in bind works because the constructor supplies that view as itemView.
 */
package com.fenratia.mobile.equityawards.espp.view;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.view.contribution.ContributionAcknowledgementView;
import com.fenratia.mobile.equityawards.viewmodel.espp.PurchasePeriodSummaryItem;

public class EsppSummaryViewHolder extends ViewModelHolder<PurchasePeriodSummaryItem> {

    public EsppSummaryViewHolder(ViewGroup parent) {
        super(new ContributionAcknowledgementView(parent.getContext()));
    }

    @Override
    public void bind(PurchasePeriodSummaryItem viewModel) {
        ((ContributionAcknowledgementView)itemView).setViewModel(viewModel.getSummary());
    }
}
