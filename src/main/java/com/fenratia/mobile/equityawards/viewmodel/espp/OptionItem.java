/*
 * Wraps one EsppContributionViewModel as a list item, handing it out through getOption and
 * building an EsppContributionViewHolder for its row.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.espp.view.EsppContributionViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;

/**
 * View model item for an ESPP contribution option.
 */
public class OptionItem extends ViewModel {
    /**
     * Kept by reference and assigned only in the constructor.
     */
    private EsppContributionViewModel option;

    public OptionItem(EsppContributionViewModel option) {
        this.option = option;
    }

    public EsppContributionViewModel getOption() {
        return option;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup container) {
        return new EsppContributionViewHolder(container);
    }
}
