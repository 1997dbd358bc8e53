/*
 * Combines a status code with an optional purchase period to produce the texts and navigation data
 * for a summary row. The status code picks which election value getStatusText shows. The date
 * getters parse the period's short-date strings through DateHelper and reformat them through
 * FormatUtils, falling back to "N/A" at each failing step. Whether a period is present decides the
 * activity result code, and addPurchasePeriodExtra puts the period into an Intent for
 * ESPPManagementActivity.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import android.app.Activity;
import android.content.Intent;

import com.fenratia.mobile.equityawards.ui.ESPPManagementActivity;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;
import com.fenratia.mobile.util.DateHelper;

import java.util.Date;

/**
 * Data object for purchase period details.
 */
public class PurchasePeriodDetails {
    public static final String NOT_AVAILABLE = "N/A";

    private String status;
    private EsppPurchasePeriod purchasePeriod;

    public PurchasePeriodDetails(String status, EsppPurchasePeriod purchasePeriod) {
        this.status = status;
        this.purchasePeriod = purchasePeriod;
    }

    public boolean hasStatus() {
        return this.status != null;
    }

    public boolean hasPurchasePeriod() {
        return this.purchasePeriod != null;
    }

    public String getStatusText() {
        String statusText = null;
        // Needs a non-null status. "A" gives the election amount, "P" the percentage and "S" the
        // share, and any other code returns null. A null period throws for the three known codes.
        switch (status) {
            case "A" :
                statusText = purchasePeriod.getElectionAmount();
                break;
            case "P":
                statusText = purchasePeriod.getElectionPercentage();
                break;
            case "S" :
                statusText = purchasePeriod.getElectionShare();
                break;
        }
        return statusText;
    }

    public String getPurchaseDateRange() {
        String formattedRange;
        // Returns "N/A" at each failing step: no period, a missing date, a date DateHelper cannot
        // parse, or an empty formatted range.
        if (this.purchasePeriod == null) {
            formattedRange = NOT_AVAILABLE;
        } else {
            String startDate = this.purchasePeriod.getPpStartDate();
            String endDate = this.purchasePeriod.getPpEndDate();
            if (startDate == null || endDate == null) {
                formattedRange = NOT_AVAILABLE;
            } else {
                Date start = DateHelper.parseShortDate(startDate);
                Date end = DateHelper.parseShortDate(endDate);
                if (start == null || end == null) {
                    formattedRange = NOT_AVAILABLE;
                } else {
                    formattedRange = FormatUtils.formatDateRange(start, end);
                    if (formattedRange.isEmpty()) {
                        formattedRange = NOT_AVAILABLE;
                    }
                }
            }
        }
        return formattedRange;
    }

    public String getFormattedPurchaseDate() {
        String formattedDate;
        if (this.purchasePeriod == null || this.purchasePeriod.getPurchaseDate() == null) {
            formattedDate = NOT_AVAILABLE;
        } else {
            // A null parse result is passed on to formatMediumDateValue here, and only an empty
            // formatted string maps to "N/A".
            Date date = DateHelper.parseShortDate(this.purchasePeriod.getPurchaseDate());
            formattedDate = FormatUtils.formatMediumDateValue(date);
            if (formattedDate.isEmpty()) {
                formattedDate = NOT_AVAILABLE;
            }
        }
        return formattedDate;
    }

    public Class getActivityClass() {
        // Names the activity class a caller can start, paired with the extra added by
        // addPurchasePeriodExtra.
        return ESPPManagementActivity.class;
    }

    public void addPurchasePeriodExtra(Intent intent) {
        // The receiving side must read this same key to get the period back.
        intent.putExtra("ESPP_PURCHASE_PERIOD", this.purchasePeriod);
    }

    public int getResultCode() {
        // Returns RESULT_OK when a period is held and RESULT_CANCELED when it is null.
        return hasPurchasePeriod() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }
}
