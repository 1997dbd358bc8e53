/*
 * Holds a purchase period, an action callback and two mutable display strings for a row built by
 * EsppWithdrawViewHolder. The date text comes from the constructor, and the selected text is set
 * later. getPlanName derives a label from the period's election values, with "N/A" as the
 * fallback.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.espp.view.EsppWithdrawViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.AwardDetailsActionCallback;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

/**
 * View model item for purchase period.
 */
public class PurchasePeriodItem extends ViewModel {
    private EsppPurchasePeriod purchasePeriod;
    /**
     * Null until setSelectedText is called; getSelectedText returns it unchanged.
     */
    private String selectedText;
    private final String unavailableText;
    private String dateText;
    private AwardDetailsActionCallback actions;

    public PurchasePeriodItem(AwardDetailsActionCallback actions,
                              EsppPurchasePeriod purchasePeriod, String dateText) {
        // Set once to "N/A" and used as the fallback in getPlanName.
        this.unavailableText = "N/A";
        this.purchasePeriod = purchasePeriod;
        this.actions = actions;
        this.dateText = dateText;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public AwardDetailsActionCallback getActions() {
        // The callback is returned as given, possibly null, and this class does not invoke it
        // itself.
        return this.actions;
    }

    public String getSelectedText() {
        return this.selectedText;
    }

    public String getDateText() {
        return this.dateText;
    }

    public String getPlanName() {
        // Returns the first non-null of election amount, percentage and share, in that order, or
        // "N/A" for a null period or all-null values. With a null amount, a null percentage and a
        // share of "5", the result is "5".
        return this.purchasePeriod == null ? unavailableText :
                this.purchasePeriod.getElectionAmount() != null ?
                        this.purchasePeriod.getElectionAmount() :
                        this.purchasePeriod.getElectionPercentage() != null ?
                                this.purchasePeriod.getElectionPercentage() :
                                this.purchasePeriod.getElectionShare() != null ?
                                        this.purchasePeriod.getElectionShare() :
                                        unavailableText;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup container) {
        return new EsppWithdrawViewHolder(container);
    }
}
