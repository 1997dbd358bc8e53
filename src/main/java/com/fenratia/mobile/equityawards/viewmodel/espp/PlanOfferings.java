/*
 * Flattens a plan into one OfferingPurchasePeriod for each purchase period of each offering
 * period, built once in the constructor. It exposes the plan's id and name, with "N/A" for a null
 * plan. updatePurchasePeriod later swaps a fresh period into the entry that has the same period
 * id.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPlan;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

import java.util.ArrayList;
import java.util.List;

/**
 * Data object for plan offerings.
 */
public class PlanOfferings {
    private static final String NOT_AVAILABLE = "N/A";

    private EsppPlan plan;
    private String participantId;
    /**
     * Starts empty and is filled only by buildItems; getItems hands out this same list object.
     */
    private List<OfferingPurchasePeriod> items = new ArrayList<>();

    public PlanOfferings(String participantId, EsppPlan plan) {
        this.participantId = participantId;
        this.plan = plan;
        buildItems(plan);
    }

    private void buildItems(EsppPlan plan) {
        // A null plan, a null offering list or a null purchase list is skipped, so two offerings
        // with two and zero purchase periods give two items, in source order.
        if (plan != null && plan.getOfferingPeriods() != null) {
            for (EsppOfferingPeriod period : plan.getOfferingPeriods()) {
                if (period.getPurchasePeriods() != null) {
                    for(EsppPurchasePeriod purchasePeriod : period.getPurchasePeriods()) {
                        items.add(new OfferingPurchasePeriod(period,
                                purchasePeriod, plan, participantId));
                    }
                }
            }
        }
    }

    // Accessor methods for the UI.
    public String getPlanId() {
        return this.plan != null ? this.plan.getPlanId() : NOT_AVAILABLE;
    }

    public String getPlanName() {
        return this.plan != null ? this.plan.getPlanName() : NOT_AVAILABLE;
    }

    public boolean hasItems() {
        return this.items.size() > 0;
    }

    public boolean hasMultipleItems() {
        return this.items.size() > 1;
    }

    public List<OfferingPurchasePeriod> getItems() {
        return this.items;
    }

    public void updatePurchasePeriod(EsppPurchasePeriod purchasePeriod) {
        if (this.items.size() == 0) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            OfferingPurchasePeriod item = this.items.get(i);
            // Matches on purchase-period id and replaces only the first match; nothing changes
            // when there is no match. A null argument, or an item with a null period, throws here.
            if (item.getPurchasePeriodId() == purchasePeriod.getPpId()) {
                item.setPurchasePeriod(purchasePeriod);
                break;
            }
        }
    }
}
