/*
 * Presents one purchase period's enrollment state for a row drawn by CurrentEnrollmentViewHolder.
 * The period's participation status code decides whether the enrolled, withdrawn or not-enrolled
 * text is shown. The election value and the two date ranges are read straight from the period,
 * which setPurchasePeriod can replace. enroll and withdraw forward to the ProgressListener given
 * at construction.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.espp.view.CurrentEnrollmentViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.ProgressListener;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

/**
 * View model item for displaying enrollment information.
 */
public class EnrollmentItem extends ViewModel {
    private EsppPurchasePeriod purchasePeriod;
    private final String unavailableText = "N/A";
    /**
     * Has two %s slots, start then end, so a start of X and an end of Y give "X - Y".
     */
    private String dateFormat = "%s - %s";
    private ProgressListener actions;

    public EnrollmentItem(EsppPurchasePeriod purchasePeriod, ProgressListener actions) {
        this.purchasePeriod = purchasePeriod;
        this.actions = actions;
    }

    public void setPurchasePeriod(EsppPurchasePeriod purchasePeriod) {
        this.purchasePeriod = purchasePeriod;
    }

    @StringRes
    public int getEnrollmentStatusTextResId() {
        // Enrolled is tested first, then withdrawn; a null period or a null status code falls
        // through to the not-enrolled text.
        return isEnrolled() ? R.string.espp_is_enrolled :
                isWithdrawn() ? R.string.espp_is_withdrawn :
                        R.string.espp_is_not_enrolled;
    }

    /**
     * Status code "E" counts as enrolled here and "W" as withdrawn; the null checks make both
     * methods return false when the period or its code is missing.
     */
    public boolean isEnrolled() {
        return this.purchasePeriod != null && this.purchasePeriod.getPartStatCd() != null &&
                this.purchasePeriod.getPartStatCd().equals("E");
    }

    public boolean isWithdrawn() {
        return this.purchasePeriod != null && this.purchasePeriod.getPartStatCd() != null &&
                this.purchasePeriod.getPartStatCd().equals("W");
    }

    /**
     * Returns the first non-null of election amount, percentage and share, in that order, or "N/A"
     * when the period or all three values are null. For example, a null amount and a percentage of
     * "10" give "10".
     */
    public String getPlanName() {
        return this.purchasePeriod == null ? unavailableText :
                this.purchasePeriod.getElectionAmount() != null ?
                        this.purchasePeriod.getElectionAmount() :
                        this.purchasePeriod.getElectionPercentage() != null ?
                                this.purchasePeriod.getElectionPercentage() :
                                this.purchasePeriod.getElectionShare() != null ?
                                        this.purchasePeriod.getElectionShare() :
                                        unavailableText;
    }

    /**
     * This getter and the ones after it dereference purchasePeriod without a null check, so a
     * period must be set before they are called.
     */
    public String getPeriodDateRange() {
        return String.format(this.dateFormat, this.purchasePeriod.getEnrollStartDate(),
                this.purchasePeriod.getEnrollEndDate());
    }

    public String getParticipantDateRange() {
        return String.format(this.dateFormat, this.purchasePeriod.getPpStartDate(),
                this.purchasePeriod.getPpEndDate());
    }

    public String getPlanId() {
        // The period's purchase date string serves as the returned id.
        return this.purchasePeriod.getPurchaseDate();
    }

    public boolean hasPendingPurchase() {
        return this.purchasePeriod.isEnableWithdraw();
    }

    public boolean isPayrollDeductionActive() {
        return this.purchasePeriod.isEnableChange();
    }

    public void enroll() {
        // Calls onLoadStarted on the listener given at construction, so that listener must be
        // non-null.
        this.actions.onLoadStarted();
    }

    public void withdraw() {
        // Calls onLoadFinished on the same listener that enroll uses.
        this.actions.onLoadFinished();
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup container) {
        return new CurrentEnrollmentViewHolder(container);
    }
}
