/*
 * Shows a plan item's offerings in an EsppPlanView and sets the surrounding card's margins from
 * whether the item is expanded.
 */
package com.fenratia.mobile.equityawards.espp.view;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.view.EsppPlanView;
import com.fenratia.mobile.equityawards.viewmodel.espp.PlanItem;

public class EsppPlanViewHolder extends ViewModelHolder<PlanItem> {

    private EsppPlanView planView = (EsppPlanView) itemView.findViewById(R.id.esppPlanView);

    private CardView cardView = (CardView) itemView.findViewById(R.id.backCardView);


    public EsppPlanViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_espp_plan);

    }

    @Override
    public void bind(final PlanItem viewModel) {

        planView.setEsppPlan(viewModel.getOfferings());

        applyCardMargins(viewModel.isExpanded());
    }

    /**
     * Builds fresh LinearLayout params on each call, full width and wrapped height, so any size or
     * margins set before are replaced. Left and right margins are always spacing_l; the bottom
     * margin is spacing_l when expanded and 0 when collapsed, so a collapsed card leaves no gap
     * below it.
     */
    private void applyCardMargins(boolean expanded) {
        final Resources r = itemView.getResources();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int leftMargin = r.getDimensionPixelSize(R.dimen.spacing_l);
        int rightMargin = r.getDimensionPixelSize(R.dimen.spacing_l);
        int bottomMargin = !expanded ? 0: r.getDimensionPixelSize(R.dimen.spacing_l);
        lp.leftMargin = leftMargin;
        lp.rightMargin = rightMargin;
        lp.bottomMargin = bottomMargin;
        cardView.setLayoutParams(lp);
    }
}
