/*
 * Pairs one offering period and one of its purchase periods with a participant id and with the
 * plan's name, type and description, which are copied from the plan. Most display accessors read
 * the purchase period and fall back to "N/A" or false when it, or a field they need, is null.
 * setPurchasePeriod replaces the period, and the status, range and label getters then read the new
 * one. PlanOfferings uses this to refresh an entry in place.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;

import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPlan;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

/**
 * Data object for purchase period offering.
 */
public class OfferingPurchasePeriod {
    private static final String NOT_AVAILABLE = "N/A";

    private EsppPurchasePeriod purchasePeriod;
    private EsppOfferingPeriod offeringPeriod;
    private String planName;
    private String planType;
    private String planDescription;
    private String participantId;

    public OfferingPurchasePeriod(EsppOfferingPeriod offeringPeriod,
                                  EsppPurchasePeriod purchasePeriod,
                                  EsppPlan plan, String participantId) {
        this.offeringPeriod = offeringPeriod;
        this.purchasePeriod = purchasePeriod;
        // Plan fields are copied once here, so the plan must be non-null and later changes to it
        // do not show up; only the two periods are kept by reference.
        this.planName = plan.getPlanName();
        this.planDescription = plan.getPlanDescription();
        this.planType = plan.getPlanType();
        this.participantId = participantId;
    }

    public void setPurchasePeriod(EsppPurchasePeriod purchasePeriod) {
        this.purchasePeriod = purchasePeriod;
    }

    // Accessor methods for UI.
    @StringRes
    public int getTitleResId() {
        // A null period counts as not current and so gets the next-period title.
        return isCurrentPeriod() ? R.string.espp_current_purchase_period :
                R.string.espp_next_purchase_period;
    }

    @StringRes
    public int getEnrollmentStatusResId() {
        // Same order as the status checks: enrolled, then withdrawn, otherwise the not-enrolled
        // text.
        return isEnrolled() ? R.string.espp_is_enrolled :
                isWithdrawn() ? R.string.espp_is_withdrawn :
                        R.string.espp_is_not_enrolled;
    }

    public String getPurchaseDateRange() {
        // Joins the purchase-period start and end with " - ", so start X and end Y give "X - Y";
        // returns "N/A" if the period or either date is null.
        if (this.purchasePeriod == null || this.purchasePeriod.getPpStartDate() == null ||
                this.purchasePeriod.getPpEndDate() == null) {
            return NOT_AVAILABLE;
        }
        return this.purchasePeriod.getPpStartDate() + " - " + this.purchasePeriod.getPpEndDate();
    }

    public String getOfferingDateRange() {
        // Built from the period's enrollment start and end dates, with the same "N/A" rule as the
        // purchase date range.
        if (this.purchasePeriod == null || this.purchasePeriod.getEnrollStartDate() == null ||
                this.purchasePeriod.getEnrollEndDate() == null) {
            return NOT_AVAILABLE;
        }
        return this.purchasePeriod.getEnrollStartDate() + " - " +
                this.purchasePeriod.getEnrollEndDate();
    }

    public String getPurchaseId() {
        // Returns the purchase date string, or "N/A" when the period or its date is null.
        return this.purchasePeriod == null ? NOT_AVAILABLE :
                this.purchasePeriod.getPurchaseDate() != null ?
                        this.purchasePeriod.getPurchaseDate() : NOT_AVAILABLE;
    }

    public String getPurchaseLabel() {
        // Returns the first non-null of election amount, percentage and share, in that order, or
        // "N/A" otherwise.
        return this.purchasePeriod == null ? NOT_AVAILABLE :
                this.purchasePeriod.getElectionAmount() != null ?
                        this.purchasePeriod.getElectionAmount() :
                        this.purchasePeriod.getElectionPercentage() != null ?
                                this.purchasePeriod.getElectionPercentage() :
                                this.purchasePeriod.getElectionShare() != null ?
                                        this.purchasePeriod.getElectionShare() :
                                        NOT_AVAILABLE;
    }

    // Accessor methods for model.
    public boolean isCurrentPeriod() {
        // A null period yields false rather than an exception.
        return this.purchasePeriod == null ? false : this.purchasePeriod.isCurrentPP();
    }

    private boolean isNextPeriod() {
        // Reads the enrollment-window-open flag and returns false for a null period.
        return this.purchasePeriod == null ? false :
                this.purchasePeriod.isEnrollWinOpen();
    }

    public boolean isEnrolled() {
        // Status code "E" counts as enrolled and "W" as withdrawn; a null period or a null code
        // makes both false.
        return this.purchasePeriod == null || this.purchasePeriod.getPartStatCd() == null ?
                false : this.purchasePeriod.getPartStatCd().equals("E");
    }

    public boolean isWithdrawn() {
        return this.purchasePeriod == null || this.purchasePeriod.getPartStatCd() == null ?
                false : this.purchasePeriod.getPartStatCd().equals("W");
    }

    public boolean isNotEnrolled() {
        // Not enrolled means a period is present with no status code. A null period returns false,
        // and a code such as "X" also leaves enrolled, withdrawn and not-enrolled all false.
        return this.purchasePeriod == null ? false :
                this.purchasePeriod.getPartStatCd() == null;
    }

    public boolean isEligible() {
        // Reads the enable-enroll flag without a null check, so a period must be set.
        return this.purchasePeriod.isEnableEnroll();
    }

    public boolean isEnrolledState() {
        // This method and the next two return the same values as isEnrolled or isNotEnrolled.
        return isEnrolled();
    }

    public boolean isNotEnrolledState() {
        return isNotEnrolled();
    }

    public boolean isEnrolledStatus() {
        return isEnrolled();
    }

    public EsppPurchasePeriod getPurchasePeriod() {
        return this.purchasePeriod;
    }

    public EsppOfferingPeriod getOfferingPeriod() {
        return this.offeringPeriod;
    }

    public int getPurchasePeriodId() {
        // PlanOfferings.updatePurchasePeriod matches items by this id; the call throws
        // NullPointerException if the period is null.
        return this.purchasePeriod.getPpId();
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getPlanName() {
        return planName;
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getPlanType() {
        return planType;
    }
}
