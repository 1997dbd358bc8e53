/*
 * Shows a pending award as a GrantAgreementView created in code, sized full width and wrap
 * content; bind passes the item's pending award model to that view.
 */
package com.fenratia.mobile.equityawards.holder.summary;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.view.enrollment.GrantAgreementView;
import com.fenratia.mobile.equityawards.viewmodel.pendingactions.PendingAwardItem;

public class SummaryHolder extends ViewModelHolder<PendingAwardItem> {

    private GrantAgreementView view;

    public SummaryHolder(final ViewGroup parent)
    {
        super(new GrantAgreementView(parent.getContext()));
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps the cast view so bind does not cast itemView on each call.
        view = ((GrantAgreementView) itemView);
    }

    @Override
    public void bind(PendingAwardItem item)
    {
        view.setViewModel(item.getPendingAward());
    }
}
