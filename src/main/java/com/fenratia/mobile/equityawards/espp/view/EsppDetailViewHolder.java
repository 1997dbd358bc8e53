/*
 * Wraps a ReviewContributionView created in code and passes the model's agreement to it on bind;
 * the cast in bind holds because the constructor supplies that view as itemView.
 */
package com.fenratia.mobile.equityawards.espp.view;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.view.contribution.ReviewContributionView;
import com.fenratia.mobile.equityawards.viewmodel.espp.AgreementItem;

public class EsppDetailViewHolder extends ViewModelHolder<AgreementItem> {

    public EsppDetailViewHolder(ViewGroup parent) {
        super(new ReviewContributionView(parent.getContext()));
    }

    @Override
    public void bind(AgreementItem viewModel) {
        ((ReviewContributionView)itemView).setViewModel(viewModel.getAgreement());
    }
}
