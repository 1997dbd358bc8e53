/*
 * Wraps a plan's offerings as an expandable list row drawn by EsppPlanViewHolder. The constructor
 * builds a PlanOfferings from the participant id and plan, and the item also holds an expanded
 * flag that starts false and changes only through setExpanded.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.espp.view.EsppPlanViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPlan;

/**
 * View model item for displaying information about a purchase plan and its offerings.
 */
public class PlanItem extends ViewModel {
    private PlanOfferings offerings;
    private boolean expanded;

    public PlanItem(String participantId, EsppPlan plan) {
        // Offerings are built once here; a null plan gives an empty offerings list rather than an
        // error.
        this.offerings = new PlanOfferings(participantId, plan);
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public PlanOfferings getOfferings() {
        return this.offerings;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup container) {
        return new EsppPlanViewHolder(container);
    }
}
