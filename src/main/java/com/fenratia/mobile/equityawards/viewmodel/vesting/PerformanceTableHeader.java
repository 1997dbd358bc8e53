/*
 * Supplies the column titles of the performance table, each fetched from string resources through
 * the context on every call. The cashMode flag, fixed at construction, switches the target and
 * earned columns between cash-amount and share wording, while the vest date and payout percentage
 * titles are shared. createHolder pairs it with a new PerformanceTableHeaderHolder.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.performance.PerformanceTableHeaderHolder;

public class PerformanceTableHeader extends ViewModel {
    /**
     * The context.
     */
    private Context context;
    /**
     * Cash mode
     */
    private boolean cashMode;

    public PerformanceTableHeader(Context context, boolean cashMode) {
        this.context = context;
        this.cashMode = cashMode;
    }

    public String getVestDateHeader() {
        return this.context.getResources().getString(R.string.vesting_schedule_performance_table_header_vest_date);
    }

    public String getTargetHeader() {
        // For example cashMode true gives the target vest amount title and false the payout shares
        // title.
        return cashMode ? this.context.getResources().getString(R.string.vesting_schedule_performance_table_header_target_vest_amount)
                : this.context.getResources().getString(R.string.vesting_schedule_performance_table_header_payout_shares);
    }

    public String getEarnedHeader() {
        // Same switch: amount earned in cash mode, vested shares otherwise.
        return cashMode ? this.context.getResources().getString(R.string.vesting_schedule_performance_table_header_amount_earned)
                : this.context.getResources().getString(R.string.vesting_schedule_performance_table_header_vested_shares);
    }

    public String getPayoutPercentageHeader() {
        return this.context.getResources().getString(R.string.vesting_schedule_performance_table_header_payout_percentage);
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new PerformanceTableHeaderHolder(parent);
    }

}
