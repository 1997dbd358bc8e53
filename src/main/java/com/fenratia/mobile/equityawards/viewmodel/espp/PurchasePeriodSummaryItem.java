/*
 * Wraps one PurchasePeriodDetails as a list item, exposing it through getSummary and creating an
 * EsppSummaryViewHolder for its row.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.espp.view.EsppSummaryViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;

/**
 * View model item for purchase period information.
 */
public class PurchasePeriodSummaryItem extends ViewModel {
    /**
     * Kept by reference and not replaced after construction, so getSummary returns the same object
     * each time.
     */
    private PurchasePeriodDetails summary;

    public PurchasePeriodSummaryItem(PurchasePeriodDetails summary) {
        this.summary = summary;
    }

    public PurchasePeriodDetails getSummary() {
        return summary;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup container) {
        return new EsppSummaryViewHolder(container);
    }
}
