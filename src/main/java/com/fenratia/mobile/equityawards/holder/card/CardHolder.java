/*
 * Shows a pending-actions summary as one list row: the constructor builds a PendingActionsBanner
 * in code as the row view, and bind passes the item's summary to it.
 */
package com.fenratia.mobile.equityawards.holder.card;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.view.pendingactions.PendingActionsBanner;
import com.fenratia.mobile.equityawards.viewmodel.events.PendingActionsViewModel;

public class CardHolder extends ViewModelHolder<PendingActionsViewModel> {

    public CardHolder(final ViewGroup parent)
    {
        super(new PendingActionsBanner(parent.getContext()));
        // The banner is built in code, not inflated against the parent, so it gets explicit
        // full-width, wrap-content layout params here.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(PendingActionsViewModel item)
    {
        ((PendingActionsBanner) itemView).setViewModel(item.getSummary());
    }
}
