/*
 * Presents one performance period detail as label and value pairs. The value getters return the
 * wrapped detail's fields unchanged, and the label getters fetch string resources from the context
 * on every call. The isCash flag changes only the wording of the target and earned labels, from
 * share terms to amount terms; the start date, end date and payout percentage labels are the same
 * in both cases.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.performance.PerformancePeriodDetailHolder;
import com.fenratia.mobile.retail.equityawards.model.schedule.PerformancePeriodDetail;

public class PerformancePeriodDetailItem extends ViewModel {

    /**
     * The context.
     */
    private Context context;
    /**
     * Package-private and written here only by the constructor, so the cash or share wording is
     * fixed for each item.
     */
    boolean isCash;
    private PerformancePeriodDetail detail;

    /**
     * Neither context nor detail may be null once a getter runs, since each getter dereferences
     * one of them.
     */
    public PerformancePeriodDetailItem(Context context, PerformancePeriodDetail detail, boolean isCash) {
        this.context = context;
        this.detail = detail;
        this.isCash = isCash;
    }

    public String getStartDateLabel() {
        return this.context.getResources().getString(R.string.vesting_schedule_performance_detail_start_date);
    }

    public String getEndDateLabel() {
        return this.context.getResources().getString(R.string.vesting_schedule_performance_detail_end_date);
    }

    public String getTargetLabel() {
        // For example isCash true selects the cash target string and false the share target
        // string.
        return isCash ? this.context.getResources().getString(R.string.vesting_schedule_performance_detail_cash_target)
                : this.context.getResources().getString(R.string.vesting_schedule_performance_detail_target);
    }

    public String getPayoutPercentageLabel() {
        return this.context.getResources().getString(R.string.vesting_schedule_performance_detail_payout_percentage);
    }

    public String getEarnedLabel() {
        // Same switch as the target label: amount earned for cash, shares earned otherwise.
        return isCash ? this.context.getResources().getString(R.string.vesting_schedule_performance_detail_amount_earned)
                : this.context.getResources().getString(R.string.vesting_schedule_performance_detail_shares_earned);
    }

    public String getStartDate() {
        return this.detail.getStartDate();
    }

    public String getEndDate() {
        return this.detail.getEndDate();
    }

    public String getTargetValue() {
        return this.detail.getTargetValue();
    }

    public String getPayoutValue() {
        return this.detail.getPayoutValue();
    }

    public String getEarnedValue() {
        return this.detail.getEarnedValue();
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new PerformancePeriodDetailHolder(parent);
    }
}
