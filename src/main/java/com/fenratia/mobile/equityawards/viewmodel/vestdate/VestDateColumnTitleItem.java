/*
 * Header row of the vest date table, giving the fixed award date and symbol headings plus two
 * column titles chosen by award type. Every string is read from the context's resources on each
 * call rather than stored. A type outside 0 to 3 leaves both chosen titles null.
 */
package com.fenratia.mobile.equityawards.viewmodel.vestdate;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.holder.vest.VestDateColumnsHeaderHolder;

public class VestDateColumnTitleItem extends ViewModel {
    private Context context;
    // Award type: 0 options, 1 performance, 2 shares, 3 units
    private int type;

    public VestDateColumnTitleItem(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public String getAwardDateTitle() {
        return context.getResources().getString(R.string.award_details_column_title_award_date);
    }

    public String getSymbolHeading() {
        return context.getResources().getString(R.string.vesting_schedule_hero_symbol);
    }

    /**
     * Performance (1) and shares (2) share the shares vesting title, so only options and units get
     * their own wording.
     */
    public String getColumnTitle() {
        String columnTitle = null;
        switch (type) {
            case 0:
                columnTitle = context.getResources().getString(R.string.vest_date_details_column_title_options_vesting);
                break;
            case 1:
            case 2:
                columnTitle = context.getResources().getString(R.string.vest_date_details_column_title_shares_vesting);
                break;
            case 3:
                columnTitle = context.getResources().getString(R.string.vest_date_details_column_title_units_vesting);
                break;
        }
        return columnTitle;
    }

    /**
     * Options (0) and shares (2) share the plain market value title, and performance gets its own
     * title. Units use the award value string instead, so type 3 yields the award value heading.
     */
    public String getMarketValueTitle() {
        String marketValueTitle = null;
        switch (type) {
            case 0:
            case 2:
                marketValueTitle = context.getResources().getString(R.string.vest_date_details_column_title_market_value);
                break;
            case 1:
                marketValueTitle = context.getResources().getString(R.string.vest_date_details_column_title_performance_market_value);
                break;
            case 3:
                marketValueTitle = context.getResources().getString(R.string.vest_date_details_column_title_award_value);
                break;
        }
        return marketValueTitle;
    }

    /**
     * This row is rendered by VestDateColumnsHeaderHolder.
     */
    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new VestDateColumnsHeaderHolder(parent);
    }

}
