/*
 * Wraps a SetContributionView built in code rather than from a layout, and on bind hands it the
 * option from the model; the cast in bind relies on itemView being that view.
 */
package com.fenratia.mobile.equityawards.espp.view;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.view.contribution.SetContributionView;
import com.fenratia.mobile.equityawards.viewmodel.espp.OptionItem;

public class EsppContributionViewHolder extends ViewModelHolder<OptionItem> {

    public EsppContributionViewHolder(ViewGroup parent) {
        super(new SetContributionView(parent.getContext()));
    }

    @Override
    public void bind(OptionItem viewModel) {
        ((SetContributionView)itemView).setEsppSetContribution(viewModel.getOption());
    }
}
